/*
 * The screen shows the yard passed in the intent and keeps the truck that the latest
 * ChooseCarEvent delivers. On confirm it checks the truck and the amount, then posts one fuel
 * record to chargeOil. A loading indicator covers the request. Success closes the screen; failure
 * shows the server's message and leaves the input in place. initView2 dereferences goodsYardBean,
 * so the intent must carry a GoodsYardBean extra.
 */
package com.dormelix.role.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.app.RoleEnum;
import com.zk.clear.ClearEditText;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.CarBean;
import com.zk.frame.bean2.GoodsYardBean;
import com.zk.frame.event.ChooseCarEvent;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * 加油: an oil worker records a fuel fill of one truck at a goods yard (the intent's
 * "GoodsYardBean"); the truck is picked in SearchCarListActivity and comes back as ChooseCarEvent.
 */
public class ChargeOilActivity extends BaseTitleActivity {

    @BindView(R.id.goodsYardNameTV)
    TextView mGoodsYardNameTV;
    @BindView(R.id.carNoTV)
    TextView mCarNoTV;
    @BindView(R.id.totalAmountET)
    ClearEditText mTotalAmountET;

    /**
     * Supplies both the yard name shown and the siteId sent with the record.
     */
    private GoodsYardBean goodsYardBean;
    /**
     * Stays null until a ChooseCarEvent arrives; ensure refuses to submit while it is null.
     */
    private CarBean selectCarBean;

    @Override
    protected void initTitle() {
        setTitle("加油");
        goodsYardBean = (GoodsYardBean) getIntent().getSerializableExtra("GoodsYardBean");
    }

    @Override
    protected void initView2() {
        mGoodsYardNameTV.setText(goodsYardBean.getName());
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_charge_oil;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.carNoLL, R.id.ensureTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.carNoLL:
                // Opens the truck search under the oil worker's role code; the chosen truck comes
                // back through the onEventMainThread subscriber at the bottom.
                SearchCarListActivity.start(this, RoleEnum.oilBoy.code);
                break;
            case R.id.ensureTV:
                ensure();
                break;
        }
    }

    private void ensure() {
        if (selectCarBean == null) {
            showMessage("请先选择车辆");
            return;
        }
        String totalAmountStr = mTotalAmountET.getText().toString();
        if (TextUtils.isEmpty(totalAmountStr)) {
            showMessage("请输入加油金额");
            return;
        }
        float totalAmount;
        try {
            // Text that is not a number, such as "12.5元" or a lone ".", fails to parse and gets
            // the same prompt as an empty field.
            totalAmount = Float.parseFloat(totalAmountStr);
        } catch (NumberFormatException e) {
            showMessage("请输入加油金额");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The quantity is always 1, so the entered total is sent as the price.
        map.put("amount", 1);
        map.put("price", totalAmount);
        map.put("siteId", goodsYardBean.getSiteId());
        map.put("truckId", selectCarBean.getTruckId());

        // Both callbacks call hideLoading, so the indicator is cleared whichever way the request
        // ends.
        showLoading();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .chargeOil(RequestParamUtil.getRequestBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object result) {
                        hideLoading();
                        showMessage("提交成功");
                        finish();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String message) {
                        hideLoading();
                        showMessage(message);
                    }
                }));
    }

    @Subscribe
    public void onEventMainThread(ChooseCarEvent event) {
        // Replaces any earlier pick; the plate shown is always the truck that ensure will submit.
        selectCarBean = event.getCarBean();
        mCarNoTV.setText(selectCarBean.getPlateNo());
    }
}
