/*
 * Collects a tire-repair order for the company passed in the launching intent and submits it to
 * the server. The plate comes either from a vehicle picked in SearchCarListActivity, which arrives
 * as a ChooseCarEvent and is stored in selectCarBean, or, once the title's right button has
 * switched on manual mode, from text typed into mCarNoET. The chosen project items are kept as one
 * comma-joined id string. ensure checks the fields, builds a request map whose keys depend on the
 * mode, and sends it only after the user confirms a dialog. Photos taken or picked through the
 * image grid return through onActivityResult and are appended to that grid.
 */
package com.dormelix.role.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.app.Constants;
import com.dormelix.app.RoleEnum;
import com.dormelix.views.ProjectDialog;
import com.yzs.imageshowpickerview.ImageBean;
import com.yzs.imageshowpickerview.ImageShowPickerBean;
import com.yzs.imageshowpickerview.ImageShowPickerListener;
import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.yzs.imageshowpickerview.Loader;
import com.zk.choosePhoto.ChoosePhotoDialog;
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
import com.zk.frame.utils.Utils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RepairTireActivity extends BaseTitleActivity {

    @BindView(R.id.tireYardNameTV)
    TextView mTireYardNameTV;
    @BindView(R.id.tireOwnerTV)
    TextView mTireOwnerTV;
    @BindView(R.id.tireBoyTV)
    TextView mTireBoyTV;
    @BindView(R.id.carNoTV)
    TextView mCarNoTV;
    @BindView(R.id.carNoET)
    EditText mCarNoET;
    @BindView(R.id.carNoIV)
    ImageView mCarNoIV;
    @BindView(R.id.projectView)
    ContentIdentityView mProjectView;
    @BindView(R.id.countET)
    ClearEditText mCountET;
    @BindView(R.id.totalAmountET)
    ClearEditText mTotalAmountET;
    @BindView(R.id.imageShowPickerView)
    ImageShowPickerView mImageShowPickerView;
    @BindView(R.id.remarkET)
    ClearEditText mRemarkET;
    @BindView(R.id.carNoLL)
    LinearLayout mCarNoLL;
    /**
     * Company the repair is filed under. Its company id is sent as tyreCompanyId, and its name,
     * owner and operators fill the header.
     */
    private RoleCompanyItemBean bean;
    /**
     * Vehicle picked in the search screen. It stays null until a ChooseCarEvent arrives, and in
     * list mode ensure refuses to submit while it is null.
     */
    private CarBean selectCarBean;
    /**
     * Comma-joined ids of the chosen project items, for example ids 3 and 7 give "3,7". While it
     * is null or empty, ensure blocks submission.
     */
    private String projectItemIds;

    /**
     * True in manual mode. In that mode the plate is typed by hand and sent as plateNo instead of
     * truckId.
     */
    private boolean isForcePrint = false;

    @Override
    protected void initTitle() {
        setTitle("补胎");
        hideShadow();
        // The launcher must put a RoleCompanyItemBean under this key, because initView2 and ensure
        // dereference bean without a null check.
        bean = (RoleCompanyItemBean) getIntent().getSerializableExtra("roleCompanyItemBean");
        // Applies the starting mode (list mode, since isForcePrint begins false) to the right
        // button and the plate widgets.
        initBtnStatus();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onRightClick() {
        // Each tap flips the mode. selectCarBean is not cleared, so returning to list mode still
        // submits the vehicle chosen earlier.
        isForcePrint = !isForcePrint;
        initBtnStatus();
    }

    /**
     * Shows either the read-only picked plate with its arrow icon or the editable plate field. In
     * manual mode the row is made unclickable so tapping it no longer opens the vehicle search.
     */
    private void initBtnStatus() {
        setRightText(isForcePrint ? "取消" : "手动模式");
        mCarNoTV.setVisibility(isForcePrint ? View.GONE : View.VISIBLE);
        mCarNoET.setVisibility(isForcePrint ? View.VISIBLE : View.GONE);
        mCarNoLL.setClickable(!isForcePrint);
        mCarNoIV.setVisibility(isForcePrint ? View.GONE : View.VISIBLE);
        // On entering manual mode the edit field is pre-filled with the picked plate so it can be
        // corrected rather than retyped. A blank picked plate leaves any earlier typed text in
        // place.
        if (isForcePrint) {
            String carNo = mCarNoTV.getText().toString();
            if (StringUtils.isNotBlank(carNo)) {
                mCarNoET.setText(carNo);
            }
        }
    }

    @Override
    protected void initView2() {
        initImageShowPickerView();
        mTireYardNameTV.setText(bean.getName());
        mTireOwnerTV.setText("胎主：" + bean.getOwnerName());
        mTireBoyTV.setText("胎娃儿：" + bean.getAllOperator());
    }

    /**
     * The view binding routes clicks from all three views here.
     */
    @OnClick({R.id.carNoLL, R.id.projectView, R.id.ensureTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.carNoLL:
                // Opens the vehicle search with the tire-operator role code. The vehicle picked
                // there comes back through onEventMainThread.
                SearchCarListActivity.start(this, RoleEnum.tireBoy.code);
                break;
            case R.id.projectView:
                ProjectDialog projectDialog = new ProjectDialog(this);
                projectDialog.setType(1);
                projectDialog.setSelectListener(new ProjectDialog.SelectListener() {
                    @Override
                    public void onSelect(List<ProjectItemBean> checkMap) {
                        // Each selection replaces the previous one instead of adding to it. Names
                        // and ids are joined with a comma between items and none after the last:
                        // items (3, "Patch") and (7, "Valve") give "Patch,Valve" and "3,7". An
                        // empty selection yields empty strings, which ensure then rejects.
                        projectItemIds = "";
                        String projectName = "";
                        for (int i = 0; i < checkMap.size(); i++) {
                            projectName += checkMap.get(i).getItemName() + (i < checkMap.size() - 1 ? "," : "");
                            projectItemIds += checkMap.get(i).getId() + (i < checkMap.size() - 1 ? "," : "");
                        }
                        mProjectView.setContent(projectName);
                    }
                });
                projectDialog.show();
                break;
            case R.id.ensureTV:
                ensure();
                break;
        }
    }

    /**
     * Checks the plate or vehicle, then the project items, then the total price, and stops with a
     * message at the first failure. Only after all checks pass does it build the request and ask
     * for confirmation.
     */
    private void ensure() {
        String carNo;
        // Manual mode requires a non-blank typed plate. List mode requires a picked vehicle.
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

        if (TextUtils.isEmpty(projectItemIds)) {
            showMessage("请先选择项目");
            return;
        }
        String count = mCountET.getText().toString();
        String totalAmountStr = mTotalAmountET.getText().toString();
        if (TextUtils.isEmpty(totalAmountStr)) {
            showMessage("请输入总价");
            return;
        }
        // The quantity sent is fixed at 1 in both request variants.
        int amount = 1;
        float totalAmount;
        // Accepts anything Float.parseFloat accepts, such as "12.5" or "1e2" (giving 100.0). Text
        // that will not parse, such as "12,5", gets the same prompt as an empty field.
        try {
            totalAmount = Float.parseFloat(totalAmountStr);
        } catch (NumberFormatException e) {
            showMessage("请输入总价");
            return;
        }
        String remark = mRemarkET.getText().toString();

        // Both variants send amount, info, price, tyreCompanyId and items. Manual mode identifies
        // the truck by its plate text; list mode identifies it by truckId.
        HashMap map = new HashMap();
        if (isForcePrint) {
            map.put("amount", amount);
            map.put("info", remark);
            map.put("price", totalAmount);
            map.put("plateNo", carNo);
            map.put("tyreCompanyId", bean.getCompanyId());
            map.put("items", projectItemIds);
        } else {
            map.put("amount", amount);
            map.put("info", remark);
            map.put("price", totalAmount);
            map.put("truckId", selectCarBean.getTruckId());
            map.put("tyreCompanyId", bean.getCompanyId());
            map.put("items", projectItemIds);
        }

        // Nothing is sent until the user confirms, and the dialog wording differs in manual mode.
        // Cancelling does nothing and leaves the form as it was.
        EnsureDialog ensureDialog = new EnsureDialog(this);
        ensureDialog.initWith(isForcePrint ? "确认强制补胎?" : "确认补胎?", new EnsureDialog.ButtonClickListener() {
            @Override
            public void onPositive(EnsureDialog dialog) {
                // On success the screen closes. On error the loading indicator is hidden, the
                // error message is shown, and the form stays open for another attempt.
                showLoading();
                Disposable subscribe = ApiClient.getInstance().getRetrofit().create(Api.class)
                        .repairTire(RequestParamUtil.getRequestBody(map))
                        .compose(RxHelper.handleResult())
                        .subscribe(new MySuccessConsumer<Object>() {
                                       @Override
                                       public void accept(Object result) {
                                           hideLoading();
                                           showMessage("提交成功");
                                           finish();
                                       }
                                   },
                                new MyErrorConsumer<Throwable>() {
                                    @Override
                                    public void _onError(String message) {
                                        hideLoading();
                                        showMessage(message);
                                    }
                                });
                addDisposable(subscribe);
            }

            @Override
            public void onNegative(EnsureDialog dialog) {
            }
        });
        ensureDialog.show();
    }

    /**
     * Wires up the image grid. Tapping the add cell opens the photo-source dialog, whose camera or
     * gallery result comes back through onActivityResult. Delete taps and picture taps do nothing
     * here.
     */
    public void initImageShowPickerView() {
        mImageShowPickerView.setImageLoaderInterface(new Loader());
        mImageShowPickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int position) {
                new ChoosePhotoDialog(RepairTireActivity.this).show();
            }

            @Override
            public void delOnClickListener(int position, int picturePosition) {
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> imageShowPickerBeanList, int position, int picturePosition, GridLayoutManager gridImageManager) {
            }
        });
        mImageShowPickerView.show();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_repair_tire;
    }

    /**
     * Receives the vehicle picked in SearchCarListActivity. Because it also sets the read-only
     * plate text, switching to manual mode afterwards pre-fills that plate.
     */
    @Subscribe
    public void onEventMainThread(ChooseCarEvent event) {
        selectCarBean = event.getCarBean();
        mCarNoTV.setText(selectCarBean.getPlateNo());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled or failed pick adds nothing to the grid.
        if (resultCode == -1) {
            switch (requestCode) {
                // photo taken with the camera
                case 273:
                    // The camera result carries no data, so the image is read from the fixed
                    // location Constants.picPath. Every capture therefore refers to that same
                    // path.
                    mImageShowPickerView.addData(new ImageBean(Constants.picPath));
                    break;
                // photo picked from the gallery
                case 546:
                    List<ImageBean> imageBeampartsList = new ArrayList<>();
                    // The gallery result carries a Uri. Utils.getPath turns it into a file path,
                    // which is then added as a one-item list.
                    Uri data2 = data.getData();
                    String path = Utils.getPath(data2, this);
                    ImageBean imageTwoBean = new ImageBean(path);
                    imageBeampartsList.add(imageTwoBean);
                    mImageShowPickerView.addData(imageBeampartsList);
                    break;
            }
        }
    }

}
