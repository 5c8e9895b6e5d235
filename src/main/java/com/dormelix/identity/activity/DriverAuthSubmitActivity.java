/*
 * Shows a summary of three credentials before a driver's authentication is submitted: ID-card data
 * fetched from the server, plus driver-licence and driver-qualification beans passed in through
 * the launching Intent. initData reads the two beans and fills their views straight away, while
 * the ID-card section is filled only when the getRealNameAuthInfo response arrives. Tapping nextTV
 * opens a confirmation dialog. Confirming sends both beans in one request, and on success a second
 * request reloads the user role, caches it, posts SubmitDriverAuthSuccessEvent and closes the
 * screen. The two beans are the only state shared between loading and submitting, so they must be
 * set before submit runs.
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
import com.zk.frame.bean2.RealNameAuthinfoBean;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.event.SubmitDriverAuthSuccessEvent;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.Utils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户认证提交界面
 */

public class DriverAuthSubmitActivity extends BaseTitleActivity {

    @Override
    protected void initTitle() {
        setTitle("驾驶员认证");

    }

    /**
     * ID-card views, filled from the server response in initRealNameAuthInfo.
     */
    @BindView(R.id.positivePicIV)
    RoundedImageView mPositivePicIV;
    @BindView(R.id.oppositePicIV)
    RoundedImageView mOppositePicIV;
    @BindView(R.id.idCardNameView)
    ContentEditView mIdCardNameView;
    @BindView(R.id.sexView)
    ContentTextView mSexView;
    @BindView(R.id.idCardEthnicView)
    ContentEditView mIdCardEthnicView;
    @BindView(R.id.idCardTypeView)
    ContentEditView mIdCardTypeView;
    @BindView(R.id.idCardNumberView)
    ContentEditView mIdCardNumberView;
    @BindView(R.id.idCardAddressView)
    ContentEditView mIdCardAddressView;
    @BindView(R.id.idCardOrganizationView)
    ContentEditView mIdCardOrganizationView;
    @BindView(R.id.idCardValidateStartTimeView)
    ContentTextView mIdCardValidateStartTimeView;
    @BindView(R.id.idCardValidateEndTimeView)
    ContentTextView mIdCardValidateEndTimeView;
    @BindView(R.id.idCardBirthdayView)
    ContentTextView mIdCardBirthdayView;
    @BindView(R.id.takePicWithHandIV2)
    RoundedImageView mTakePicWithHandIV2;
    /**
     * Driver-licence views, filled from driverLicenseBean in initDriverInfo.
     */
    @BindView(R.id.dr_positivePicIV)
    RoundedImageView mDrPositivePicIV;
    @BindView(R.id.dr_oppositePicIV)
    RoundedImageView mDrOppositePicIV;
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
    @BindView(R.id.dr_birthdayView)
    ContentTextView mDrBirthdayView;
    @BindView(R.id.dr_firstIssueDataView)
    ContentTextView mDrFirstIssueDataView;
    @BindView(R.id.dr_carTypeView)
    ContentEditView mDrCarTypeView;
    @BindView(R.id.dr_validateStartTimeView)
    ContentTextView mDrValidateStartTimeView;
    @BindView(R.id.dr_validateEndTimeView)
    ContentTextView mDrValidateEndTimeView;
    @BindView(R.id.dr_archiveNoView)
    ContentEditView mDrArchiveNoView;
    @BindView(R.id.dr_recordNoView)
    ContentEditView mDrRecordNoView;
    @BindView(R.id.dr_dutyStatusView)
    ContentTextView mDrDutyStatusView;
    @BindView(R.id.dr_dutyInfoNoView)
    ContentEditView mDrDutyInfoNoView;
    /**
     * Driver-qualification views, filled from driverQualificationBean in initQualificationInfo.
     */
    @BindView(R.id.dq_positivePicIV)
    RoundedImageView mDqPositivePicIV;
    @BindView(R.id.dq_oppositePicIV)
    RoundedImageView mDqOppositePicIV;
    @BindView(R.id.dq_qualificationNoView)
    ContentEditView mDqQualificationNoView;
    @BindView(R.id.dq_qualificationView)
    ContentEditView mDqQualificationView;
    @BindView(R.id.dq_licenseOrganizationView)
    ContentEditView mDqLicenseOrganizationView;
    @BindView(R.id.dq_validateStartTimeView)
    ContentEditView mDqValidateStartTimeView;
    @BindView(R.id.dq_validateEndTimeView)
    ContentTextView mDqValidateEndTimeView;


    /**
     * Set from the Intent in initData and used both to fill the views and, unchanged, as the
     * submit payload; values typed into the views are never read back into these beans.
     */
    DriverLicenseBean driverLicenseBean;
    DriverQualificationBean driverQualificationBean;

    @Override
    protected void initData() {
        // Both extras must be present: a missing key gives null here, and initDriverInfo and
        // initQualificationInfo then call getters on it with no null check, throwing
        // NullPointerException during initData. An extra of another type fails the cast with
        // ClassCastException.
        driverLicenseBean = (DriverLicenseBean) getIntent().getSerializableExtra("driverLicenseData");
        driverQualificationBean = (DriverQualificationBean) getIntent().getSerializableExtra("driverQualificationData");

        Utils.s("DriverLicenseBean=" + new Gson().toJson(driverLicenseBean));
        Utils.s("DriverQualificationBean=" + new Gson().toJson(driverQualificationBean));

        // The ID-card section depends on a server response, whereas the licence and qualification
        // sections below are filled directly from the beans already in memory.
        initRealNameAuthInfo();
        initDriverInfo();
        initQualificationInfo();

        // Applied to the root view with id layout, after all three sections have been set up.
        AppUtils.getInstance().forbiddenEditText(findViewById(R.id.layout));
    }

    private void initRealNameAuthInfo() {
        // Made visible before the request is sent, so the view shows whether or not the request
        // succeeds.
        mTakePicWithHandIV2.setVisibility(View.VISIBLE);
        addDisposable(ApiClient.getInstance().getRetrofit()
                .create(Api.class)
                .getRealNameAuthInfo()
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<RealNameAuthinfoBean>() {
                    @Override
                    public void accept(RealNameAuthinfoBean bean) {
                        // Each response field goes into its matching view; on a failed request
                        // none of these run and only the error text is shown.
                        AppUtils.getInstance().loadPic(DriverAuthSubmitActivity.this, mPositivePicIV, bean.getFrontPicture());
                        AppUtils.getInstance().loadPic(DriverAuthSubmitActivity.this, mOppositePicIV, bean.getBackPicture());
                        AppUtils.getInstance().loadPic(DriverAuthSubmitActivity.this, mTakePicWithHandIV2, bean.getHandPicture());

                        mIdCardNameView.setEditContent(bean.getName());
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
                    public void _onError(String error) {
                        showMessage(error);
                    }
                }));

    }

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
        // Only a dutyStatus of exactly 1 shows 在岗; 0, 2 or any other value shows 待岗.
        mDrDutyStatusView.setContent(driverLicenseBean.getDutyStatus() == 1 ? "在岗" : "待岗");
        mDrDutyInfoNoView.setEditContent(driverLicenseBean.getDutyInfo());
    }

    private void initQualificationInfo() {
        AppUtils.getInstance().loadPic(this, mDqPositivePicIV, driverQualificationBean.getFrontPicture());
        AppUtils.getInstance().loadPic(this, mDqOppositePicIV, driverQualificationBean.getBackPicture());
        mDqQualificationNoView.setEditContent(driverQualificationBean.getLicenseNo());
        mDqQualificationView.setEditContent(driverQualificationBean.getTypes());
        mDqLicenseOrganizationView.setEditContent(driverQualificationBean.getIssueDepart());
        // The qualification's exam date is shown in the view named for the validity start time.
        mDqValidateStartTimeView.setEditContent(driverQualificationBean.getExamDate());
        mDqValidateEndTimeView.setContent(driverQualificationBean.getValidTo());
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_driver_auth_submit;
    }

    @Override
    protected void initView2() {

    }


    /**
     * Bound to nextTV. Submission happens only through the dialog's positive button; the negative
     * handler does nothing of its own.
     */
    @OnClick(R.id.nextTV)
    public void onViewClicked() {
        EnsureDialog dialog = new EnsureDialog(this);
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
        // The map keys name the two parts of the request body built by
        // RequestParamUtil.getRequestBody: the qualification bean goes under
        // createEntitleLicenseSub and the licence bean under driverLicenseCreateSub, both exactly
        // as received from the Intent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("createEntitleLicenseSub", driverQualificationBean);
        map.put("driverLicenseCreateSub", driverLicenseBean);

        // The loading indicator stays up across this request and the getRole request that follows
        // it. Each error path hides it, and on success it is hidden only inside getRole.
        showLoading();
        addDisposable(ApiClient.getInstance().getRetrofit()
                .create(Api.class)
                .submitDriverAuth(RequestParamUtil.getRequestBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // A successful submit is not the end of the flow: the role is reloaded
                        // before the success message is shown and the screen closes.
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

    private void getRole() {
        addDisposable(ApiClient.getInstance().getRetrofit()
                .create(Api.class)
                .userRole()
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        // Reached only after both submitDriverAuth and userRole have succeeded.
                        hideLoading();
                        showMessage("提交成功");
                        // If parsing returns null, caching is skipped, but the success event is
                        // still posted and the screen still closes.
                        UserRoleBean bean = ParseUtils.parseBean(jsonObject.toString(), UserRoleBean.class);
                        if (bean != null)
                            AppUtils.getInstance().cacheUserInfo(bean);

                        // Posted before finish, so subscribers learn of the submission as this
                        // screen closes.
                        EventBus.getDefault().post(new SubmitDriverAuthSuccessEvent());

                        finish();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        // This failure comes after the server has already accepted the submission.
                        // The screen stays open with the error shown, and tapping nextTV again
                        // repeats submitDriverAuth.
                        hideLoading();
                        showMessage(error);
                    }
                }));
    }
}
