/*
 * Form screen that collects a tire yard's name, owner, phone, category and map location and posts
 * them to the server. Tapping the location row opens ChooseLocationMapActivity, and the
 * SelectLocEvent it produces fills locBean and the location text. next() reads locBean, so a
 * submit succeeds only after a pick has arrived. next() checks the fields in order and stops with
 * a message at the first gap. It then builds a TireYardBean, sends it, and closes the screen on
 * success.
 */
package com.dormelix.role.activity;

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
import com.zk.frame.bean2.TireYardBean;
import com.zk.frame.event.SelectLocEvent;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import org.greenrobot.eventbus.Subscribe;

public class ReleaseTireYardActivity extends BaseTitleActivity {
    @BindView(R.id.tireYardView)
    ContentEditView mTireYardView;
    @BindView(R.id.tireOwnerView)
    ContentEditView mTireOwnerView;
    @BindView(R.id.phoneView)
    ContentEditView mPhoneView;
    @BindView(R.id.categoryView)
    ContentEditView mCategoryView;
    @BindView(R.id.locView)
    ContentTextView mLocView;

    /**
     * Stays null until a location event arrives; next() will not submit while it is null.
     */
    private LocBean locBean;

    @Override
    protected void initTitle() {
        setTitle("发布胎场信息");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_release_tire_yard;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView2() {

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
     * Checks name, owner, phone, category and location in that order, so only the first gap is
     * reported. For example, an empty category with no location shows only the category prompt.
     */
    public void next() {
        String tireYardName = mTireYardView.getEditContent();
        if (TextUtils.isEmpty(tireYardName)) {
            showMessage("请输入胎场名称");
            return;
        }
        String tireOwnerName = mTireOwnerView.getEditContent();
        if (TextUtils.isEmpty(tireOwnerName)) {
            showMessage("请输入胎主名称");
            return;
        }
        String phone = mPhoneView.getEditContent();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入电话");
            return;
        }
        // Unlike the oil depot form, the category is typed by the user, and it is only checked for
        // being non-empty.
        String category = mCategoryView.getEditContent();
        if (TextUtils.isEmpty(category)) {
            showMessage("请输入类别");
            return;
        }
        if (locBean == null) {
            showMessage("请选择地理位置");
            return;
        }
        TireYardBean tireYardBean = new TireYardBean(tireYardName, locBean, tireOwnerName, category, phone);
        // Both callbacks hide the loading indicator, so it closes whatever the outcome.
        showLoading();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .createTireYard(RequestParamUtil.getRequestBody(tireYardBean))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object bean) {
                        hideLoading();
                        showMessage("发布成功");
                        // The screen closes only on success; after an error the entered values
                        // stay for a retry.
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
}
