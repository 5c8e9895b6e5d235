/*
 * Shows a read-only summary of the user's identity card, driver licence, driver qualification
 * certificate, vehicle licence and road transport certificate, and submits the licence and vehicle
 * data after the user confirms. The identity card section is fetched from the server when the
 * screen opens. The other four sections come from three Serializable intent extras kept in fields,
 * and submit sends those same objects back. A successful submit chains to a role request whose
 * result is cached before two success events are posted on EventBus and the activity finishes,
 * with one loading indicator spanning both requests.
 */
package com.dormelix.identity.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zk.ensureDialog.EnsureDialog;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.DriverLicenseBean;
import com.zk.frame.bean2.DriverQualificationBean;
import com.zk.frame.bean2.DrivingLicenseBean;
import com.zk.frame.bean2.DrivingLicenseTransportBean;
import com.zk.frame.bean2.DrivingTransportBean;
import com.zk.frame.bean2.RealNameAuthinfoBean;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.event.SubmitDriverAuthSuccessEvent;
import com.zk.frame.event.SubmitDrivingAuthSuccessEvent;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.Utils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Every view field is bound by ButterKnife from act_driver_driving_auth_submit, so each id used
 * here must exist in that layout or binding fails.
 */
public class DriverDrivingAuthSubmitActivity extends BaseTitleActivity {

    /**
     * Identity card section, filled by initRealNameAuthInfo from the server response; sex and the
     * dates are ContentTextView set through setContent, the rest are ContentEditView set through
     * setEditContent.
     */
    @BindView(R.id.idCardNameView)
    ContentEditView mIdCardNameView;
    @BindView(R.id.sexView)
    ContentTextView mSexView;
    @BindView(R.id.idCardNumberView)
    ContentEditView mIdCardNumberView;
    @BindView(R.id.idCardAddressView)
    ContentEditView mIdCardAddressView;
    @BindView(R.id.idCardEthnicView)
    ContentEditView mIdCardEthnicView;
    @BindView(R.id.idCardOrganizationView)
    ContentEditView mIdCardOrganizationView;
    @BindView(R.id.idCardValidateStartTimeView)
    ContentTextView mIdCardValidateStartTimeView;
    @BindView(R.id.idCardValidateEndTimeView)
    ContentTextView mIdCardValidateEndTimeView;
    @BindView(R.id.idCardBirthdayView)
    ContentTextView mIdCardBirthdayView;
    @BindView(R.id.idCardTypeView)
    ContentEditView mIdCardTypeView;
    @BindView(R.id.positivePicIV)
    RoundedImageView mPositivePicIV;
    @BindView(R.id.oppositePicIV)
    RoundedImageView mOppositePicIV;
    @BindView(R.id.takePicWithHandIV2)
    RoundedImageView mTakePicWithHandIV2;
    /**
     * Driver licence section, filled from driverLicenseBean; mDrDutyStatusView shows a label
     * derived from the duty status code rather than the raw value.
     */
    @BindView(R.id.dr_licenseNoView)
    ContentEditView mDrLicenseNoView;
    @BindView(R.id.dr_nameView)
    ContentEditView mDrNameView;
    @BindView(R.id.dr_sexView)
    ContentTextView mDrSexView;
    @BindView(R.id.dr_nationalityView)
    ContentEditView mDrNationalityView;
    @BindView(R.id.dr_addressView)
    ContentEditView mDrAddressView;
    @BindView(R.id.dr_licenseOrganizationView)
    ContentEditView mDrLicenseOrganizationView;
    @BindView(R.id.dr_archiveNoView)
    ContentEditView mDrArchiveNoView;
    @BindView(R.id.dr_carTypeView)
    ContentEditView mDrCarTypeView;
    @BindView(R.id.dr_validateStartTimeView)
    ContentTextView mDrValidateStartTimeView;
    @BindView(R.id.dr_validateEndTimeView)
    ContentTextView mDrValidateEndTimeView;
    @BindView(R.id.dr_birthdayView)
    ContentTextView mDrBirthdayView;
    @BindView(R.id.dr_firstIssueDataView)
    ContentTextView mDrFirstIssueDataView;
    @BindView(R.id.dr_recordNoView)
    ContentEditView mDrRecordNoView;
    @BindView(R.id.dr_dutyStatusView)
    ContentTextView mDrDutyStatusView;
    @BindView(R.id.dr_dutyInfoNoView)
    ContentEditView mDrDutyInfoNoView;
    @BindView(R.id.dr_positivePicIV)
    RoundedImageView mDrPositivePicIV;
    @BindView(R.id.dr_oppositePicIV)
    RoundedImageView mDrOppositePicIV;
    /**
     * Qualification certificate section, filled from driverQualificationBean;
     * mDqValidateStartTimeView is an edit view and receives the exam date.
     */
    @BindView(R.id.dq_licenseOrganizationView)
    ContentEditView mDqLicenseOrganizationView;
    @BindView(R.id.dq_qualificationView)
    ContentEditView mDqQualificationView;
    @BindView(R.id.dq_validateStartTimeView)
    ContentEditView mDqValidateStartTimeView;
    @BindView(R.id.dq_validateEndTimeView)
    ContentTextView mDqValidateEndTimeView;
    @BindView(R.id.dq_positivePicIV)
    RoundedImageView mDqPositivePicIV;
    @BindView(R.id.dq_oppositePicIV)
    RoundedImageView mDqOppositePicIV;
    @BindView(R.id.dq_qualificationNoView)
    ContentEditView mDqQualificationNoView;
    /**
     * Despite the dr_ prefix, this field through mDrIssueDepartView, together with the dv_ views,
     * belongs to the vehicle licence section filled by initDrivingLicenseInfo from getTruckSub().
     */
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
    @BindView(R.id.dv_positivePicIV)
    RoundedImageView mDVPositivePicIV;
    @BindView(R.id.dv_oppositePicIV)
    RoundedImageView mDVOppositePicIV;
    @BindView(R.id.dr_issueDepartView)
    ContentEditView mDrIssueDepartView;
    /**
     * Road transport certificate section, filled by initDrivingTransportInfo from
     * getTransposeSub(); it shows a single photo, the certificate front.
     */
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
    @BindView(R.id.car_businessTypeView)
    ContentEditView mCarBusinessTypeView;
    @BindView(R.id.car_vehicleTypeView)
    ContentEditView mCarVehicleTypeView;
    @BindView(R.id.car_weightView)
    ContentEditView mCarWeightView;
    @BindView(R.id.car_addressView)
    ContentEditView mCarAddressView;
    @BindView(R.id.car_ownNameNoView)
    ContentEditView mCarOwnNameNoView;
    @BindView(R.id.car_shapeSizeView)
    ContentEditView mCarShapeSizeView;

    /**
     * Set once in initData from intent extras and read again in submit, which sends these same
     * instances, so what is displayed and what is submitted come from the same objects.
     */
    DriverLicenseBean driverLicenseBean;
    DriverQualificationBean driverQualificationBean;
    DrivingLicenseTransportBean drivingLicenseTransportBean;

    @Override
    protected void initTitle() {
        // The title reads "driver & vehicle owner certification".
        setTitle("驾驶员&车主认证");
    }

    @Override
    protected void initData() {
        // All three extras must be supplied with these bean types, since the init methods below
        // call getters on these fields directly and a wrong type fails the cast here.
        driverLicenseBean = (DriverLicenseBean) getIntent().getSerializableExtra("driverLicenseData");
        driverQualificationBean = (DriverQualificationBean) getIntent().getSerializableExtra("driverQualificationData");
        drivingLicenseTransportBean = (DrivingLicenseTransportBean) getIntent().getSerializableExtra("drivingLicenseTransportData");
        // Logs each bean as JSON through Utils.s; Gson prints a null bean as the text null.
        Utils.s("DriverLicenseBean=" + new Gson().toJson(driverLicenseBean));
        Utils.s("DriverQualificationBean=" + new Gson().toJson(driverQualificationBean));
        Utils.s("DrivingLicenseTransportBean=" + new Gson().toJson(drivingLicenseTransportBean));
        // The identity section is loaded asynchronously and can fill in after the four sections
        // below, which are populated synchronously from the extras.
        initRealNameAuthInfo();
        initDriverInfo();
        initQualificationInfo();
        initDrivingLicenseInfo();
        initDrivingTransportInfo();
        // Called last, after the synchronous setters, with the root view whose id is layout.
        AppUtils.getInstance().forbiddenEditText(findViewById(R.id.layout));
    }

    private void initRealNameAuthInfo() {
        // The hand-held photo view is made visible before the request, whatever the response turns
        // out to be.
        mTakePicWithHandIV2.setVisibility(View.VISIBLE);
        // The response is unwrapped by RxHelper.handleResult before reaching the consumers, and
        // the subscription is registered through the base class's addDisposable.
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .getRealNameAuthInfo()
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<RealNameAuthinfoBean>() {
                    @Override
                    public void accept(RealNameAuthinfoBean realNameAuthinfoBean) {
                        // Loads the front, back and hand-held photos named in the response through
                        // AppUtils.loadPic.
                        AppUtils.getInstance().loadPic(DriverDrivingAuthSubmitActivity.this, mPositivePicIV, realNameAuthinfoBean.getFrontPicture());
                        AppUtils.getInstance().loadPic(DriverDrivingAuthSubmitActivity.this, mOppositePicIV, realNameAuthinfoBean.getBackPicture());
                        AppUtils.getInstance().loadPic(DriverDrivingAuthSubmitActivity.this, mTakePicWithHandIV2, realNameAuthinfoBean.getHandPicture());
                        mIdCardNameView.setEditContent(realNameAuthinfoBean.getName());
                        mSexView.setContent(realNameAuthinfoBean.getSex());
                        mIdCardNumberView.setEditContent(realNameAuthinfoBean.getNo());
                        mIdCardAddressView.setEditContent(realNameAuthinfoBean.getAddress());
                        mIdCardEthnicView.setEditContent(realNameAuthinfoBean.getEthnic());
                        mIdCardOrganizationView.setEditContent(realNameAuthinfoBean.getOrganization());
                        mIdCardValidateStartTimeView.setContent(realNameAuthinfoBean.getValidFrom());
                        mIdCardValidateEndTimeView.setContent(realNameAuthinfoBean.getValidTo());
                        mIdCardBirthdayView.setContent(realNameAuthinfoBean.getBirthday());
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String code) {
                        // On failure only a message is shown; the identity fields stay empty and
                        // the rest of the screen, including the submit button, stays usable.
                        showMessage(code);
                    }
                }));
    }

    /**
     * Fills the driver licence section entirely from the intent extra, with no network call.
     */
    private void initDriverInfo() {
        AppUtils.getInstance().loadPic(this, mDrPositivePicIV, driverLicenseBean.getFrontPicture());
        AppUtils.getInstance().loadPic(this, mDrOppositePicIV, driverLicenseBean.getBackPicture());
        mDrLicenseNoView.setEditContent(driverLicenseBean.getLicenseNo());
        mDrNameView.setEditContent(driverLicenseBean.getName());
        mDrSexView.setContent(driverLicenseBean.getSex());
        mDrNationalityView.setEditContent(driverLicenseBean.getNationality());
        mDrAddressView.setEditContent(driverLicenseBean.getAddress());
        mDrLicenseOrganizationView.setEditContent(driverLicenseBean.getIssueDepart());
        mDrBirthdayView.setContent(driverLicenseBean.getBirthday());
        mDrFirstIssueDataView.setContent(driverLicenseBean.getFirstIssueDate());
        mDrCarTypeView.setEditContent(driverLicenseBean.getTypes());
        mDrValidateStartTimeView.setContent(driverLicenseBean.getValidFrom());
        mDrValidateEndTimeView.setContent(driverLicenseBean.getValidTo());
        mDrArchiveNoView.setEditContent(driverLicenseBean.getArchiveNo());
        mDrRecordNoView.setEditContent(driverLicenseBean.getRecord());
        // A duty status of 1 shows 在岗 (on duty); 0, or any other value, shows 待岗 (awaiting duty).
        mDrDutyStatusView.setContent(driverLicenseBean.getDutyStatus() == 1 ? "在岗" : "待岗");
        mDrDutyInfoNoView.setEditContent(driverLicenseBean.getDutyInfo());
    }

    /**
     * Fills the qualification section from its extra; the exam date goes into the view bound as
     * the validity start.
     */
    private void initQualificationInfo() {
        AppUtils.getInstance().loadPic(this, mDqPositivePicIV, driverQualificationBean.getFrontPicture());
        AppUtils.getInstance().loadPic(this, mDqOppositePicIV, driverQualificationBean.getBackPicture());
        mDqQualificationNoView.setEditContent(driverQualificationBean.getLicenseNo());
        mDqQualificationView.setEditContent(driverQualificationBean.getTypes());
        mDqLicenseOrganizationView.setEditContent(driverQualificationBean.getIssueDepart());
        mDqValidateStartTimeView.setEditContent(driverQualificationBean.getExamDate());
        mDqValidateEndTimeView.setContent(driverQualificationBean.getValidTo());
    }

    private void initDrivingLicenseInfo() {
        // The vehicle licence data is the truckSub part of the combined bean, the same object
        // submit sends under truckSub.
        DrivingLicenseBean drivingLicenseBean = drivingLicenseTransportBean.getTruckSub();
        AppUtils.getInstance().loadPic(this, mDVPositivePicIV, drivingLicenseBean.getPic1());
        AppUtils.getInstance().loadPic(this, mDVOppositePicIV, drivingLicenseBean.getPic2());
        mDrCarNoView.setEditContent(drivingLicenseBean.getPlateNo());
        mDrVehicleTypeView.setEditContent(drivingLicenseBean.getVehicleType());
        mDrOwnerNameView.setEditContent(drivingLicenseBean.getOwner());
        mDVAddressView.setEditContent(drivingLicenseBean.getAddress());
        mDrUseCharacterView.setEditContent(drivingLicenseBean.getUseCharacter());
        mDrModelView.setEditContent(drivingLicenseBean.getModel());
        mDrVinView.setEditContent(drivingLicenseBean.getVin());
        mDrEngineNoView.setEditContent(drivingLicenseBean.getEngineNo());
        mDrRegisterDateView.setContent(drivingLicenseBean.getRegisterDate());
        mDrIssueDateView.setContent(drivingLicenseBean.getIssueDate());
        mDvArchiveNoView.setEditContent(drivingLicenseBean.getArchiveNo());
        // Numeric getters become text by concatenating an empty string, so the view shows the
        // number as Java's string conversion prints it, e.g. 5 becomes "5".
        mDrCapacityView.setEditContent(drivingLicenseBean.getCapacity() + "");
        mDrTotalWeightView.setEditContent(drivingLicenseBean.getTotalWeight() + "");
        mDrCurbWeightView.setEditContent(drivingLicenseBean.getCurbWeight() + "");
        mDrLoadWeightView.setEditContent(drivingLicenseBean.getLoadWeight() + "");
        mDrShapeSizeView.setEditContent(drivingLicenseBean.getShapeSize());
        mDrTollWeightView.setEditContent(drivingLicenseBean.getTollWeight() + "");
        mDrRemarksView.setEditContent(drivingLicenseBean.getRemarks());
        mDrMaintainRecView.setEditContent(drivingLicenseBean.getMaintainRec());
        mDrIssueDepartView.setEditContent(drivingLicenseBean.getIssueDepart());
    }

    private void initDrivingTransportInfo() {
        // The transport certificate is the transposeSub part of the combined bean, also sent by
        // submit as it is.
        DrivingTransportBean drivingTransportBean = drivingLicenseTransportBean.getTransposeSub();
        AppUtils.getInstance().loadPic(this, mCarPicPositivePicIV, drivingTransportBean.getCertPic1());
        mCarPlateNoView.setEditContent(drivingTransportBean.getPlateNo());
        mCarCertNoView.setEditContent(drivingTransportBean.getCertNo());
        mCarLicenseNoView.setEditContent(drivingTransportBean.getLicenseNo());
        mCarColorView.setEditContent(drivingTransportBean.getColor());
        mCarOwnNameNoView.setEditContent(drivingTransportBean.getOwnName());
        mCarAddressView.setEditContent(drivingTransportBean.getAddress());
        mCarBusinessTypeView.setEditContent(drivingTransportBean.getBusinessType());
        mCarVehicleTypeView.setEditContent(drivingTransportBean.getVehicleType());
        // Unlike the vehicle licence weights above, this weight is passed to setEditContent
        // without string conversion.
        mCarWeightView.setEditContent(drivingTransportBean.getWeight());
        mCarShapeSizeView.setEditContent(drivingTransportBean.getShapeSize());
    }

    /**
     * Supplies the layout that the ButterKnife bindings above refer to.
     */
    @Override
    protected int getLayoutId2() {
        return R.layout.act_driver_driving_auth_submit;
    }

    /**
     * Left empty; all view setup happens in initData.
     */
    @Override
    protected void initView2() {

    }


    /**
     * Tapping submit only opens a confirmation dialog; submit runs from onPositive, and onNegative
     * does nothing here.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        EnsureDialog ensureDialog = new EnsureDialog(this);
        // The prompt reads "Confirm submission?".
        ensureDialog.initWith("确认提交？", new EnsureDialog.ButtonClickListener() {
            @Override
            public void onPositive(EnsureDialog dialog) {
                submit();
            }

            @Override
            public void onNegative(EnsureDialog dialog) {

            }
        });
        ensureDialog.show();
    }

    /**
     * Builds a nested body: createDriverEntitleSub holds the qualification bean under
     * createEntitleLicenseSub and the driver licence bean under driverLicenseCreateSub, while
     * createTruckTranspose holds the transport bean under transposeSub and the vehicle licence
     * bean under truckSub.
     */
    private void submit() {
        Map<String, Object> requestMap = new HashMap<>();

        Map<String, Object> driverAuthMap = new HashMap<>();
        driverAuthMap.put("createEntitleLicenseSub", driverQualificationBean);
        driverAuthMap.put("driverLicenseCreateSub", driverLicenseBean);

        requestMap.put("createDriverEntitleSub", driverAuthMap);

        Map<String, Object> drivingAuthMap = new HashMap<>();
        drivingAuthMap.put("transposeSub", drivingLicenseTransportBean.getTransposeSub());
        drivingAuthMap.put("truckSub", drivingLicenseTransportBean.getTruckSub());
        requestMap.put("createTruckTranspose", drivingAuthMap);
        // Loading is not hidden when this request succeeds; getRole hides it, so both requests
        // show as one operation, while this request's error path hides it itself.
        showLoading();
        addDisposable(ApiClient.getInstance().getRetrofit()
                .create(Api.class)
                .submitDriverDrivingAuth(RequestParamUtil.getRequestBody(requestMap))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object object) {
                        // The submit response body is ignored; success only chains to getRole.
                        getRole();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        hideLoading();
                        showMessage(error);
                    }
                }));
    }

    /**
     * Refreshes the user's role after a successful submit; the success message is shown only here,
     * so if this request fails the user sees its error and stays on the screen even though the
     * submission was accepted.
     */
    private void getRole() {
        addDisposable(ApiClient.getInstance().getRetrofit()
                .create(Api.class)
                .userRole()
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        hideLoading();
                        showMessage("提交成功");
                        // A null result from parseBean skips caching, but the events are still
                        // posted and the activity still finishes.
                        UserRoleBean userRoleBean = ParseUtils.parseBean(jsonObject.toString(), UserRoleBean.class);
                        if (userRoleBean != null) {
                            AppUtils.getInstance().cacheUserInfo(userRoleBean);
                        }
                        // Two events are posted, the driver one first, because this screen submits
                        // driver and vehicle data together and listeners for either kind need
                        // notifying.
                        EventBus.getDefault().post(new SubmitDriverAuthSuccessEvent());
                        EventBus.getDefault().post(new SubmitDrivingAuthSuccessEvent());
                        finish();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        // Hides the loading indicator that submit showed, leaving the screen open.
                        hideLoading();
                        showMessage(error);
                    }
                }));
    }
}
