/*
 * Form screen that collects an oil depot's name, owner, phone, price and map location and posts
 * them to the server. Tapping the location row opens ChooseLocationMapActivity, and the chosen
 * place comes back as a SelectLocEvent that fills locBean and the location text. A submit
 * therefore succeeds only after such an event has arrived. next() checks the fields in a fixed
 * order and stops with a message at the first problem. It then builds an OilDepotBean with a fixed
 * category and unit, sends it, and closes the screen on success.
 */
package com.dormelix.role.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.trail.activity.ChooseLocationMapActivity;
import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.LocBean;
import com.zk.frame.bean2.OilDepotBean;
import com.zk.frame.event.SelectLocEvent;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import org.greenrobot.eventbus.Subscribe;

public class ReleaseOilDepotActivity extends BaseTitleActivity {
    @BindView(R.id.oilDepotView)
    ContentEditView mOilDepotView;
    @BindView(R.id.oilOwnerView)
    ContentEditView mOilOwnerView;
    @BindView(R.id.phoneView)
    ContentEditView mPhoneView;
    @BindView(R.id.priceView)
    ContentEditView mPriceView;
    @BindView(R.id.locView)
    ContentTextView mLocView;

    /**
     * Stays null until a location event arrives; next() will not submit while it is null.
     */
    private LocBean locBean;

    @Override
    protected void initTitle() {
        setTitle("发布油场信息");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_release_oil_depot;
    }

    @Override
    protected void initView2() {
        // Numeric keyboard with a decimal point, so a price such as 12.5 can be typed; no sign
        // flag is set, so a minus cannot be typed.
        mPriceView.getContentET().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @OnClick({R.id.locView, R.id.nextTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.locView:
                go2Activity(ChooseLocationMapActivity.class);
                break;
            case R.id.nextTV:
                next();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(SelectLocEvent event) {
        locBean = new LocBean(event.getLatitude(), event.getLongitude(), event.getAddress(),
                event.getKmCount());
        mLocView.setContent(event.getAddress());
    }

    /**
     * Checks name, owner, phone, price, price format and location, in that order, so only the
     * first missing item is reported. For example, a blank phone with no location shows only the
     * phone prompt.
     */
    public void next() {
        String oilDepotName = mOilDepotView.getEditContent();
        if (TextUtils.isEmpty(oilDepotName)) {
            showMessage("请输入油库名称");
            return;
        }
        String oilOwnerName = mOilOwnerView.getEditContent();
        if (TextUtils.isEmpty(oilOwnerName)) {
            showMessage("请输入油主名称");
            return;
        }
        String phone = mPhoneView.getEditContent();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入电话");
            return;
        }
        String price = mPriceView.getEditContent();
        if (TextUtils.isEmpty(price)) {
            showMessage("请输入油价");
            return;
        }
        // Parsing happens before the location check, so a price such as "." that passes the input
        // type but is not a number is reported here.
        float floatPrice;
        try {
            floatPrice = Float.parseFloat(price);
        } catch (NumberFormatException e) {
            showMessage("请输入油价");
            return;
        }
        if (locBean == null) {
            showMessage("请选择地理位置");
            return;
        }
        // Category and unit are fixed values, not read from the form, so every depot sent by this
        // screen carries the same pair.
        String category = "柴油";
        String unit = "升";
        OilDepotBean oilDepotBean = new OilDepotBean(oilDepotName, oilOwnerName, locBean, floatPrice,
                category, unit, phone);
        // Loading is shown before the request, and both the success and error callbacks hide it,
        // so it closes whatever the outcome.
        showLoading();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .createOilDepot(RequestParamUtil.getRequestBody(oilDepotBean))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object bean) {
                        hideLoading();
                        showMessage("发布成功");
                        // The screen closes only on success; after an error the typed values stay
                        // so the user can retry.
                        finish();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        hideLoading();
                        showMessage(msg);
                    }
                }));
    }

    @Override
    protected void initData() {

    }
}
