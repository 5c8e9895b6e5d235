/*
 * Holds a list of Bluetooth devices and draws each as a card row with its name, address and a
 * connection-state label. Devices enter only through addData, which skips repeats. Tapping a row
 * asks BlueToothUtil to connect to that row's address. connect updates the state of the matching
 * rows. When that state is 1152, the screen closes one second later, after the device's name and
 * address are cached and a ConnectBTNameEvent is posted.
 */
package com.dormelix.printer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormelix.printer.utils.BlueToothUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.zk.frame.api.Api;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.base.mvp.BaseView;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.BluetoothDeviceBean;
import com.zk.frame.event.ConnectBTNameEvent;
import com.zk.frame.utils.CacheManager;
import com.zuoyuan.R;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BluetoothListAdapter extends BaseListAdapter<BluetoothDeviceBean> {
    /**
     * Keys already added, each being the name followed directly by the address.
     */
    private Set<String> set = new HashSet<>();
    /**
     * Name and address of the row last matched in connect, read later by the delayed task; both
     * start empty.
     */
    String connectBTName = "", connectBTAddress = "";

    public BluetoothListAdapter(Context context, LRecyclerView LRecyclerView) {
        super(context, LRecyclerView);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder holder = null;
        // Only view type 0 gets a holder; for any other type null is returned.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bluetooth_list, parent, false);
            holder = new ViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            holder.buildUI(position);
        }
    }

    class ViewHolder extends BaseRViewHolder {

        @BindView(R.id.layout)
        View mLayout;
        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.btNameTV)
        TextView mBtNameTV;
        @BindView(R.id.btAddressTV)
        TextView mBtAddressTV;
        @BindView(R.id.stateTV)
        TextView mStateTV;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);
            // Corner shapes make the rows look like one card. With three rows, row 0 gets the
            // top-rounded shape, row 1 plain white and row 2 the bottom-rounded shape; a lone row
            // gets the fully rounded shape.
            final BluetoothDeviceBean bean = mDataList.get(position);
            if (mDataList.size() > 1) {
                if (position == 0) {
                    mLayout.setBackgroundResource(R.drawable.shape_white_c10_top);
                } else if (position == mDataList.size() - 1) {
                    mLayout.setBackgroundResource(R.drawable.shape_white_c10_bottom);
                } else {
                    mLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            } else {
                mLayout.setBackgroundResource(R.drawable.shape_white_c10);
            }

            // The divider under the last row is made invisible rather than gone, so it still takes
            // up space.
            if (position == mDataList.size() - 1) {
                mLine.setVisibility(View.INVISIBLE);
            } else {
                mLine.setVisibility(View.VISIBLE);
            }
            String name = bean.getName();
            String address = bean.getAddress();
            mBtNameTV.setText(name);
            mBtAddressTV.setText(address);
            int state = bean.getState();
            // Each listed state code sets both color and text; an unlisted code leaves whatever
            // the recycled view showed before.
            switch (state) {
                case 0:
                    mStateTV.setTextColor(mContext.getResources().getColor(R.color.gray8));
                    mStateTV.setText("点击连接");
                    break;
                case 144:
                    mStateTV.setTextColor(mContext.getResources().getColor(R.color.gray8));
                    mStateTV.setText("断开连接");
                    break;
                case 288:
                    mStateTV.setTextColor(mContext.getResources().getColor(R.color.mainBlue));
                    mStateTV.setText("正在连接...");
                    break;
                case 1152:
                    mStateTV.setTextColor(mContext.getResources().getColor(R.color.mainBlue));
                    mStateTV.setText("连接成功");
                    break;
                case 576:
                    mStateTV.setTextColor(mContext.getResources().getColor(R.color.gray8));
                    mStateTV.setText("连接失败");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onItemClick() {
            // Starts a connection to this row's address; the label changes only when connect is
            // later called with a new state.
            BlueToothUtil.connect(mDataList.get(currentPosition).getAddress());
        }
    }

    public void addData(String name, String address) {
        // A device reported again with the same name and address is ignored, so repeated reports
        // add no duplicate rows.
        if (!set.contains(name + address)) {
            set.add(name + address);
            mDataList.add(new BluetoothDeviceBean(name, address));
            notifyDataSetChanged();
        }
    }

    public void connect(int state, String address) {
        // Every row whose address matches takes the new state and refreshes the list; the last
        // match sets the name and address used below.
        for (int i = 0; i < mDataList.size(); i++) {
            BluetoothDeviceBean btBean = mDataList.get(i);
            if (btBean.getAddress().equals(address)) {
                connectBTName = btBean.getName();
                connectBTAddress = btBean.getAddress();
                mDataList.get(i).setState(state);
                notifyDataSetChanged();
            }
        }
        // The cast requires the adapter's activity to be a BaseView. The task runs on its handler
        // after 1000 ms, then stores the device as the last one used, announces its name and
        // closes the screen.
        if (state == 1152) {
            ((BaseView) activity).getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CacheManager.getInstance().cacheLastBluetoothName(connectBTName);
                    CacheManager.getInstance().cacheLastBluetoothAddress(connectBTAddress);
                    EventBus.getDefault().post(new ConnectBTNameEvent(connectBTName));
                    ((BaseView) activity).close();
                }
            }, 1000);
        }
    }

    @Override
    public void initData() {

    }
    @Override
    public Observable<BaseBean<JsonArray>> getRequestObservable(Api api) {
        return null;
    }

    @Override
    public List<BluetoothDeviceBean> getParseData(JsonArray data) {
        return null;
    }
}
