/*
 * Runs the driver-licence step of driver verification. Tapping either photo slot opens the camera
 * with request code 121 for the main page or REQUEST_CODE_BACK for the secondary page. A result
 * then starts OCR, which fills the form fields, and also starts an upload, which stores the server
 * picture ID in frontPicID or backPicID. The date fields share one picker: selectViewID must be
 * set before the picker is shown, because the picker's callback reads it to choose the target
 * field. next() requires both picture IDs and the mandatory fields, submits a DriverLicenseBean,
 * and on success opens DriverQualificationAuthActivity; a SubmitDriverAuthSuccessEvent closes this
 * screen.
 */
package com.dormelix.identity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dormelix.utils.ocr.RecognizeService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zk.choosePhoto.OnDutyDialog;
import com.zk.choosePhoto.SexDialog;
import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.DriverLicenseBean;
import com.zk.frame.bean2.DrivingLicenseTransportBean;
import com.zk.frame.event.SubmitDriverAuthSuccessEvent;
import com.zk.frame.event.UpdateTimePickerEvent;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.UploadPicUtil;
import com.zk.frame.utils.Utils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

/**
 * 驾驶员认证 驾驶证认证
 */
public class DriverLicenseAuthActivity extends BaseTitleActivity {

    /**
     * Request code for the secondary-page photo; the main page uses the literal 121, and
     * onActivityResult tells the two apart by these values.
     */
    private final static int REQUEST_CODE_BACK = 107;
    @BindView(R.id.dr_positivePicIV)
    RoundedImageView mPositivePicIV;
    @BindView(R.id.dr_oppositePicIV)
    RoundedImageView mOppositePicIV;
    @BindView(R.id.dr_archiveNoView)
    ContentEditView mDrArchiveNoView;
    @BindView(R.id.dr_validateEndTimeView)
    ContentTextView mDrValidateEndTimeView;
    @BindView(R.id.dr_birthdayView)
    ContentTextView mDrBirthdayView;
    @BindView(R.id.dr_licenseNoView)
    ContentEditView mDrLicenseNoView;
    @BindView(R.id.dr_addressView)
    ContentEditView mDrAddressView;
    @BindView(R.id.dr_firstIssueDataView)
    ContentTextView mDrFirstIssueDataView;
    @BindView(R.id.dr_nationalityView)
    ContentEditView mDrNationalityView;
    @BindView(R.id.dr_carTypeView)
    ContentEditView mDrCarTypeView;
    @BindView(R.id.dr_sexView)
    ContentTextView mDrSexView;
    @BindView(R.id.dr_validateStartTimeView)
    ContentTextView mDrValidateStartTimeView;
    @BindView(R.id.dr_dutyStatusView)
    ContentTextView mDrDutyStatusView;
    @BindView(R.id.dr_licenseOrganizationView)
    ContentEditView mDrLicenseOrganizationView;
    @BindView(R.id.dr_dutyInfoNoView)
    ContentEditView mDrDutyInfoNoView;
    @BindView(R.id.dr_recordNoView)
    ContentEditView mDrRecordNoView;
    @BindView(R.id.dr_nameView)
    ContentEditView mDrNameView;

    /**
     * Both picture IDs stay 0 until an upload succeeds, and next() treats 0 as "not yet taken", so
     * they double as upload-complete flags.
     */
    private int frontPicID; //驾驶证正面
    private int backPicID; //驾驶证反面
    private TimePickerView datePickerView;
    /**
     * Holds the view ID of the date field last tapped; onTimeSelect writes the picked date only
     * into the field whose ID matches, and ignores any other value.
     */
    private int selectViewID;
    /**
     * Read from the launching intent and only passed on unchanged to the next screen after a
     * successful submit; it may be null if the extra was absent.
     */
    private DrivingLicenseTransportBean drivingLicenseTransportBean;
    private boolean isFromDriving;

    @Override
    protected void initTitle() {
        setTitle("驾驶员认证");
        // Missing extra defaults to false; the flag is only forwarded in the success bundle of
        // next().
        isFromDriving = getIntent().getBooleanExtra("isFromDriving", false);
        drivingLicenseTransportBean = (DrivingLicenseTransportBean) getIntent().getSerializableExtra("drivingLicenseTransportData");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_driver_license_auth;
    }

    @Override
    protected void initView2() {
        //初始化时间选择器
        initDatePickerView();
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds a new picker on each call and replaces the previous one, so every date field tap and
     * every UpdateTimePickerEvent gets a fresh picker with the same range and callback.
     */
    public void initDatePickerView() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month index 1 sets the lower bound to 1 February
        // 1950; the upper bound passed below is null.
        startDate.set(1950, 1, 1);
        datePickerView = AppUtils.getInstance().initDatePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Example: after a tap on the birthday field, selectViewID equals
                // R.id.dr_birthdayView and a picked date becomes text like "1990-05-20" in that
                // field.
                switch (selectViewID) {
                    case R.id.dr_birthdayView:
                        mDrBirthdayView.setContent(simpleDateFormat.format(date));
                        break;
                    case R.id.dr_firstIssueDataView:
                        mDrFirstIssueDataView.setContent(simpleDateFormat.format(date));
                        break;
                    case R.id.dr_validateEndTimeView:
                        mDrValidateEndTimeView.setContent(simpleDateFormat.format(date));
                        break;
                    case R.id.dr_validateStartTimeView:
                        mDrValidateStartTimeView.setContent(simpleDateFormat.format(date));
                        break;
                }
            }
        }, startDate, null);
    }

    /**
     * Declared after initDatePickerView but still set when the object is constructed, so it exists
     * before initView2 builds the picker; output is always year-month-day, such as "2021-03-09".
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @OnClick({R.id.dr_oppositePicIV, R.id.dr_positivePicIV, R.id.dr_sexView, R.id.dr_validateStartTimeView,
            R.id.dr_dutyStatusView, R.id.dr_firstIssueDataView, R.id.dr_validateEndTimeView,
            R.id.dr_birthdayView, R.id.nextTV})
    public void onViewClicked(View view) {
        // Every click is routed by view ID; the four date cases differ only in which ID they store
        // before the picker is rebuilt and shown.
        switch (view.getId()) {
            case R.id.nextTV:
                next();
                break;
            case R.id.dr_validateStartTimeView: //有效期开始时间
                // The ID must be stored before show(), because the selection callback reads
                // selectViewID only when the user confirms a date.
                selectViewID = R.id.dr_validateStartTimeView;
                initDatePickerView();
                datePickerView.show();
                break;
            case R.id.dr_validateEndTimeView: //有效期结束时间
                selectViewID = R.id.dr_validateEndTimeView;
                initDatePickerView();
                datePickerView.show();
                break;
            case R.id.dr_firstIssueDataView: //初次领证日期
                selectViewID = R.id.dr_firstIssueDataView;
                initDatePickerView();
                datePickerView.show();
                break;
            case R.id.dr_birthdayView: //出生日期
                selectViewID = R.id.dr_birthdayView;
                initDatePickerView();
                datePickerView.show();
                break;
            case R.id.dr_dutyStatusView: //在岗状态
                OnDutyDialog onDutyDialog = new OnDutyDialog(this);
                onDutyDialog.setSelectSexListener(new OnDutyDialog.SelectSexListener() {
                    @Override
                    public void onSelect(boolean yesOrNo) {
                        if (yesOrNo) {
                            mDrDutyStatusView.setContent("在岗");
                        } else {
                            mDrDutyStatusView.setContent("待岗");
                        }
                    }
                });
                onDutyDialog.show();
                break;
            case R.id.dr_sexView:
                SexDialog sexDialog = new SexDialog(this);
                sexDialog.setSelectSexListener(new SexDialog.SelectSexListener() {
                    @Override
                    public void onSelect(boolean isBoy) {
                        // Stores the Chinese label as text; next() sends this text as the sex
                        // field.
                        mDrSexView.setContent(isBoy ? "男" : "女");
                    }
                });
                sexDialog.show();
                break;
            case R.id.dr_positivePicIV: //驾驶证主页
                // The request code tells onActivityResult which image view the upload result
                // belongs to, so the returned ID is stored as the front or the back picture.
                Intent intent = new Intent(this, CameraActivity.class);
                // Both photo cases give the camera the same save-file path and general content
                // type; only the request code differs.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
                startActivityForResult(intent, 121);
                break;
            case R.id.dr_oppositePicIV: //驾驶证副页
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
        // Both branches act only on RESULT_OK, so a cancelled capture leaves the previous picture
        // ID and form values as they were.
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            //OCR识别图片
            RecognizeService.recDrivingLicense(this, Constants.picPath, new RecognizeService.ServiceListener() {
                @Override
                public void onResult(String result) {
                    Utils.s("驾驶证主页" + result);
                    try {
                        JsonParser jsonParser = new JsonParser();
                        JsonElement parse = jsonParser.parse(result);
                        JsonObject asJsonObject = parse.getAsJsonObject();
                        // The main-page OCR result has words_result as an object keyed by Chinese
                        // field labels, each holding a "words" string; if it is missing or not an
                        // object, the catch below shows "识别失败".
                        JsonObject wordsObject = asJsonObject.get("words_result").getAsJsonObject();
                        //姓名
                        String driverName = getWordsByKey(wordsObject, "姓名");
                        mDrNameView.setEditContent(driverName);
                        //至
                        String validateEndTime = getWordsByKey(wordsObject, "至");
                        // Dates go through getY_M_DFromYMD before display so they match the
                        // picker's format in the date fields.
                        validateEndTime = AppUtils.getInstance().getY_M_DFromYMD(validateEndTime);
                        mDrValidateEndTimeView.setContent(validateEndTime);
                        //出生日期
                        String birthday = getWordsByKey(wordsObject, "出生日期");
                        birthday = AppUtils.getInstance().getY_M_DFromYMD(birthday);
                        mDrBirthdayView.setContent(birthday);
                        //证号
                        String driverLicenseNo = getWordsByKey(wordsObject, "证号");
                        mDrLicenseNoView.setEditContent(driverLicenseNo);
                        //住址
                        String address = getWordsByKey(wordsObject, "住址");
                        mDrAddressView.setEditContent(address);
                        //初次领证日期
                        String firstIssueDate = getWordsByKey(wordsObject, "初次领证日期");
                        firstIssueDate = AppUtils.getInstance().getY_M_DFromYMD(firstIssueDate);
                        mDrFirstIssueDataView.setContent(firstIssueDate);
                        //国籍
                        String nationality = getWordsByKey(wordsObject, "国籍");
                        mDrNationalityView.setEditContent(nationality);
                        //准驾车型
                        String drivingTypes = getWordsByKey(wordsObject, "准驾车型");
                        mDrCarTypeView.setEditContent(drivingTypes);
                        //性别
                        String sex = getWordsByKey(wordsObject, "性别");
                        mDrSexView.setContent(sex);
                        //有效期限
                        String validPeriod = getWordsByKey(wordsObject, "有效期限");
                        validPeriod = AppUtils.getInstance().getY_M_DFromYMD(validPeriod);
                        mDrValidateStartTimeView.setContent(validPeriod);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage("识别失败");
                    }
                }
            });
            upLoadPic(mPositivePicIV, Constants.picPath);
        } else if (requestCode == REQUEST_CODE_BACK && resultCode == Activity.RESULT_OK) {
            RecognizeService.recAccurateBasic(this, Constants.picPath, new RecognizeService.ServiceListener() {
                @Override
                public void onResult(String result) {
                    Utils.s("驾驶证副页" + result);
                    try {
                        JsonParser jsonParser = new JsonParser();
                        JsonElement parse = jsonParser.parse(result);
                        JsonObject jsonObject = parse.getAsJsonObject();
                        // The secondary page uses a different OCR call, whose words_result is an
                        // array of text lines instead of a keyed object.
                        JsonArray jsonArray = jsonObject.get("words_result").getAsJsonArray();
                        String wordInfo = "";
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonObject asJsonObject = jsonArray.get(i).getAsJsonObject();
                            String words = asJsonObject.get("words")
                                    .getAsString();
                            // Takes the first line that contains the archive-number label;
                            // substring(4) drops the first four characters, so "档案编号123456" yields
                            // "123456".
                            if (!TextUtils.isEmpty(words) && words.contains("档案编号")) {
                                wordInfo = words.substring(4, words.length());
                                break;
                            }
                        }
                        // With no matching line wordInfo stays "", so the archive field is
                        // overwritten with an empty value.
                        mDrArchiveNoView.setEditContent(wordInfo);
                    } catch (Exception e) {
                        // Failures here are only printed, with no message to the user, unlike the
                        // main-page branch.
                        e.printStackTrace();
                    }
                }
            });
            upLoadPic(mOppositePicIV, Constants.picPath);
        }
    }

    /**
     * Returns "" when the key is missing or its value is not shaped as {"words": ...}, because
     * every failure is caught; callers therefore always get a string and fill fields with blanks
     * rather than aborting.
     */
    public String getWordsByKey(JsonObject jsonObject, String key) {
        String str = "";
        try {
            str = jsonObject.get(key).getAsJsonObject()
                    .get("words").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * On success the returned string is parsed as an integer picture ID and routed by the image
     * view's ID, then the local file is shown in that view; the listener has no failure callback,
     * so a failed upload leaves the ID at 0.
     */
    public void upLoadPic(final ImageView imageView, final String filePath) {
        UploadPicUtil.getInstance().upLoadPic(filePath, this, new UploadPicUtil.UpLoadSuccessListener() {
            @Override
            public void success(String url) {
                switch (imageView.getId()) {
                    case R.id.dr_oppositePicIV: //驾驶证副页
                        // The upload result is expected to be a numeric ID in string form, such as
                        // "5123", which becomes 5123 here.
                        backPicID = Integer.parseInt(url);
                        break;
                    case R.id.dr_positivePicIV: //驾驶证主页
                        frontPicID = Integer.parseInt(url);
                        break;
                }
                Glide.with(DriverLicenseAuthActivity.this).load(filePath).into(imageView);
            }
        });

    }

    //点击下一步，提交驾驶证的信息
    private void next() {
        // Checks run in a fixed order and stop at the first failure, so the user sees one message
        // at a time: photos first, then the text and date fields.
        if (frontPicID == 0) {
            showMessage("请先拍摄驾驶证主页");
            return;
        }
        if (backPicID == 0) {
            showMessage("请先拍摄驾驶证副页");
            return;
        }
        String cardNo = mDrLicenseNoView.getEditContent();
        if (StringUtils.isBlank(cardNo)) {
            showMessage("请输入证号");
            return;
        }
        String cardName = mDrNameView.getEditContent();
        if (StringUtils.isBlank(cardName)) {
            showMessage("请输入真实姓名");
            return;
        }
        String sex = mDrSexView.getContent();
        if (StringUtils.isBlank(sex)) {
            showMessage("请选择性别");
            return;
        }
        // isBoy is computed here but the bean below receives the raw sex text.
        boolean isBoy = "男".equals(sex);
        String nationality = mDrNationalityView.getEditContent();
        if (StringUtils.isBlank(nationality)) {
            showMessage("请输入国籍");
            return;
        }
        String address = mDrAddressView.getEditContent();
        if (StringUtils.isBlank(address)) {
            showMessage("请输入地址");
            return;
        }
        String licenseOrgan = mDrLicenseOrganizationView.getEditContent();
        if (StringUtils.isBlank(licenseOrgan)) {
            showMessage("请输入发证机关");
            return;
        }
        String birthday = mDrBirthdayView.getContent();
        if (StringUtils.isBlank(birthday)) {
            showMessage("请选择出生日期");
            return;
        }
        String firstSendDate = mDrFirstIssueDataView.getContent();
        if (StringUtils.isBlank(firstSendDate)) {
            showMessage("请选择初次领证日期");
            return;
        }
        String accDriving = mDrCarTypeView.getEditContent();
        if (StringUtils.isBlank(accDriving)) {
            showMessage("请输入准驾车型");
            return;
        }
        String useBeginData = mDrValidateStartTimeView.getContent();
        if (StringUtils.isBlank(useBeginData)) {
            showMessage("请选择有效期开始时间");
            return;
        }
        String useEndData = mDrValidateEndTimeView.getContent();
        if (StringUtils.isBlank(useEndData)) {
            showMessage("请选择有效期结束时间");
            return;
        }
        // Archive number, record number and the duty-info number are not validated, so blank
        // values are submitted as they are.
        String archiveCode = mDrArchiveNoView.getEditContent();
        String checkYear = mDrRecordNoView.getEditContent();
        String dutyStatus = mDrDutyStatusView.getContent();
        if (StringUtils.isBlank(dutyStatus)) {
            showMessage("请选择在岗状态");
            return;
        }
        // Only the exact text "在岗" counts as on duty; any other text is sent as 0.
        boolean isOnDuty = dutyStatus.equals("在岗");
        // Constructor argument order matters: backPicID comes before frontPicID at the end, and
        // the duty flag is passed as 1 or 0.
        final DriverLicenseBean bean = new DriverLicenseBean(cardNo, cardName, sex, nationality, address, licenseOrgan, birthday, firstSendDate, accDriving, useBeginData, useEndData, archiveCode, checkYear, isOnDuty ? 1 : 0, mDrDutyInfoNoView.getEditContent(), backPicID, frontPicID);
        //上传信息
        showLoading();
        // The request is registered through addDisposable; RxHelper.handleResult turns the server
        // response into either the success or the error consumer below.
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .assertDriverLicense(RequestParamUtil.getRequestBody(bean))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                               @Override
                               public void accept(Object o) {
                                   // The loading indicator is hidden on both paths before anything
                                   // else runs.
                                   hideLoading();
                                   Bundle bundle = new Bundle();
                                   // The submitted bean, the isFromDriving flag and the forwarded
                                   // transport bean travel to the qualification screen under these
                                   // bundle keys.
                                   bundle.putSerializable("driverLicenseData", bean);
                                   bundle.putBoolean("isFromDriving", isFromDriving);
                                   bundle.putSerializable("drivingLicenseTransportData", drivingLicenseTransportBean);
                                   go2Activity(DriverQualificationAuthActivity.class, bundle);
                               }
                           }

                        , new MyErrorConsumer<Throwable>() {
                            @Override
                            public void _onError(String message) {
                                hideLoading();
                                showMessage(message);
                            }
                        }));
    }

    /**
     * Handled only when this activity is registered with EventBus; a successful later submission
     * closes this screen so back navigation does not return to it.
     */
    @Subscribe
    public void onEventMainThread(SubmitDriverAuthSuccessEvent event) {
        finish();
    }

    @Subscribe
    public void onEventMainThread(UpdateTimePickerEvent updateTimePickerEvent) {
        initDatePickerView();
    }

}
