/*
 * Bottom dialog that offers up to three release actions, whose icons, labels and click targets
 * depend on an integer type. The caller creates the dialog, calls setType and then shows it.
 * onCreate inflates dialog_release, binds the views and runs initView, which sets up the three
 * slots for the chosen type. Each action starts an activity through the dialog's context, cast to
 * Activity, and then dismisses the dialog. Tapping the empty area or the cancel text only
 * dismisses it.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.app.RoleEnum;
import com.dormelix.role.activity.ReleaseFixYardActivity;
import com.dormelix.role.activity.ReleaseGoodsYard1Activity;
import com.dormelix.role.activity.ReleaseOilDepotActivity;
import com.dormelix.role.activity.ReleaseRecruitListActivity;
import com.dormelix.role.activity.ReleaseTireYardActivity;
import com.dormelix.role.activity.SearchCarListActivity;
import com.dormelix.utils.AppUtils;
import com.zuoyuan.R;

public class ReleaseDialog extends Dialog {

    /**
     * Type codes read by initView. Types 1 and 2 show all three slots; types 3 to 6 show only the
     * middle slot.
     */
    public static final int TYPE_BIND_CAR = 1;
    public static final int TYPE_RECRUIT_DRIVER = 2;
    public static final int TYPE_GOODS_OWNER = 3;
    public static final int TYPE_OIL_COMPANY = 4;
    public static final int TYPE_TIRE_COMPANY = 5;
    public static final int TYPE_FIX_COMPANY = 6;

    /**
     * Defaults to the bind-car layout when setType is never called.
     */
    private int type = TYPE_BIND_CAR;

    @BindView(R.id.iv1)
    ImageView mIv1;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.layout1)
    LinearLayout mLayout1;
    @BindView(R.id.iv2)
    ImageView mIv2;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.layout2)
    LinearLayout mLayout2;
    @BindView(R.id.iv3)
    ImageView mIv3;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.layout3)
    LinearLayout mLayout3;

    private Handler handler = new Handler();

    private Context mContext;
    private Fragment fragment;

    public ReleaseDialog(Context context) {
        this(context, 0);
    }

    /**
     * Uses the fragment's host activity as the context, so the fragment should be attached when
     * this runs and getActivity() returns its activity.
     */
    public ReleaseDialog(Fragment fragment) {
        this(fragment.getActivity(), 0);
        this.fragment = fragment;
    }

    /**
     * Every constructor ends here. The window always uses ChoosePhotoDialogStyle. The context is
     * kept for starting activities and is cast to Activity there, so it must be an Activity.
     */
    public ReleaseDialog(Context context, int theme) {
        super(context, R.style.ChoosePhotoDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_release);

        // Full screen width, with the height fitted to the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. initView then needs the bound fields.
        ButterKnife.bind(this);
        // onCreate runs on the first show, so setType must be called before then for the type to
        // take effect.
        initView();

    }

    private void initView() {

        // The literal cases 1 and 2 are TYPE_BIND_CAR and TYPE_RECRUIT_DRIVER. A type outside 1 to
        // 6 keeps the layout's defaults and attaches no slot click listeners.
        switch (type) {
            // Bind-car type: the recruit and goods-yard slots show off icons and get no listener,
            // so only slot 3 responds.
            case 1:
                mIv1.setImageResource(R.mipmap.ic_release_recruit_off);
                mTv1.setText("发布招聘");

                mIv2.setImageResource(R.mipmap.ic_release_goods_yard_off);
                mTv2.setText("发布货场");

                mIv3.setImageResource(R.mipmap.ic_release_bind_car_on);
                mTv3.setText("绑定车辆");

                mLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens car search with the driver role code. The cast fails if the dialog
                        // was built with a context that is not an Activity.
                        SearchCarListActivity.start((Activity) mContext, RoleEnum.driver.code);
                        dismiss();
                    }
                });

                break;


            // Recruit type: slot 1 opens the recruitment list. Slot 3, labelled for adding a car,
            // opens car search with the car-owner role code. Slot 2 gets no listener.
            case 2:
                mIv1.setImageResource(R.mipmap.ic_release_recruit_on);
                mTv1.setText("发布招聘");

                mIv2.setImageResource(R.mipmap.ic_release_goods_yard_off);
                mTv2.setText("发布货场");

                mIv3.setImageResource(R.mipmap.ic_release_bind_car_on);
                mTv3.setText("添加车辆");

                mLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.getInstance().go2Activity((Activity) mContext, ReleaseRecruitListActivity.class);
                        dismiss();
                    }
                });

                mLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchCarListActivity.start((Activity) mContext, RoleEnum.carOwner.code);
                        dismiss();
                    }
                });
                break;

            // Single-action types hide slots 1 and 3 with INVISIBLE rather than GONE, so those
            // slots keep their space and slot 2 keeps its position.
            case TYPE_GOODS_OWNER:
                mLayout1.setVisibility(View.INVISIBLE);
                mIv2.setImageResource(R.mipmap.ic_release_goods_yard_on);
                mTv2.setText("发布货场");

                mLayout3.setVisibility(View.INVISIBLE);

                mLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.getInstance().go2Activity((Activity) mContext, ReleaseGoodsYard1Activity.class);
                        dismiss();
                    }
                });
                break;

            case TYPE_OIL_COMPANY:
                mLayout1.setVisibility(View.INVISIBLE);
                mIv2.setImageResource(R.mipmap.ic_release_oil_depot_on);
                mTv2.setText("发布油库");

                mLayout3.setVisibility(View.INVISIBLE);

                mLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.getInstance().go2Activity((Activity) mContext, ReleaseOilDepotActivity.class);
                        dismiss();
                    }
                });
                break;

            case TYPE_TIRE_COMPANY:
                mLayout1.setVisibility(View.INVISIBLE);
                mIv2.setImageResource(R.mipmap.ic_release_tire_company_on);
                mTv2.setText("发布胎场");

                mLayout3.setVisibility(View.INVISIBLE);

                mLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.getInstance().go2Activity((Activity) mContext, ReleaseTireYardActivity.class);
                        dismiss();
                    }
                });
                break;

            case TYPE_FIX_COMPANY:
                mLayout1.setVisibility(View.INVISIBLE);
                mIv2.setImageResource(R.mipmap.ic_release_fix_company_on);
                mTv2.setText("发布修理厂");

                mLayout3.setVisibility(View.INVISIBLE);

                mLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.getInstance().go2Activity((Activity) mContext, ReleaseFixYardActivity.class);
                        dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Both the empty area and the cancel text only dismiss the dialog.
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

    /**
     * Read only in onCreate, so calling this after the dialog has first been shown does not change
     * the layout.
     */
    public void setType(int type) {
        this.type = type;
    }
}
