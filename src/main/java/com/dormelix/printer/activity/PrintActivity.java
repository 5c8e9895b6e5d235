/*
 * Collects the data for one ticket and hands it to PrintPresenter, which prints it over Bluetooth.
 * Of the base-class hooks, initData checks that a Bluetooth adapter exists and is on, then init
 * asks for the Bluetooth permission and only after a grant wires the presenter to the device-name
 * and status views. The car, driver and end location arrive as EventBus events from picker screens
 * and are kept in fields. A right-title toggle switches to a manual mode where plate and driver
 * are typed instead. ensure validates the form, builds a request map and a PrintBean, and prints
 * after confirmation.
 */
package com.dormelix.printer.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.printer.mvp.contract.PrintContract;
import com.dormelix.printer.mvp.presenter.PrintPresenter;
import com.dormelix.role.activity.SearchCarListActivity;
import com.dormelix.utils.AppUtils;
import com.google.gson.JsonArray;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zk.choosePhoto.CapacityUnitDialog;
import com.zk.clear.ClearEditText;
import com.zk.contentView.ContentTextView;
import com.zk.ensureDialog.EnsureDialog;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.CarBean;
import com.zk.frame.bean2.GoodsYardBean;
import com.zk.frame.bean2.LocBean;
import com.zk.frame.bean2.PrintBean;
import com.zk.frame.bean2.UserBean;
import com.zk.frame.event.ChooseCarEvent;
import com.zk.frame.event.ConnectBTNameEvent;
import com.zk.frame.event.SelectEndLocEvent;
import com.zk.frame.event.SelectUserEvent;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements PrintContract.View so the presenter can call back into this screen; the form views
 * and the selection state are all held here.
 */
public class PrintActivity extends BaseTitleActivity implements PrintContract.View {

    // 强制打票（手动模式）
    private boolean isForcePrint = false;

    @Override
    protected void initPresenter() {
        // The same instance is used by init, ensure and onDestroy.
        presenter = new PrintPresenter(this);
    }

    PrintPresenter presenter;

    @Override
    protected void initTitle() {
        // The starting intent must carry this extra. initView2, the end-location click and ensure
        // all dereference goodsYardBean without a null check.
        goodsYardBean = (GoodsYardBean) getIntent().getSerializableExtra("goodsYardBean");

        setTitle("发票");
        // initBtnStatus touches the bound views, so they must already be bound when initTitle
        // runs.
        initBtnStatus();
    }

    @Override
    public void onRightClick() {
        // Each tap toggles the mode, and initBtnStatus then swaps the widgets to match.
        isForcePrint = !isForcePrint;
        initBtnStatus();
    }

    /**
     * Shows either the picker rows (clickable TextViews with icons) or the EditTexts, never both.
     * On entering manual mode, a plate or driver already chosen is copied into the edit fields, so
     * the user can adjust it instead of retyping. Leaving manual mode changes neither the edit
     * texts nor the selected beans.
     */
    private void initBtnStatus() {
        setRightText(isForcePrint ? "取消" : "手动模式");
        mCarNoTV.setVisibility(isForcePrint ? View.GONE : View.VISIBLE);
        mCarNoET.setVisibility(isForcePrint ? View.VISIBLE : View.GONE);
        mDriverTV.setVisibility(isForcePrint ? View.GONE : View.VISIBLE);
        mDriverET.setVisibility(isForcePrint ? View.VISIBLE : View.GONE);
        mCarNoLL.setClickable(!isForcePrint);
        mDriverLL.setClickable(!isForcePrint);
        mCarNoIV.setVisibility(isForcePrint ? View.GONE : View.VISIBLE);
        mDriverIV.setVisibility(isForcePrint ? View.GONE : View.VISIBLE);
        if (isForcePrint) {
            String carNO = mCarNoTV.getText().toString();
            if (StringUtils.isNotBlank(carNO)) {
                mCarNoET.setText(carNO);
            }
            String driver = mDriverTV.getText().toString();
            if (StringUtils.isNotBlank(driver)) {
                mDriverET.setText(driver);
            }
        }
    }

    @Override
    protected void initView2() {
        // Number keyboard with a decimal point. ensure still parses the text with Float.parseFloat
        // and rejects anything it cannot read.
        mPriceET.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // One tap shows mMoreInfoLL and hides mShowMoreIV. No code here reverses this.
        mShowMoreIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowMoreIV.setVisibility(View.GONE);
                mMoreInfoLL.setVisibility(View.VISIBLE);
            }
        });

        // The logged-in user's name and phone fill the ticket-issuer fields.
        // getUserInfo().getUser() is dereferenced without a check.
        UserBean userBean = AppUtils.getInstance().getUserInfo().getUser();
        String userName = userBean.getUsername();
        String phone = userBean.getPhone();
        mTicketNameView.setContent(userName);
        mTicketPhoneView.setContent(phone);
        mGoodsYardNameView.setContent(goodsYardBean.getName());
        mGoodsOwnerNameView.setContent(goodsYardBean.getOwner());

        // Capacity is limited to 4 characters, e.g. "1234".
        mCapacityET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        // The unit is chosen in CapacityUnitDialog and stored only as the TextView's text. ensure
        // maps that text back to a number.
        mUnitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CapacityUnitDialog dialog = new CapacityUnitDialog(PrintActivity.this);
                dialog.setSelectUnitListener(new CapacityUnitDialog.SelectUnitListener() {
                    @Override
                    public void onSelect(String unit) {
                        mUnitTV.setText(unit);
                    }
                });
                dialog.show();
            }
        });
        // Prefills capacity and unit from the values ensure cached on the last attempt that got
        // past the capacity check.
        mCapacityET.setText(CacheManager.getInstance().getCapacity());
        mUnitTV.setText(CacheManager.getInstance().getUnit());
    }

    /**
     * 是否打开蓝牙
     */
    private final int REQUEST_BLUETOOTH = 2;
    /**
     * Stays null when the device has no Bluetooth. onDestroy checks for that before cancelling
     * discovery.
     */
    private BluetoothAdapter mBluetoothAdapter;

    @Override
    protected void initData() {
        // 获取蓝牙适配器
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth, so the screen closes.
        if (mBluetoothAdapter == null) {
            showMessage("当前设备不支持蓝牙");
            finish();
        } else {
            // 判断蓝牙是否开启了
            if (!mBluetoothAdapter.isEnabled()) {
                // 申请打开蓝牙
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The answer returns through onActivityResult under REQUEST_BLUETOOTH. init
                // therefore runs only once Bluetooth is on, either directly below or after the
                // user accepts the prompt.
                startActivityForResult(intent, REQUEST_BLUETOOTH);
            } else {
                init();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_BLUETOOTH:
                // Declining the enable prompt closes the screen without running init.
                if (resultCode == Activity.RESULT_OK) {
                    init();
                } else {
                    showMessage("蓝牙不可用");
                    finish();
                }
                break;
        }
    }

    private void init() {
        // RxPermissions emits a single true only when every requested permission is granted. On a
        // grant the presenter first gets the two status views, then initBTStatusBR and
        // initLastBlueTooth run in that order. On a denial the screen closes.
        String[] permission = new String[]{Manifest.permission.BLUETOOTH};
        addDisposable(new RxPermissions(this)
                .request(permission)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            presenter.initView(mBtNameTV, mStatusTV);
                            presenter.initBTStatusBR();
                            presenter.initLastBlueTooth();
                        } else {
                            finish();
                        }
                    }
                }));
    }

    @BindView(R.id.btNameTV)
    TextView mBtNameTV;
    @BindView(R.id.statusTV)
    TextView mStatusTV;
    @BindView(R.id.carNoLL)
    LinearLayout mCarNoLL;
    /**
     * The plate and driver each have a TextView/EditText pair. initBtnStatus shows one member of
     * each pair depending on isForcePrint.
     */
    @BindView(R.id.carNoTV)
    TextView mCarNoTV;
    @BindView(R.id.carNoET)
    EditText mCarNoET;
    @BindView(R.id.carNoIV)
    ImageView mCarNoIV;

    @BindView(R.id.capacityET)
    EditText mCapacityET;
    @BindView(R.id.unitTV)
    TextView mUnitTV;

    @BindView(R.id.driverLL)
    LinearLayout mDriverLL;
    @BindView(R.id.driverTV)
    TextView mDriverTV;
    @BindView(R.id.driverET)
    TextView mDriverET;
    @BindView(R.id.driverIV)
    ImageView mDriverIV;

    @BindView(R.id.endLocTV)
    TextView mEndLocTV;
    @BindView(R.id.priceET)
    ClearEditText mPriceET;
    @BindView(R.id.remarkET)
    ClearEditText mRemarkET;

    @BindView(R.id.showMoreIV)
    ImageView mShowMoreIV;
    @BindView(R.id.moreInfoLL)
    LinearLayout mMoreInfoLL;

    @BindView(R.id.ticketNameView)
    ContentTextView mTicketNameView;
    @BindView(R.id.ticketPhoneView)
    ContentTextView mTicketPhoneView;
    @BindView(R.id.goodsYardNameView)
    ContentTextView mGoodsYardNameView;
    @BindView(R.id.goodsOwnerNameView)
    ContentTextView mGoodsOwnerNameView;

    @BindView(R.id.driverPhoneView)
    ContentTextView mDriverPhoneView;
    @BindView(R.id.carOwnerNameView)
    ContentTextView mCarOwnerNameView;
    @BindView(R.id.carOwnerPhoneView)
    ContentTextView mCarOwnerPhoneView;

    /**
     * Handles the five views that PrintActivity_ViewBinding wires to this method. The driver list
     * is looked up by the chosen car's truckId, so driver selection is refused until a car is
     * picked. The end-location list is scoped to the goods yard's siteId. Picker results come back
     * as the events handled below.
     */
    @OnClick({R.id.changeTV, R.id.carNoLL, R.id.driverLL, R.id.endLocLL, R.id.ensureTV})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.changeTV:
                go2Activity(BluetoothListActivity.class);
                break;
            case R.id.carNoLL:
                // The picked car returns as a ChooseCarEvent.
                SearchCarListActivity.start(this, "type_print");
                break;
            case R.id.driverLL:
                if (selectCarBean == null) {
                    showMessage("请先选择车辆");
                    return;
                }
                bundle.putInt("truckId", selectCarBean.getTruckId());
                go2Activity(PrintCarDriverListActivity.class, bundle);
                break;
            case R.id.endLocLL:
                bundle.putInt("siteId", goodsYardBean.getSiteId());
                go2Activity(ChooseEndLocActivity.class, bundle);
                break;
            case R.id.ensureTV:
                ensure();
                break;
            default:
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a message: plate and
     * driver (typed or selected), end location, capacity, then price. Capacity and unit are cached
     * before price is checked, so they are kept even when the price is then rejected.
     */
    private void ensure() {
        String carNO = "", driver = "";
        if (isForcePrint) {
            carNO = mCarNoET.getText().toString();
            if (StringUtils.isBlank(carNO)) {
                showMessage("请先输入车牌号");
                return;
            }
            driver = mDriverET.getText().toString();
            if (StringUtils.isBlank(driver)) {
                showMessage("请先输入驾驶员姓名");
                return;
            }
        } else {
            // In selection mode, plate and driver name come from the beans set by the event
            // handlers.
            if (selectCarBean == null) {
                showMessage("请先选择车辆");
                return;
            }
            carNO = selectCarBean.getPlateNo();
            if (userBean == null) {
                showMessage("请先选择驾驶员");
                return;
            }
            driver = userBean.getUsername();
        }
        if (endLocBean == null) {
            showMessage("请先选择终点");
            return;
        }
        String capacity = mCapacityET.getText().toString();
        if (TextUtils.isEmpty(capacity)) {
            showMessage("请输入车容量");
            return;
        }
        String unit = mUnitTV.getText().toString();
        // Maps the unit text "吨" to 0, "方" to 1 and "米" to 2. Any other text, including empty,
        // matches no case and keeps 0.
        int unitType = 0;
        switch (unit) {
            case "吨":
                unitType = 0;
                break;
            case "方":
                unitType = 1;
                break;
            case "米":
                unitType = 2;
                break;
        }

        // Capacity is also sent joined with its unit, e.g. "12" and "方" give "12方".
        String capacityStr = capacity + unit;

        CacheManager.getInstance().cacheCapacity(capacity);
        CacheManager.getInstance().cacheUnit(unit);

        String price = mPriceET.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showMessage("请输入单价");
            return;
        }
        float priceFloat;
        try {
            // A lone "." passes the empty check but fails parsing and gets the same message.
            // "12.5" parses to 12.5f.
            priceFloat = Float.parseFloat(price);
        } catch (NumberFormatException e) {
            showMessage("请输入单价");
            return;
        }
        String remark = mRemarkET.getText().toString();
        HashMap<String, Object> map = new HashMap<>();
        String carOwnerName = "";
        String carOwnerPhone = "";
        String driverPhone = "";
        // Both branches send the same keys except for how car and driver are identified. Manual
        // mode sends the typed driver name and plate as driverUserName and vin; selection mode
        // sends driverUserId and truckId. amount is 1 in both. Owner name, owner phone and driver
        // phone stay empty in manual mode.
        if (isForcePrint) {
            map.put("amount", 1);
            map.put("driverUserName", driver);
            map.put("info", remark);
            map.put("price", priceFloat);
            map.put("siteId", goodsYardBean.getSiteId());
            map.put("terminalLocationId", endLocBean.getLocationId());
            map.put("vin", carNO);

            map.put("dipperCapacity", capacityStr);
            map.put("dipperCapacityNum", capacity);
            map.put("dipperCapacityUnit", unitType);
        } else {
            map.put("amount", 1);
            map.put("driverUserId", userBean.getUserId());
            map.put("info", remark);
            map.put("price", priceFloat);
            map.put("siteId", goodsYardBean.getSiteId());
            map.put("terminalLocationId", endLocBean.getLocationId());
            map.put("truckId", selectCarBean.getTruckId());

            map.put("dipperCapacity", capacityStr);
            map.put("dipperCapacityNum", capacity);
            map.put("dipperCapacityUnit", unitType);

            carOwnerName = selectCarBean.getUsername();
            carOwnerPhone = selectCarBean.getPhone();
            driverPhone = userBean.getPhone();
        }
        // The ticket issuer is read again from the logged-in user at confirm time.
        UserBean userBean2 = AppUtils.getInstance().getUserInfo().getUser();
        String ticketName = userBean2.getUsername();
        String ticketPhone = userBean2.getPhone();
        // The PrintBean holds the ticket's display text. Price goes in as the entered string, not
        // the parsed float.
        PrintBean printBean = new PrintBean("", price, goodsYardBean.getOrigin(), endLocBean.getName(),
                ticketName, ticketPhone,
                goodsYardBean.getName(), goodsYardBean.getOwner(),
                carNO, capacityStr, driver, driverPhone,
                carOwnerName, carOwnerPhone, remark);

        EnsureDialog dialog = new EnsureDialog(this);
        // Nothing is sent until the user confirms. map and printBean are fixed here, so editing
        // the form while the dialog is open does not change this print.
        dialog.initWith(isForcePrint ? "确认强制打票?" : "确认打票?", new EnsureDialog.ButtonClickListener() {
            @Override
            public void onPositive(EnsureDialog dialog) {
                presenter.print(map, printBean, isForcePrint);
            }

            @Override
            public void onNegative(EnsureDialog dialog) {

            }
        });
        dialog.show();
    }

    /**
     * goodsYardBean comes from the intent and the other three from EventBus events. ensure reads
     * all four.
     */
    private GoodsYardBean goodsYardBean;
    private CarBean selectCarBean;
    private UserBean userBean;
    private LocBean endLocBean;

    @Override
    protected int getLayoutId2() {
        return R.layout.act_print;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only when the device lacks Bluetooth, in which case initData has already finished
        // the screen.
        if (mBluetoothAdapter != null) {
            // 关闭蓝牙搜索
            mBluetoothAdapter.cancelDiscovery();
        }
        // The presenter is told to release its own resources after discovery is cancelled.
        presenter.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ConnectBTNameEvent event) {
        // Shows the connected Bluetooth device name carried by the event.
        mBtNameTV.setText(event.getConnectBTName());
    }

    @Subscribe
    public void onEventMainThread(ChooseCarEvent event) {
        // A new car replaces the previous one and immediately starts a fetch of its drivers. The
        // previous driver stays in userBean until that fetch posts its result.
        selectCarBean = event.getCarBean();
        mCarNoTV.setText(selectCarBean.getPlateNo());

        selectCarFirstUser(selectCarBean.getTruckId());//默认选第一个

        mCarOwnerNameView.setContent(selectCarBean.getUsername());
        mCarOwnerPhoneView.setContent(selectCarBean.getPhone());
    }

    /**
     * Loads the drivers for truckId and posts them as a SelectUserEvent, the event the handler
     * below turns into a default choice of the first entry. A null array posts nothing. A parse
     * failure is printed and also posts nothing. A request error hides the loading indicator and
     * shows its message.
     */
    private void selectCarFirstUser(final int truckId) {
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .getCarOwnerCarDriverList(truckId)
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<JsonArray>() {
                               @Override
                               public void accept(JsonArray jsonArray) {
                                   if (jsonArray != null) {
                                       try {
                                           List<UserBean> list = ParseUtils.parseList(jsonArray, UserBean.class);
                                           EventBus.getDefault().post(new SelectUserEvent(list));
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }
                                   }
                               }
                           }
                        , new MyErrorConsumer<Throwable>() {
                               @Override
                               public void _onError(String error) {
                                   hideLoading();
                                   showMessage(error);
                               }
                           }));
    }

    @Subscribe
    public void onEventMainThread(SelectUserEvent event) {
        // A null or empty list clears the driver, so ensure will ask for one. Otherwise the first
        // user becomes the selected driver and fills the name and phone views.
        if (event.getList() == null || event.getList().size() == 0) {
            userBean = null;
            mDriverTV.setText("");
            mDriverPhoneView.setContent("");
            return;
        }
        userBean = event.getList().get(0);
        mDriverTV.setText(userBean.getUsername());
        mDriverPhoneView.setContent(userBean.getPhone());
    }

    @Subscribe
    public void onEventMainThread(SelectEndLocEvent event) {
        // The chosen end location supplies terminalLocationId and the destination name to ensure.
        endLocBean = event.getEndLocBean();
        mEndLocTV.setText(endLocBean.getName());
    }

}
