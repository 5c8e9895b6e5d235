/*
 * Shows which identities the user has verified and sends a tap on a row to the screen that
 * verifies it. initData fetches an AuthStatusBean, caches it in authStatusBean and marks each row.
 * onViewClicked reads that cache, and rows already verified do nothing. For the licence and
 * company rows, a user without real-name verification (identity not 1) goes to
 * RealNameAuthActivity with a progress value instead of the specific screen. A
 * RealNameAuthSuccessEvent runs initData again so the rows and cache refresh.
 */
package com.dormelix.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.identity.activity.DriverLicenseAuthActivity;
import com.dormelix.identity.activity.DrivingLicenseAuthActivity;
import com.dormelix.identity.activity.GoodsLicenseAuthActivity;
import com.dormelix.identity.activity.RealNameAuthActivity;
import com.zk.contentView.ContentIdentityView;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.AuthStatusBean;
import com.zk.frame.event.RealNameAuthSuccessEvent;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import org.greenrobot.eventbus.Subscribe;

public class IdentityActivity extends BaseTitleActivity {

    @BindView(R.id.realNameView)
    ContentIdentityView mRealNameView;
    @BindView(R.id.driverView)
    ContentIdentityView mDriverView;
    @BindView(R.id.carOwnerView)
    ContentIdentityView mCarOwnerView;
    @BindView(R.id.goodsOwnerView)
    ContentIdentityView mGoodsOwnerView;
    @BindView(R.id.oilView)
    ContentIdentityView mOilView;
    @BindView(R.id.tireView)
    ContentIdentityView mTireView;
    @BindView(R.id.fixView)
    ContentIdentityView mFixView;
    @BindView(R.id.operate_ticketView)
    ContentIdentityView mOperateTicketView;
    @BindView(R.id.operate_oilBoyView)
    ContentIdentityView mOperateOilBoyView;
    @BindView(R.id.operate_tireBoyView)
    ContentIdentityView mOperateTireBoyView;
    @BindView(R.id.operate_fixBoyView)
    ContentIdentityView mOperateFixBoyView;

    /**
     * Null until the first status request succeeds; onViewClicked ignores every tap while it is
     * null.
     */
    private AuthStatusBean authStatusBean;

    @Override
    protected void initTitle() {
        setTitle("身份管理");
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_identity;
    }

    /**
     * All eleven rows share this handler, and each case checks its own status flag before
     * navigating.
     */
    @OnClick({R.id.realNameView, R.id.driverView, R.id.carOwnerView, R.id.goodsOwnerView,
            R.id.oilView, R.id.tireView, R.id.fixView, R.id.operate_ticketView, R.id.operate_oilBoyView,
            R.id.operate_tireBoyView, R.id.operate_fixBoyView})
    public void onViewClicked(View view) {
        // status not loaded yet (or loading failed)
        if (authStatusBean == null)
            return;
        // Real-name verification is the prerequisite checked by every licence and company row
        // below.
        boolean isReal = authStatusBean.getIdentity() == 1;
        // A new bundle per tap; company rows add company_type before choosing a target, so a
        // redirect to RealNameAuthActivity carries both keys.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.realNameView:
                if (!isReal) {
                    // Only acted on while unverified; a verified real-name row ignores the tap.
                    bundle.putInt("progress", 0);
                    go2Activity(RealNameAuthActivity.class, bundle);
                }
                break;
            case R.id.driverView://驾驶证
                if (authStatusBean.getDriverLicense() == 1)
                    return;
                // A real-name verified user goes straight to the licence screen with no bundle.
                if (isReal)
                    go2Activity(DriverLicenseAuthActivity.class);
                else {
                    // Each row sends its own progress value to RealNameAuthActivity: 0 for real
                    // name, 1 for driver, 5 for car owner and 9 for the four company rows.
                    bundle.putInt("progress", 1);
                    go2Activity(RealNameAuthActivity.class, bundle);
                }
                break;
            case R.id.carOwnerView:
                if (authStatusBean.getTruckBoss() == 1)
                    return;
                if (isReal)
                    go2Activity(DrivingLicenseAuthActivity.class);
                else {
                    bundle.putInt("progress", 5);
                    go2Activity(RealNameAuthActivity.class, bundle);
                }
                break;
            case R.id.goodsOwnerView:
                if (authStatusBean.getSiteOwner() == 1)
                    return;
                // The goods, oil, tire and fix rows share GoodsLicenseAuthActivity and differ only
                // by company_type 1 to 4. Example: an unverified user tapping the oil row opens
                // RealNameAuthActivity with company_type 2 and progress 9.
                bundle.putInt("company_type", 1);
                if (isReal)
                    go2Activity(GoodsLicenseAuthActivity.class, bundle);
                else {
                    bundle.putInt("progress", 9);
                    go2Activity(RealNameAuthActivity.class, bundle);
                }
                break;
            case R.id.oilView:
                if (authStatusBean.getOilCompany() == 1)
                    return;
                bundle.putInt("company_type", 2);
                if (isReal)
                    go2Activity(GoodsLicenseAuthActivity.class, bundle);
                else {
                    bundle.putInt("progress", 9);
                    go2Activity(RealNameAuthActivity.class, bundle);
                }
                break;
            case R.id.tireView:
                if (authStatusBean.getTyreCompany() == 1)
                    return;
                bundle.putInt("company_type", 3);
                if (isReal)
                    go2Activity(GoodsLicenseAuthActivity.class, bundle);
                else {
                    bundle.putInt("progress", 9);
                    go2Activity(RealNameAuthActivity.class, bundle);
                }
                break;
            case R.id.fixView:
                if (authStatusBean.getGarageCompany() == 1)
                    return;
                bundle.putInt("company_type", 4);
                if (isReal)
                    go2Activity(GoodsLicenseAuthActivity.class, bundle);
                else {
                    bundle.putInt("progress", 9);
                    go2Activity(RealNameAuthActivity.class, bundle);
                }
                break;
            // The four operate rows show a status but have no tap action.
            case R.id.operate_ticketView:
                break;
            case R.id.operate_oilBoyView:
                break;
            case R.id.operate_tireBoyView:
                break;
            case R.id.operate_fixBoyView:
                break;
        }
    }

    /**
     * 实名认证成功通知
     */
    @Subscribe
    public void onEventMainThread(RealNameAuthSuccessEvent event) {
        // Reloads the status so rows unlocked by real-name verification take effect without
        // leaving the screen.
        initData();
    }

    @Override
    protected void initData() {
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .getAuthStatus()
                .compose(RxHelper.<AuthStatusBean>handleResult())
                .subscribe(new MySuccessConsumer<AuthStatusBean>() {
                    @Override
                    public void accept(AuthStatusBean statusBean) {
                        // Cached before the views are updated so later taps use the newest status.
                        authStatusBean = statusBean;
                        // A flag of 1 shows "已认证" (verified); any other value clears the text.
                        mRealNameView.setContent(statusBean.getIdentity() == 1 ? "已认证" : "");//实名
                        mDriverView.setContent(statusBean.getDriverLicense() == 1 ? "已认证" : "");//驾驶证
                        mCarOwnerView.setContent(statusBean.getTruckBoss() == 1 ? "已认证" : "");//车老板
                        mGoodsOwnerView.setContent(statusBean.getSiteOwner() == 1 ? "已认证" : "");//货老板
                        mOilView.setContent(statusBean.getOilCompany() == 1 ? "已认证" : "");//油品
                        mTireView.setContent(statusBean.getTyreCompany() == 1 ? "已认证" : "");//轮胎
                        mFixView.setContent(statusBean.getGarageCompany() == 1 ? "已认证" : "");//修理

                        // The operate rows only display their flags; no arrow or click behaviour
                        // depends on them.
                        mOperateTicketView.setContent(statusBean.getBillOp() == 1 ? "已认证" : "");//记票
                        mOperateOilBoyView.setContent(statusBean.getOiler() == 1 ? "已认证" : "");//人工加油
                        mOperateTireBoyView.setContent(statusBean.getTyrer() == 1 ? "已认证" : "");//轮胎修理
                        mOperateFixBoyView.setContent(statusBean.getGarager() == 1 ? "已认证" : "");//修哥
                        // The arrow stays only on rows that can still be tapped into; the
                        // real-name and operate rows are not changed here.
                        mDriverView.showHideArrow(statusBean.getDriverLicense() != 1);//驾驶证
                        mCarOwnerView.showHideArrow(statusBean.getTruckBoss() != 1);//车老板
                        mGoodsOwnerView.showHideArrow(statusBean.getSiteOwner() != 1);//货老板
                        mOilView.showHideArrow(statusBean.getOilCompany() != 1);//油品认证
                        mTireView.showHideArrow(statusBean.getTyreCompany() != 1);//轮胎认证
                        mFixView.showHideArrow(statusBean.getGarageCompany() != 1);//修理厂认证
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        // On failure authStatusBean keeps its previous value, so after a failed
                        // first load every tap is still ignored.
                        hideLoading();
                        showMessage(error);
                    }
                }));
    }
}
