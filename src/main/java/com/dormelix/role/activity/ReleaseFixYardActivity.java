/*
 * Screen for publishing a repair yard. The user fills in name, owner and phone, then picks a
 * location on a map screen, whose result returns as a SelectLocEvent. next checks each input in
 * turn and stops at the first missing one with a prompt. It then posts a FixYardBean through
 * createFixYard and finishes the screen on success.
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
import com.zk.frame.bean2.FixYardBean;
import com.zk.frame.bean2.LocBean;
import com.zk.frame.event.SelectLocEvent;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

public class ReleaseFixYardActivity extends BaseTitleActivity {
    @BindView(R.id.fixYardView)
    ContentEditView mFixYardView;
    @BindView(R.id.fixOwnerView)
    ContentEditView mFixOwnerView;
    @BindView(R.id.phoneView)
    ContentEditView mPhoneView;
    @BindView(R.id.locView)
    ContentTextView mLocView;

    /**
     * Set only by onEventMainThread, and null until a location is picked, which next rejects.
     */
    private LocBean locBean;

    @Override
    protected void initTitle() {
        setTitle("发布修理厂信息");
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_release_fix_yard;
    }


    @OnClick({R.id.locView, R.id.nextTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.locView:
                // The map screen's choice arrives later through onEventMainThread rather than as
                // an activity result.
                go2Activity(ChooseLocationMapActivity.class);
                break;
            case R.id.nextTV:
                next();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(SelectLocEvent event) {
        // A later event replaces the earlier location, and the address is shown in the location
        // row.
        locBean = new LocBean(event.getLatitude(), event.getLongitude(), event.getAddress(), event.getKmCount());
        mLocView.setContent(event.getAddress());
    }

    /**
     * Checks run name, owner, phone, location, so with everything empty only the name prompt
     * shows. Only emptiness is checked; the phone text is sent as entered.
     */
    public void next() {
        String fixYardName = mFixYardView.getEditContent();
        if (TextUtils.isEmpty(fixYardName)) {
            showMessage("请输入修理厂名称");
            return;
        }
        String fixOwnerName = mFixOwnerView.getEditContent();
        if (TextUtils.isEmpty(fixOwnerName)) {
            showMessage("请输入厂长名称");
            return;
        }
        String phone = mPhoneView.getEditContent();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入电话");
            return;
        }
        if (locBean == null) {
            showMessage("请选择地理位置");
            return;
        }
        FixYardBean fixYardBean = new FixYardBean(fixYardName, locBean, fixOwnerName, phone);

        showLoading();
        // On error, loading is hidden and the server message shown, and the screen stays open with
        // its inputs intact.
        Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                .createFixYard(RequestParamUtil.getRequestBody(fixYardBean))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        hideLoading();
                        showMessage("发布成功");
                        finish();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        hideLoading();
                        showMessage(error);
                    }
                });
        addDisposable(disposable);

    }
}
