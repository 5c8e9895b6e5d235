/*
 * Shows the identity menu and routes each tap to an authentication screen. Before routing, it
 * reads the cached user's roles. With at least one role, a tap opens the matching license screen.
 * Otherwise it opens RealNameAuthActivity with a "progress" number picked by the tapped item, so
 * the real-name step comes first. Clicks arrive through the fragment's view binding, which also
 * fills the six item fields.
 */
package com.dormelix.identity.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.identity.activity.DriverLicenseAuthActivity;
import com.dormelix.identity.activity.DrivingLicenseAuthActivity;
import com.dormelix.identity.activity.GoodsLicenseAuthActivity;
import com.dormelix.identity.activity.RealNameAuthActivity;
import com.dormelix.utils.AppUtils;
import com.dormelix.views.CustomItemView;
import com.zk.frame.base.fragment.BaseFragment;
import com.zk.frame.bean2.RoleBean;
import com.zuoyuan.R;

import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class IdentityFragment extends BaseFragment {

    @BindView(R.id.driverView)
    CustomItemView mDriverView;
    @BindView(R.id.carOwnerView)
    CustomItemView mCarOwnerView;
    @BindView(R.id.goodsOwnerView)
    CustomItemView mGoodsOwnerView;
    @BindView(R.id.oilDepotView)
    CustomItemView mOilDepotView;
    @BindView(R.id.fixFactoryView)
    CustomItemView mFixFactoryView;
    @BindView(R.id.tireRepairFactoryView)
    CustomItemView mTireRepairFactoryView;

    public static IdentityFragment newInstance() {
        return new IdentityFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_identity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the base class flag, then calls initData directly so the light status bar style is
        // applied as soon as the view is set up.
        isLoadDataEveryVisible = true;
        initData();
    }

    @Override
    protected void initData() {
        // mActivity comes from BaseFragment and is the host whose status bar changes.
        StatusBarCompat.changeToLightStatusBar(mActivity);
    }

    @OnClick({R.id.driverView, R.id.carOwnerView, R.id.goodsOwnerView, R.id.oilDepotView, R.id.fixFactoryView, R.id.tireRepairFactoryView, R.id.identityManageIV, R.id.realNameView})
    public void onViewClicked(View view) {
        // Having any role means the real-name step is already done
        List<RoleBean> roles=AppUtils.getInstance().getUserInfo().getRoles();
        // A null roles list counts as no role, just like an empty one. Example: with an empty list
        // authed is false, so tapping driverView opens RealNameAuthActivity with progress 1.
        boolean authed= roles!=null&&roles.size()>0;
        // A fresh Bundle is made per click. The driver and car-owner branches for authed users
        // pass no bundle at all.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.driverView:
                if (authed) {
                    go2Activity(DriverLicenseAuthActivity.class);
                } else {
                    bundle.putInt("progress", 1);
                    go2Activity(RealNameAuthActivity.class, bundle);
                }
                break;
            case R.id.carOwnerView:
                if (authed) {
                    go2Activity(DrivingLicenseAuthActivity.class);
                } else {
                    bundle.putInt("progress", 5);
                    go2Activity(RealNameAuthActivity.class, bundle);
                }
                break;
            case R.id.goodsOwnerView:
                // company_type is put before the branch so it reaches either screen. When the user
                // is not authed, the real-name screen receives both company_type 1 and progress 9.
                bundle.putInt("company_type", 1);
                if (authed) {
                    go2Activity(GoodsLicenseAuthActivity.class, bundle);
                } else {
                    bundle.putInt("progress", 9);
                    go2Activity(RealNameAuthActivity.class, bundle);
                }
                break;
            case R.id.oilDepotView:
                // The three company items from here on repeat the goods-owner flow and differ only
                // in company_type: oilDepotView 2, tireRepairFactoryView 3, fixFactoryView 4.
                bundle.putInt("company_type", 2);
                if (authed) {
                    go2Activity(GoodsLicenseAuthActivity.class, bundle);
                } else {
                    bundle.putInt("progress", 9);
                    go2Activity(RealNameAuthActivity.class, bundle);
                }
                break;
            case R.id.tireRepairFactoryView:
                bundle.putInt("company_type", 3);
                if (authed) {
                    go2Activity(GoodsLicenseAuthActivity.class, bundle);
                } else {
                    bundle.putInt("progress", 9);
                    go2Activity(RealNameAuthActivity.class, bundle);
                }
                break;
            case R.id.fixFactoryView:
                bundle.putInt("company_type", 4);
                if (authed) {
                    go2Activity(GoodsLicenseAuthActivity.class, bundle);
                } else {
                    bundle.putInt("progress", 9);
                    go2Activity(RealNameAuthActivity.class, bundle);
                }
                break;
            case R.id.realNameView:
                if (authed) {
                    // An authed user stays on this screen and only sees a message.
                    showMessage("已实名认证");
                } else {
                    bundle.putInt("progress", 0);
                    go2Activity(RealNameAuthActivity.class, bundle);
                }
                break;
        }
    }
}
