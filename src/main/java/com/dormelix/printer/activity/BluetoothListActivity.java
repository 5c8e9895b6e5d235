/*
 * Scans for nearby Bluetooth devices and lists the unpaired ones so the user can connect to them.
 * During view setup it registers one receiver for the device-found and discovery-finished
 * broadcasts, then checks the adapter. If there is none it shows a message and stops; if it is off
 * it asks the user to turn it on (request code 2); otherwise it logs paired devices and starts
 * discovery. Each unpaired device found is added to the list adapter, and the end of discovery
 * closes the list's refresh indicator. Connection status events from the event bus are passed on
 * to the adapter.
 */
package com.dormelix.printer.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dormelix.printer.adapter.BluetoothListAdapter;
import com.zk.frame.base.list.BaseListActivity;
import com.zk.frame.event.BTConnectStatusEvent;
import com.zk.frame.utils.Utils;
import com.zuoyuan.R;

import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class BluetoothListActivity extends BaseListActivity {
    private BluetoothAdapter mBluetoothAdapter;

    @Override
    protected void initTitle() {
        setTitle("连接");
    }

    @Override
    protected void initView2() {
        super.initView2();
        // The receiver is registered before discovery can start, so no early ACTION_FOUND
        // broadcast is lost.
        registerBluetoothBR();
        initBluetooth();
    }

    @Override
    public void addHeader() {
        // The list's refresh header is reused as the scanning indicator; refresh and load-more are
        // disabled below, so the user cannot start paging.
        mLRecyclerView.setRefreshText("正在扫描...");
    }

    @Override
    public boolean isCanRefresh() {
        return false;
    }

    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    public void initAdapter() {
        adapter = new BluetoothListAdapter(this, mLRecyclerView);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_bluetooth_list;
    }

    /**
     * 蓝牙状态监听
     */
    private void registerBluetoothBR() {
        IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // 注册用以接收到已搜索到的蓝牙设备的receiver
        registerReceiver(mFindBlueToothReceiver, intentFilter);
        // 注册用以接收到搜索完成蓝牙设备的receiver
        intentFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The same receiver is registered under two filters and tells the actions apart in
        // onReceive; one unregisterReceiver call in onDestroy removes both registrations.
        registerReceiver(mFindBlueToothReceiver, intentFilter);
    }

    /**
     * 初始化蓝牙
     */
    private void initBluetooth() {
        //检测本机上是否存在蓝牙设备
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            showMessage("当前设备不支持蓝牙");
            // Returning here leaves mBluetoothAdapter null, so the list stays empty and onDestroy
            // skips cancelDiscovery.
            return;
        }
        //检测蓝牙是否处于可用状态
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 2 must match the check in onActivityResult.
            startActivityForResult(enableBtIntent, 2);
        } else {
            // 获取已经配对的设备并开始搜索
            getDeviceList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                getDeviceList();
            } else {
                showMessage("蓝牙不可用");
                // If the user declines to turn Bluetooth on, the screen closes, because it has
                // nothing to scan with.
                finish();
            }
        }
    }

    /**
     * 开始查找可用的蓝牙设备
     */
    protected void getDeviceList() {
        // 获得已经配对的蓝牙设备的集合
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        // Paired devices are only logged, not added to the list; the list shows only unpaired
        // devices that discovery reports.
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                Utils.s("已配对设备  name=" + device.getName() + " address" + device.getAddress());
            }
        }
        // 搜索附近的蓝牙设备
        discoveryDevice();
    }

    /**
     * 开始搜索可用的蓝牙设备
     */
    private void discoveryDevice() {
        // A discovery already running is cancelled first, so that startDiscovery begins a fresh
        // scan.
        if (mBluetoothAdapter.isDiscovering()) {
            // 正在搜索时先取消，再重新开始
            mBluetoothAdapter.cancelDiscovery();
        }
        mBluetoothAdapter.startDiscovery();
    }

    /**
     * 广播接收者,接收搜索到的蓝牙设备信息
     */
    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 如果这个设备是未配对的，则显示出来
                if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    // Bonded devices are skipped here. getName() can be null for a device that
                    // reports no name.
                    Utils.s("发现附近蓝牙设备  name=" + device.getName() + " address" + device.getAddress());
                    ((BluetoothListAdapter) adapter).addData(device.getName(), device.getAddress());
                }
                // When discovery is finished, mark the list as complete
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // This ends the refresh state shown with the scanning text from addHeader.
                mLRecyclerView.setCompleteText("扫描完成");
                mLRecyclerView.refreshComplete();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
        // Unregistering here pairs with the two registrations in registerBluetoothBR.
        unregisterReceiver(mFindBlueToothReceiver);
    }

    /**
     * Passes the connection state and MAC address from the event to the adapter's connect method.
     */
    @Subscribe
    public void onEventMainThread(BTConnectStatusEvent event) {
        ((BluetoothListAdapter) adapter).connect(event.getState(), event.getMacAddress());
    }
}
