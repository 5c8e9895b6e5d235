/*
 * Bottom dialog with seven release actions, each turned on or off by the current user's role
 * permissions. onCreate inflates dialog_release2, binds the seven icon and layout pairs, and runs
 * initView. initView reads the RoleFuncBean from AppUtils' user info and, for each flag, shows an
 * on or off icon and attaches a click listener only when the flag is granted. Each granted action
 * starts an activity through the context, cast to Activity, and then dismisses the dialog. The
 * empty area and the cancel text only dismiss it.
 */
package com.dormelix.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.app.RoleEnum;
import com.dormelix.identity.activity.DrivingLicenseAuthActivity;
import com.dormelix.role.activity.ReleaseFixYardActivity;
import com.dormelix.role.activity.ReleaseGoodsYard1Activity;
import com.dormelix.role.activity.ReleaseOilDepotActivity;
import com.dormelix.role.activity.ReleaseRecruitListActivity;
import com.dormelix.role.activity.ReleaseTireYardActivity;
import com.dormelix.role.activity.SearchCarListActivity;
import com.dormelix.utils.AppUtils;
import com.zk.frame.bean2.RoleFuncBean;
import com.zuoyuan.R;

public class ReleaseDialog2 extends Dialog {

    /**
     * Seven slots, where slot n pairs mIvn with mLayoutn. initView sets every icon but attaches
     * listeners only to permitted layouts.
     */
    @BindView(R.id.iv1)
    ImageView mIv1;
    @BindView(R.id.iv2)
    ImageView mIv2;
    @BindView(R.id.iv3)
    ImageView mIv3;
    @BindView(R.id.iv4)
    ImageView mIv4;
    @BindView(R.id.iv5)
    ImageView mIv5;
    @BindView(R.id.iv6)
    ImageView mIv6;
    @BindView(R.id.iv7)
    ImageView mIv7;
    @BindView(R.id.layout1)
    LinearLayout mLayout1;
    @BindView(R.id.layout2)
    LinearLayout mLayout2;
    @BindView(R.id.layout3)
    LinearLayout mLayout3;
    @BindView(R.id.layout4)
    LinearLayout mLayout4;
    @BindView(R.id.layout5)
    LinearLayout mLayout5;
    @BindView(R.id.layout6)
    LinearLayout mLayout6;
    @BindView(R.id.layout7)
    LinearLayout mLayout7;

    private Handler handler = new Handler();

    private Context mContext;
    private Fragment fragment;

    public ReleaseDialog2(Context context) {
        this(context, 0);
    }

    /**
     * Uses the fragment's host activity as the context, so the fragment should be attached when
     * this runs.
     */
    public ReleaseDialog2(Fragment fragment) {
        this(fragment.getActivity(), 0);
        this.fragment = fragment;
    }

    /**
     * All constructors arrive here. The window style is always ChoosePhotoDialogStyle, and the
     * context must be an Activity for the click handlers' casts.
     */
    public ReleaseDialog2(Context context, int theme) {
        super(context, R.style.ChoosePhotoDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_release2);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Binding needs the layout set above, and initView needs the bound fields, so this order
        // must hold.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {

        // Permissions are read only in onCreate, which runs once per dialog, so a change to the
        // user's role shows only in a new dialog. getUserInfo() and getRoleFunc() must both return
        // non-null here.
        RoleFuncBean bean = AppUtils.getInstance().getUserInfo().getRoleFunc();

        // A flag counts as granted only when it equals exactly 1. A value of 0, or any other
        // value, shows the off icon and leaves the slot unclickable.
        boolean canBindTruck = bean.getBindTruck() == 1;
        if (canBindTruck) {
            mIv1.setImageResource(R.mipmap.ic_release_bind_car_on);
            mLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bind-truck opens car search with the driver role code.
                    SearchCarListActivity.start((Activity) mContext, RoleEnum.driver.code);
                    dismiss();
                }
            });
        } else {
            mIv1.setImageResource(R.mipmap.ic_release_bind_car_off);
        }

        boolean canPostHire = bean.getPostHire() == 1;
        if (canPostHire) {
            mIv2.setImageResource(R.mipmap.ic_release_recruit_on);
            mLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.getInstance().go2Activity((Activity) mContext, ReleaseRecruitListActivity.class);
                    dismiss();
                }
            });
        } else {
            mIv2.setImageResource(R.mipmap.ic_release_recruit_off);
        }

        boolean canAddTruck = bean.getAddTruck() == 1;
        if (canAddTruck) {
            // Add-truck uses the same bind-car icons but goes to driving-licence authentication
            // instead of car search.
            mIv3.setImageResource(R.mipmap.ic_release_bind_car_on);
            mLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The isAddCar extra, set to true, reaches DrivingLicenseAuthActivity through
                    // the Bundle overload of go2Activity.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isAddCar", true);
                    AppUtils.getInstance().go2Activity((Activity) mContext, DrivingLicenseAuthActivity.class, bundle);
                    dismiss();
                }
            });
        } else {
            mIv3.setImageResource(R.mipmap.ic_release_bind_car_off);
        }

        // Post-site opens the first goods-yard release screen.
        boolean canPostSite = bean.getPostSite() == 1;
        if (canPostSite) {
            mIv4.setImageResource(R.mipmap.ic_release_goods_yard_on);
            mLayout4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.getInstance().go2Activity((Activity) mContext, ReleaseGoodsYard1Activity.class);
                    dismiss();
                }
            });
        } else {
            mIv4.setImageResource(R.mipmap.ic_release_goods_yard_off);
        }

        boolean canPostGasPlz = bean.getPostGasPlz() == 1;
        if (canPostGasPlz) {
            mIv5.setImageResource(R.mipmap.ic_release_oil_depot_on);
            mLayout5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.getInstance().go2Activity((Activity) mContext, ReleaseOilDepotActivity.class);
                    dismiss();
                }
            });
        } else {
            mIv5.setImageResource(R.mipmap.ic_release_oil_depot_off);
        }

        boolean canPostTirePlz = bean.getPostTirePlz() == 1;
        if (canPostTirePlz) {
            mIv6.setImageResource(R.mipmap.ic_release_tire_company_on);
            mLayout6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.getInstance().go2Activity((Activity) mContext, ReleaseTireYardActivity.class);
                    dismiss();
                }
            });
        } else {
            mIv6.setImageResource(R.mipmap.ic_release_tire_company_off);
        }

        boolean canPostRepairPlz = bean.getPostRepairPlz() == 1;
        if (canPostRepairPlz) {
            mIv7.setImageResource(R.mipmap.ic_release_fix_company_on);
            mLayout7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.getInstance().go2Activity((Activity) mContext, ReleaseFixYardActivity.class);
                    dismiss();
                }
            });
        } else {
            mIv7.setImageResource(R.mipmap.ic_release_fix_company_off);
        }
    }

    /**
     * The cancel text and the empty area both only dismiss the dialog.
     */
    @OnClick({R.id.nullView, R.id.cancelTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nullView:
                dismiss();
                break;
            case R.id.cancelTV:
                dismiss();
                break;
        }
    }

}
