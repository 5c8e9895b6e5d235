/*
 * Shows a read-only summary of a vehicle-owner authentication before it is submitted. The ID card
 * section is fetched from the server, while the license and transport sections come from a
 * DrivingLicenseTransportBean passed in the intent. Tapping the next button opens a confirmation
 * dialog, and confirming sends the same bean to submitDrivingAuth. On success the user role is
 * re-fetched and cached, a SubmitDrivingAuthSuccessEvent is posted, and the screen finishes. One
 * loading indicator spans both requests: submit shows it, and whichever request ends the chain
 * hides it.
 */
package com.dormelix.identity.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.utils.AppUtils;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zk.ensureDialog.EnsureDialog;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.DrivingLicenseBean;
import com.zk.frame.bean2.DrivingLicenseTransportBean;
import com.zk.frame.bean2.DrivingTransportBean;
import com.zk.frame.bean2.RealNameAuthinfoBean;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.event.SubmitDrivingAuthSuccessEvent;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import org.greenrobot.eventbus.EventBus;

public class DrivingAuthSubmitActivity extends BaseTitleActivity {

    @BindView(R.id.positivePicIV)
    RoundedImageView mPositivePicIV;
    @BindView(R.id.oppositePicIV)
    RoundedImageView mOppositePicIV;
    @BindView(R.id.takePicWithHandIV2)
    RoundedImageView mTakePicWithHandIV2;
    @BindView(R.id.idCardNameView)
    ContentEditView mIdCardNameView;
    @BindView(R.id.sexView)
    ContentTextView mSexView;
    @BindView(R.id.idCardAddressView)
    ContentEditView mIdCardAddressView;
    @BindView(R.id.idCardNumberView)
    ContentEditView mIdCardNumberView;
    @BindView(R.id.idCardEthnicView)
    ContentEditView mIdCardEthnicView;
    @BindView(R.id.idCardTypeView)
    ContentEditView mIdCardTypeView;
    @BindView(R.id.idCardOrganizationView)
    ContentEditView mIdCardOrganizationView;
    @BindView(R.id.idCardValidateStartTimeView)
    ContentTextView mIdCardValidateStartTimeView;
    @BindView(R.id.idCardValidateEndTimeView)
    ContentTextView mIdCardValidateEndTimeView;
    @BindView(R.id.idCardBirthdayView)
    ContentTextView mIdCardBirthdayView;
    @BindView(R.id.car_pic_positivePicIV)
    RoundedImageView mCarPicPositivePicIV;
    @BindView(R.id.car_plateNoView)
    ContentEditView mCarPlateNoView;
    @BindView(R.id.car_certNoView)
    ContentEditView mCarCertNoView;
    @BindView(R.id.car_licenseNoView)
    ContentEditView mCarLicenseNoView;
    @BindView(R.id.car_colorView)
    ContentEditView mCarColorView;
    @BindView(R.id.car_ownNameNoView)
    ContentEditView mCarOwnNameNoView;
    @BindView(R.id.car_addressView)
    ContentEditView mCarAddressView;
    @BindView(R.id.car_businessTypeView)
    ContentEditView mCarBusinessTypeView;
    @BindView(R.id.car_vehicleTypeView)
    ContentEditView mCarVehicleTypeView;
    @BindView(R.id.car_weightView)
    ContentEditView mCarWeightView;
    @BindView(R.id.car_shapeSizeView)
    ContentEditView mCarShapeSizeView;
    @BindView(R.id.dv_positivePicIV)
    RoundedImageView mDVPositivePicIV;
    @BindView(R.id.dv_oppositePicIV)
    RoundedImageView mDVOppositePicIV;
    @BindView(R.id.dr_carNoView)
    ContentEditView mDrCarNoView;
    @BindView(R.id.dr_vehicleTypeView)
    ContentEditView mDrVehicleTypeView;
    @BindView(R.id.dr_ownerNameView)
    ContentEditView mDrOwnerNameView;
    @BindView(R.id.dv_addressView)
    ContentEditView mDVAddressView;
    @BindView(R.id.dr_useCharacterView)
    ContentEditView mDrUseCharacterView;
    @BindView(R.id.dr_modelView)
    ContentEditView mDrModelView;
    @BindView(R.id.dr_vinView)
    ContentEditView mDrVinView;
    @BindView(R.id.dr_engineNoView)
    ContentEditView mDrEngineNoView;
    @BindView(R.id.dr_registerDateView)
    ContentTextView mDrRegisterDateView;
    @BindView(R.id.dr_issueDateView)
    ContentTextView mDrIssueDateView;
    @BindView(R.id.dv_archiveNoView)
    ContentEditView mDvArchiveNoView;
    @BindView(R.id.dr_capacityView)
    ContentEditView mDrCapacityView;
    @BindView(R.id.dr_totalWeightView)
    ContentEditView mDrTotalWeightView;
    @BindView(R.id.dr_curbWeightView)
    ContentEditView mDrCurbWeightView;
    @BindView(R.id.dr_loadWeightView)
    ContentEditView mDrLoadWeightView;
    @BindView(R.id.dr_shapeSizeView)
    ContentEditView mDrShapeSizeView;
    @BindView(R.id.dr_tollWeightView)
    ContentEditView mDrTollWeightView;
    @BindView(R.id.dr_remarksView)
    ContentEditView mDrRemarksView;
    @BindView(R.id.dr_maintainRecView)
    ContentEditView mDrMaintainRecView;
    @BindView(R.id.dr_issueDepartView)
    ContentEditView mDrIssueDepartView;
    /**
     * Read from the intent in initView2 and used both to fill the views and as the submit body.
     * The extra must be present with both sub-beans, because the two init methods dereference them
     * without checks.
     */
    private DrivingLicenseTransportBean drivingLicenseTransportBean;

    @Override
    protected void initTitle() {
        // The extra defaults to false, so an intent without isAddCar gets the second title.
        if (getIntent().getBooleanExtra("isAddCar", false)) {
            setTitle("添加车辆");
        } else {
            setTitle("车主认证");
        }
    }

    @Override
    protected void initView2() {
        drivingLicenseTransportBean = (DrivingLicenseTransportBean) getIntent().getSerializableExtra("drivingLicenseTransportData");
        // This request is asynchronous, so the ID section fills in later; the two calls after it
        // fill their sections at once from the intent bean.
        initRealNameAuthInfo();
        initDrivingLicenseInfo();
        initDrivingTransportInfo();
        AppUtils.getInstance().forbiddenEditText(findViewById(R.id.layout));
    }

    private void initRealNameAuthInfo() {
        // The hand-held photo view is made visible before its picture is loaded in the callback.
        mTakePicWithHandIV2.setVisibility(View.VISIBLE);
        // handleResult unwraps the server response; on an error only a message is shown, and the
        // ID section stays empty.
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .getRealNameAuthInfo()
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<RealNameAuthinfoBean>() {
                    @Override
                    public void accept(RealNameAuthinfoBean bean) {
                        AppUtils.getInstance().loadPic(DrivingAuthSubmitActivity.this, mPositivePicIV, bean.getFrontPicture());
                        AppUtils.getInstance().loadPic(DrivingAuthSubmitActivity.this, mOppositePicIV, bean.getBackPicture());
                        AppUtils.getInstance().loadPic(DrivingAuthSubmitActivity.this, mTakePicWithHandIV2, bean.getHandPicture());
                        mIdCardNameView.setEditContent(bean.getName());
                        // Sex, validity dates and birthday are ContentTextView fields and take
                        // setContent; the rest are edit views and take setEditContent.
                        mSexView.setContent(bean.getSex());
                        mIdCardNumberView.setEditContent(bean.getNo());
                        mIdCardAddressView.setEditContent(bean.getAddress());
                        mIdCardEthnicView.setEditContent(bean.getEthnic());
                        mIdCardOrganizationView.setEditContent(bean.getOrganization());
                        mIdCardValidateStartTimeView.setContent(bean.getValidFrom());
                        mIdCardValidateEndTimeView.setContent(bean.getValidTo());
                        mIdCardBirthdayView.setContent(bean.getBirthday());
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String message) {
                        showMessage(message);
                    }
                }));
    }

    private void initDrivingLicenseInfo() {
        // The truck sub-bean fills the driving license section, including both license photos.
        DrivingLicenseBean truckSub = drivingLicenseTransportBean.getTruckSub();
        AppUtils.getInstance().loadPic(this, mDVPositivePicIV, truckSub.getPic1());
        AppUtils.getInstance().loadPic(this, mDVOppositePicIV, truckSub.getPic2());
        mDrCarNoView.setEditContent(truckSub.getPlateNo());
        mDrVehicleTypeView.setEditContent(truckSub.getVehicleType());
        mDrOwnerNameView.setEditContent(truckSub.getOwner());
        mDVAddressView.setEditContent(truckSub.getAddress());
        mDrUseCharacterView.setEditContent(truckSub.getUseCharacter());
        mDrModelView.setEditContent(truckSub.getModel());
        mDrVinView.setEditContent(truckSub.getVin());
        mDrEngineNoView.setEditContent(truckSub.getEngineNo());
        mDrRegisterDateView.setContent(truckSub.getRegisterDate());
        mDrIssueDateView.setContent(truckSub.getIssueDate());
        mDvArchiveNoView.setEditContent(truckSub.getArchiveNo());
        // Appending an empty string turns each value into its string form, for example 2 becomes
        // "2", because setEditContent is given text.
        mDrCapacityView.setEditContent(truckSub.getCapacity() + "");
        mDrTotalWeightView.setEditContent(truckSub.getTotalWeight() + "");
        mDrCurbWeightView.setEditContent(truckSub.getCurbWeight() + "");
        mDrLoadWeightView.setEditContent(truckSub.getLoadWeight() + "");
        mDrShapeSizeView.setEditContent(truckSub.getShapeSize());
        mDrTollWeightView.setEditContent(truckSub.getTollWeight() + "");
        mDrRemarksView.setEditContent(truckSub.getRemarks());
        mDrMaintainRecView.setEditContent(truckSub.getMaintainRec());
        mDrIssueDepartView.setEditContent(truckSub.getIssueDepart());
    }

    private void initDrivingTransportInfo() {
        // The transport sub-bean fills the vehicle certificate section, which has only one photo.
        DrivingTransportBean transposeSub = drivingLicenseTransportBean.getTransposeSub();
        AppUtils.getInstance().loadPic(this, mCarPicPositivePicIV, transposeSub.getCertPic1());
        mCarPlateNoView.setEditContent(transposeSub.getPlateNo());
        mCarCertNoView.setEditContent(transposeSub.getCertNo());
        mCarLicenseNoView.setEditContent(transposeSub.getLicenseNo());
        mCarColorView.setEditContent(transposeSub.getColor());
        mCarOwnNameNoView.setEditContent(transposeSub.getOwnName());
        mCarAddressView.setEditContent(transposeSub.getAddress());
        mCarBusinessTypeView.setEditContent(transposeSub.getBusinessType());
        mCarVehicleTypeView.setEditContent(transposeSub.getVehicleType());
        mCarWeightView.setEditContent(transposeSub.getWeight());
        mCarShapeSizeView.setEditContent(transposeSub.getShapeSize());
    }

    /**
     * ButterKnife binds this to the next button; the view itself is not needed, so the method
     * takes no argument.
     */
    @OnClick(R.id.nextTV)
    public void onViewClicked() {
        EnsureDialog dialog = new EnsureDialog(this);
        // Only the positive button calls submit; the negative callback is empty, so cancelling
        // leaves the screen as it is.
        dialog.initWith("确认提交？", new EnsureDialog.ButtonClickListener() {
            @Override
            public void onPositive(EnsureDialog dialog) {
                submit();
            }

            @Override
            public void onNegative(EnsureDialog dialog) {

            }
        });
        dialog.show();
    }

    private void submit() {
        // The loading indicator is not hidden on success here. It stays up through getRole and is
        // hidden by getRole's handlers or by the error branch below.
        showLoading();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .submitDrivingAuth(RequestParamUtil.getRequestBody(drivingLicenseTransportBean))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The response body is ignored; success only moves on to refreshing the
                        // role, which ends the flow.
                        getRole();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String message) {
                        // The indicator is hidden before the message so the user can act again and
                        // resubmit.
                        hideLoading();
                        showMessage(message);
                    }
                }));
    }

    private void getRole() {
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .userRole()
                .compose(RxHelper.<JsonObject>handleResult())
                .subscribe(new MySuccessConsumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) {
                        // This is the success end of the chain, so the indicator shown in submit
                        // is hidden here.
                        hideLoading();
                        showMessage("提交成功");
                        // If parsing returns null, caching is skipped, but the event is still
                        // posted and the screen still finishes, so the submission counts as done
                        // even without fresh role data.
                        UserRoleBean bean = ParseUtils.parseBean(object.toString(), UserRoleBean.class);
                        if (bean != null) {
                            AppUtils.getInstance().cacheUserInfo(bean);
                        }
                        // Posted before finish so that subscribers can react to the new
                        // authentication state.
                        EventBus.getDefault().post(new SubmitDrivingAuthSuccessEvent());
                        finish();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String message) {
                        // When the role fetch fails after a successful submit, the screen stays
                        // open and shows only the error.
                        hideLoading();
                        showMessage(message);
                    }
                }));
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_driving_auth_submit;
    }

    /**
     * Left empty because all loading happens in initView2.
     */
    @Override
    protected void initData() {
    }
}
