/*
 * Screen for submitting a repair order at the garage whose RoleCompanyItemBean comes in the
 * launching intent. The car comes from one of two places. Normally it comes from a search screen,
 * and the choice returns as a ChooseCarEvent. In manual mode, toggled by the title's right button,
 * the plate number is typed instead. The project dialog fills projectItemIds and the shown project
 * names. ensure checks the car, projects and total price and builds the request map, then posts it
 * through fixCar once the user confirms, and finishes the screen on success.
 */
package com.dormelix.role.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.app.RoleEnum;
import com.dormelix.views.ProjectDialog;
import com.zk.clear.ClearEditText;
import com.zk.contentView.ContentIdentityView;
import com.zk.ensureDialog.EnsureDialog;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.CarBean;
import com.zk.frame.bean2.ProjectItemBean;
import com.zk.frame.bean2.RoleCompanyItemBean;
import com.zk.frame.event.ChooseCarEvent;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FixCarActivity extends BaseTitleActivity {

    @BindView(R.id.fixYardNameTV)
    TextView mFixYardNameTV;
    @BindView(R.id.fixOwnerTV)
    TextView mFixOwnerTV;
    @BindView(R.id.fixBoyTV)
    TextView mFixBoyTV;
    @BindView(R.id.carNoLL)
    LinearLayout mCarNoLL;
    @BindView(R.id.carNoTV)
    TextView mCarNoTV;
    @BindView(R.id.carNoET)
    EditText mCarNoET;
    @BindView(R.id.carNoIV)
    ImageView mCarNoIV;
    @BindView(R.id.projectView)
    ContentIdentityView mProjectView;
    @BindView(R.id.totalAmountET)
    ClearEditText mTotalAmountET;
    @BindView(R.id.remarkET)
    ClearEditText mRemarkET;

    /**
     * Garage the order is for, read from the intent in initTitle. It supplies the header texts and
     * garageCompanyId.
     */
    private RoleCompanyItemBean bean;
    /**
     * Car delivered by ChooseCarEvent; its truckId is sent when manual mode is off.
     */
    private CarBean selectCarBean;
    /**
     * Comma-joined ids in selection order, e.g. ids 3 and 7 give "3,7"; null until the dialog
     * first returns.
     */
    private String projectItemIds;//工修项目ids

    /**
     * When true, the typed plate is sent as plateNo. When false, a searched car is required and
     * its truckId is sent instead.
     */
    private boolean isForcePrint = false;//是否强制填单

    @Override
    protected void initTitle() {
        setTitle("修车");
        hideShadow();
        bean = (RoleCompanyItemBean) getIntent().getSerializableExtra("roleCompanyItemBean");
        initBtnStatus();
    }

    @Override
    public void onRightClick() {
        // Each tap flips the mode, and initBtnStatus then refreshes the title text and the plate
        // views to match.
        isForcePrint = !isForcePrint;
        initBtnStatus();
    }

    /**
     * Shows either the read-only plate text with its icon and clickable row, or the editable plate
     * field. Entering manual mode copies an already chosen plate into the field so it can be
     * edited rather than retyped.
     */
    private void initBtnStatus() {
        setRightText(isForcePrint ? "取消" : "手动模式");
        mCarNoTV.setVisibility(isForcePrint ? View.GONE : View.VISIBLE);
        mCarNoET.setVisibility(isForcePrint ? View.VISIBLE : View.GONE);
        mCarNoLL.setClickable(!isForcePrint);
        mCarNoIV.setVisibility(isForcePrint ? View.GONE : View.VISIBLE);
        if (isForcePrint) {
            String carNo = mCarNoTV.getText().toString();
            if (StringUtils.isNotBlank(carNo)) {
                mCarNoET.setText(carNo);
            }
        }
    }

    @Override
    protected void initView2() {
        // Any exception thrown while filling the header is printed, and the screen carries on.
        try {
            mFixYardNameTV.setText(bean.getName());
            mFixOwnerTV.setText("厂长：" + bean.getOwnerName());
            mFixBoyTV.setText("修理工：" + bean.getAllOperator());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_fix_car;
    }

    @OnClick({R.id.carNoLL, R.id.projectView, R.id.ensureTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.carNoLL:
                // The chosen car comes back later through onEventMainThread, not as a return value
                // here.
                SearchCarListActivity.start(this, RoleEnum.fixBoy.code);
                break;
            case R.id.projectView:
                ProjectDialog dialog = new ProjectDialog(this);
                dialog.setType(2);
                dialog.setSelectListener(new ProjectDialog.SelectListener() {
                    @Override
                    public void onSelect(List<ProjectItemBean> selectProject) {
                        // Both strings are rebuilt on each selection, joined with commas and no
                        // trailing comma. Items A (id 3) and B (id 7) give "A,B" and "3,7". An
                        // empty list gives empty strings, which ensure rejects.
                        projectItemIds = "";
                        String content = "";
                        for (int i = 0; i < selectProject.size(); i++) {
                            content += selectProject.get(i).getItemName() + (i < selectProject.size() - 1 ? "," : "");
                            projectItemIds += selectProject.get(i).getId() + (i < selectProject.size() - 1 ? "," : "");
                        }
                        mProjectView.setContent(content);
                    }
                });
                dialog.show();
                break;
            case R.id.ensureTV:
                ensure();
                break;
        }
    }

    private void ensure() {
        String carNo;
        // The plate comes from a different source in each mode; each path returns early with a
        // prompt when its input is missing.
        if (isForcePrint) {
            carNo = mCarNoET.getText().toString();
            if (StringUtils.isBlank(carNo)) {
                showMessage("请先输入车牌号");
                return;
            }
        } else {
            if (selectCarBean == null) {
                showMessage("请先选择车辆");
                return;
            }
            carNo = selectCarBean.getPlateNo();
        }
        // isEmpty covers both null, when the dialog was never used, and an empty selection.
        if (TextUtils.isEmpty(projectItemIds)) {
            showMessage("请先选择项目");
            return;
        }
        String priceS = mTotalAmountET.getText().toString();
        // Emptiness is checked first; text that does not parse, such as ".", is rejected with the
        // same message.
        if (TextUtils.isEmpty(priceS)) {
            showMessage("请输入总价");
            return;
        }
        float price;
        try {
            // Accepts whatever Float.parseFloat does; "12.5" gives 12.5f.
            price = Float.parseFloat(priceS);
        } catch (NumberFormatException e) {
            showMessage("请输入总价");
            return;
        }
        String info = mRemarkET.getText().toString();
        // Final so the confirm callback can capture it. Both branches send amount 1, info, price,
        // garageCompanyId and items, and differ only in plateNo versus truckId.
        final HashMap<String, Object> paramsMap = new HashMap<>();
        if (isForcePrint) {
            paramsMap.put("amount", 1);
            paramsMap.put("info", info);
            paramsMap.put("price", price);
            paramsMap.put("plateNo", carNo);
            paramsMap.put("garageCompanyId", bean.getCompanyId());
            paramsMap.put("items", projectItemIds);
        } else {
            paramsMap.put("amount", 1);
            paramsMap.put("info", info);
            paramsMap.put("price", price);
            paramsMap.put("truckId", selectCarBean.getTruckId());
            paramsMap.put("garageCompanyId", bean.getCompanyId());
            paramsMap.put("items", projectItemIds);
        }


        EnsureDialog ensureDialog = new EnsureDialog(this);
        // Nothing is sent until the user confirms; cancelling leaves the form as filled.
        ensureDialog.initWith(isForcePrint ? "确认强制修理?" : "确认修理?", new EnsureDialog.ButtonClickListener() {
            @Override
            public void onNegative(EnsureDialog dialog) {

            }

            @Override
            public void onPositive(EnsureDialog dialog) {
                showLoading();
                // On error, loading is hidden and the error text shown, and the form stays open
                // for another try. On success the screen finishes.
                Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                        .fixCar(RequestParamUtil.getRequestBody(paramsMap))
                        .compose(RxHelper.handleResult())
                        .subscribe(new MySuccessConsumer<Object>() {
                            @Override
                            public void accept(Object o) {
                                hideLoading();
                                showMessage("提交成功");
                                finish();
                            }
                        }, new MyErrorConsumer<Throwable>() {
                            @Override
                            public void _onError(String error) {
                                hideLoading();
                                showMessage(error);
                            }
                        });
                // Hands the subscription to the inherited addDisposable instead of keeping it
                // here.
                addDisposable(disposable);
            }
        });
        ensureDialog.show();
    }


    /**
     * Stores the posted car for ensure and shows its plate in the read-only plate text.
     */
    @Subscribe
    public void onEventMainThread(ChooseCarEvent event) {
        selectCarBean = event.getCarBean();
        mCarNoTV.setText(selectCarBean.getPlateNo());
    }

}
