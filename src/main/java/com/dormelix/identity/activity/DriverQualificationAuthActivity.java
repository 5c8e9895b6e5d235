/*
 * Takes two certificate photos through the OCR library's camera screen and uploads each to get a
 * numeric id. The user types the remaining fields and picks the two dates from one shared picker.
 * onViewClicked routes every tap, and selectViewID tells the picker's callback which date row to
 * fill. onActivityResult hands a taken photo to upLoadPic, which stores the returned id by photo
 * view. next() checks everything in screen order and posts a DriverQualificationBean. On success
 * it forwards the incoming extras, with the bean added, to the submit screen chosen by
 * isFromDriving.
 */
package com.dormelix.identity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.dormelix.app.Constants;
import com.dormelix.utils.AppUtils;
import com.dormelix.utils.FileUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.DriverQualificationBean;
import com.zk.frame.event.SubmitDriverAuthSuccessEvent;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.UploadPicUtil;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

/**
 * 驾驶员认证 从业资格证认证
 * The step after the driver licence: photos and details of the qualification certificate. It is
 * checked with assert/entitleLicense, then the submit screen opens with the extras this screen got
 * (driverLicenseData, isFromDriving, drivingLicenseTransportData) plus driverQualificationData.
 */
public class DriverQualificationAuthActivity extends BaseTitleActivity {

    /**
     * Request codes given to the camera screen; onActivityResult maps 1 to the front photo view
     * and 2 to the back one.
     */
    private final static int REQUEST_CODE_FRONT = 1;
    private final static int REQUEST_CODE_BACK = 2;
    @BindView(R.id.dq_positivePicIV)
    RoundedImageView mPositivePicIV;
    @BindView(R.id.dq_oppositePicIV)
    RoundedImageView mOppositePicIV;
    @BindView(R.id.dq_qualificationNoView)
    ContentEditView mQualificationNoView;
    @BindView(R.id.dq_qualificationView)
    ContentEditView mQualificationView;
    @BindView(R.id.dq_licenseOrganizationView)
    ContentEditView mLicenseOrganizationView;
    @BindView(R.id.dq_validateStartTimeView)
    ContentEditView mValidateStartTimeView;
    @BindView(R.id.dq_validateEndTimeView)
    ContentTextView mValidateEndTimeView;

    /**
     * Upload ids of the two photos; 0 is the int default and stands for no successful upload yet,
     * which is what next() tests.
     */
    private int frontPicID; //从业资格证正面
    private int backPicID; //从业资格证反面
    private TimePickerView datePickerView;
    /**
     * Id of the date row the picker should fill; onViewClicked sets it before showing the picker,
     * so the one listener knows its target.
     */
    private int selectViewID;
    private boolean isFromDriving;
    /**
     * Both dates are written and sent as text in this pattern, for example 2020-03-05.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void initTitle() {
        setTitle("驾驶员认证");
        // true when the car-owner flow chose "also driver": the combined submit screen follows.
        isFromDriving = getIntent().getBooleanExtra("isFromDriving", false);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_driver_qualification_auth;
    }

    @Override
    protected void initView2() {
        // The picker is built once here; each date tap builds it again before showing it.
        initDatePickerView();
    }

    @Override
    protected void initData() {

    }

    public void initDatePickerView() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 1, 1);
        // selectViewID is read when a date is chosen, not when the picker is built, so one
        // listener serves both date rows; the start Calendar and a null end are handed to
        // AppUtils.initDatePicker.
        datePickerView = AppUtils.getInstance().initDatePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (selectViewID) {
                    case R.id.dq_validateStartTimeView:
                        // The start row is an edit view filled with setEditContent, the end row a
                        // text view filled with setContent; next() reads each back the same way.
                        mValidateStartTimeView.setEditContent(simpleDateFormat.format(date));
                        break;
                    case R.id.dq_validateEndTimeView:
                        mValidateEndTimeView.setContent(simpleDateFormat.format(date));
                        break;
                }
            }
        }, startDate, null);
    }

    @OnClick({R.id.dq_positivePicIV, R.id.dq_oppositePicIV, R.id.dq_validateStartTimeView,
            R.id.dq_validateEndTimeView, R.id.nextTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nextTV:
                next();
                break;
            case R.id.dq_validateStartTimeView: //初次领证日期
                // selectViewID must be set before show() so that the picked date lands in this
                // row.
                selectViewID = R.id.dq_validateStartTimeView;
                initDatePickerView();
                datePickerView.show();
                break;
            case R.id.dq_validateEndTimeView: //有效期至
                selectViewID = R.id.dq_validateEndTimeView;
                initDatePickerView();
                datePickerView.show();
                break;
            case R.id.dq_positivePicIV: //从业资格证正面
                Intent intent = new Intent(this, CameraActivity.class);
                // The camera saves to the path from FileUtil.getSaveFile; only the request code
                // records which side was taken.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
                startActivityForResult(intent, REQUEST_CODE_FRONT);
                break;
            case R.id.dq_oppositePicIV: //从业资格证反面
                intent = new Intent(this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
                startActivityForResult(intent, REQUEST_CODE_BACK);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The certificate has no recognition model; the photo is only uploaded and the user types
        // the fields.
        if ((requestCode == REQUEST_CODE_FRONT || requestCode == REQUEST_CODE_BACK) && resultCode == Activity.RESULT_OK) {
            // Uploads the file at Constants.picPath, and the chosen view later decides which id
            // field is set; any result other than RESULT_OK leaves both ids and images unchanged.
            upLoadPic(requestCode == REQUEST_CODE_FRONT ? mPositivePicIV : mOppositePicIV, Constants.picPath);
        }
    }

    public void upLoadPic(final ImageView imageView, final String filePath) {
        UploadPicUtil.getInstance().upLoadPic(filePath, this, new UploadPicUtil.UpLoadSuccessListener() {
            @Override
            public void success(String id) {
                // Dispatches on the view's id, not on the request code, and parses the returned id
                // string as an int; the local photo is shown only after the upload succeeds, so a
                // visible photo comes with its stored id.
                switch (imageView.getId()) {
                    case R.id.dq_positivePicIV:
                        frontPicID = Integer.parseInt(id);
                        break;
                    case R.id.dq_oppositePicIV:
                        backPicID = Integer.parseInt(id);
                        break;
                }
                Glide.with(DriverQualificationAuthActivity.this).load(filePath).into(imageView);
            }
        });
    }

    //点击下一步，提交从业资格证的信息
    private void next() {
        // Each check returns at the first gap and shows its message, so the user fixes missing
        // items one at a time in screen order.
        if (frontPicID == 0) {
            showMessage("请先拍摄从业资格证正面");
            return;
        }
        if (backPicID == 0) {
            showMessage("请先拍摄从业资格证反面");
            return;
        }
        String qualificationNo = mQualificationNoView.getEditContent();
        if (StringUtils.isBlank(qualificationNo)) {
            showMessage("请输入从业资格证号");
            return;
        }
        String qualification = mQualificationView.getEditContent();
        if (StringUtils.isBlank(qualification)) {
            showMessage("请输入从业资格类别");
            return;
        }
        String organization = mLicenseOrganizationView.getEditContent();
        if (StringUtils.isBlank(organization)) {
            showMessage("请输入发证机关");
            return;
        }
        String examDate = mValidateStartTimeView.getEditContent();
        if (StringUtils.isBlank(examDate)) {
            showMessage("请选择初次领证日期");
            return;
        }
        String validTo = mValidateEndTimeView.getContent();
        if (StringUtils.isBlank(validTo)) {
            showMessage("请选择有效期结束时间");
            return;
        }
        // The bean is final because the success callback puts this same object into the forwarded
        // bundle.
        final DriverQualificationBean bean = new DriverQualificationBean(qualificationNo, qualification, organization, examDate, validTo, frontPicID, backPicID);
        showLoading();
        // addDisposable registers the request's subscription with the base activity; loading is
        // hidden on both the success and the error branch.
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .assertEntitleLicense(RequestParamUtil.getRequestBody(bean))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        hideLoading();
                        // The licence data (and, from the car-owner flow, the truck data) come
                        // along unchanged.
                        Bundle bundle = getIntent().getExtras();
                        // driverQualificationData is added next to whatever keys the bundle
                        // already carries, so the next screen gets the earlier steps' data and
                        // this bean together.
                        bundle.putSerializable("driverQualificationData", bean);
                        if (isFromDriving) {
                            go2Activity(DriverDrivingAuthSubmitActivity.class, bundle);
                        } else {
                            go2Activity(DriverAuthSubmitActivity.class, bundle);
                        }
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String message) {
                        hideLoading();
                        showMessage(message);
                    }
                }));
    }

    @Subscribe
    public void onEventMainThread(SubmitDriverAuthSuccessEvent event) {
        // Finishes this step when a SubmitDriverAuthSuccessEvent arrives, so going back from later
        // screens does not land here again.
        finish();
    }
}
