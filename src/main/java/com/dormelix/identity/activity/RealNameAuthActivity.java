/*
 * Collects a person's ID card data and photos for real-name verification and submits them. The
 * front and back photos come from CameraActivity under request code 102. Each is read by the Baidu
 * OCR SDK to fill the form and, at the same time, uploaded for a picture id. The hand-held photo
 * comes back under request code 273 and is only uploaded. frontPicID, backPicID and handPicID stay
 * 0 until the matching upload succeeds, and submit refuses to send while any of them is 0. After
 * the server accepts the data, getRole refreshes the cached user role and chooses the next screen
 * from the "progress" extra.
 */
package com.dormelix.identity.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.dormelix.app.Constants;
import com.dormelix.utils.AppUtils;
import com.dormelix.utils.FileUtil;
import com.dormelix.views.AuthProgressView;
import com.google.gson.JsonObject;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zk.choosePhoto.SexDialog;
import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.event.RealNameAuthSuccessEvent;
import com.zk.frame.event.SubmitDriverAuthSuccessEvent;
import com.zk.frame.event.SubmitDrivingAuthSuccessEvent;
import com.zk.frame.event.SubmitGoodsAuthSuccessEvent;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.UploadPicUtil;
import com.zk.frame.utils.calendar.JCalendar;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RealNameAuthActivity extends BaseTitleActivity {

    @BindView(R.id.authProgressView)
    AuthProgressView mAuthProgressView;
    @BindView(R.id.positivePicIV)
    RoundedImageView mPositivePicIV;
    @BindView(R.id.oppositePicIV)
    RoundedImageView mOppositePicIV;
    @BindView(R.id.takePicWithHandIV)
    RoundedImageView mTakePicWithHandIV;
    @BindView(R.id.idCardNameView)
    ContentEditView mIdCardNameView;
    @BindView(R.id.sexView)
    ContentTextView mSexView;
    @BindView(R.id.idCardEthnicView)
    ContentEditView mIdCardEthnicView;
    @BindView(R.id.idCardBirthdayView)
    ContentTextView mIdCardBirthdayView;
    @BindView(R.id.idCardNumberView)
    ContentEditView mIdCardNumberView;
    @BindView(R.id.idCardAddressView)
    ContentEditView mIdCardAddressView;
    @BindView(R.id.nextTV)
    TextView mNextTV;
    @BindView(R.id.idCardTypeView)
    ContentEditView mIdCardTypeView;
    @BindView(R.id.idCardOrganizationView)
    ContentEditView mIdCardOrganizationView;
    @BindView(R.id.idCardValidateStartTimeView)
    ContentTextView mIdCardValidateStartTimeView;
    @BindView(R.id.idCardValidateEndTimeView)
    ContentTextView mIdCardValidateEndTimeView;

    /**
     * Records which date field opened the picker, because one picker callback serves all three
     * date fields. It stays 0 until a date field is clicked.
     */
    private int selectViewID;
    private TimePickerView datePickerView;
    /**
     * Manual dates use the same yyyy-MM-dd form that the OCR dates are converted to, so both
     * sources look alike in the form.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Read from the intent. 0 hides the progress bar and turns the button into a submit button. 1,
     * 5 and 9 pick the screen that getRole opens after success.
     */
    private int progress;
    /**
     * Only passed on to GoodsLicenseAuthActivity when progress is 9.
     */
    private int company_type;
    //正面照片id
    private int frontPicID;
    //反面照片id
    private int backPicID;
    //手持照片id
    private int handPicID;

    @Override
    protected int getLayoutId2() {
        return R.layout.act_real_name_auth;
    }

    @Override
    public void setStatusBarColor() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.mainBlue), 0);
    }

    @Override
    protected void initTitle() {
        setTitle("实名认证");
    }

    @Override
    protected void initView2() {
        initDatePickerView();
    }

    /**
     * Builds a new picker on each call; it runs once at start and again before every show.
     * Calendar months count from 0, so the Calendar passed here is set to 1 February 1950.
     */
    public void initDatePickerView() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(1950, 1, 1);
        datePickerView = AppUtils.getInstance().initDatePicker(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date is written in yyyy-MM-dd form (for example 2000-03-05)
                        // to the field that selectViewID names. If no date field has been
                        // recorded, the date is dropped.
                        switch (selectViewID) {
                            case R.id.idCardBirthdayView:
                                mIdCardBirthdayView.setContent(simpleDateFormat.format(date));
                                break;
                            case R.id.idCardValidateStartTimeView:
                                mIdCardValidateStartTimeView.setContent(simpleDateFormat.format(date));
                                break;
                            case R.id.idCardValidateEndTimeView:
                                mIdCardValidateEndTimeView.setContent(simpleDateFormat.format(date));
                                break;
                        }
                    }
                }, calendar, null);
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 1, which shows the progress bar at step 1 and later leads to
        // DriverLicenseAuthActivity.
        progress = getIntent().getIntExtra("progress", 1);
        if (progress == 0) {
            mAuthProgressView.setVisibility(View.GONE);
            mNextTV.setText("提交");
        } else {
            mAuthProgressView.setProgress(progress);
        }
        // Defaults to 1 when the extra is absent.
        company_type = getIntent().getIntExtra("company_type", 1);
    }

    @OnClick({R.id.nextTV, R.id.oppositePicIV, R.id.positivePicIV, R.id.idCardValidateEndTimeView,
            R.id.sexView, R.id.takePicWithHandIV, R.id.idCardBirthdayView, R.id.idCardValidateStartTimeView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.oppositePicIV:
                // After OCR, recIDCard uploads to the view of the side that the camera returns,
                // and the upload callback picks the id field from that view's id.
                Intent backIntent = new Intent(this, CameraActivity.class);
                backIntent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                backIntent.putExtra("contentType",
                        "IDCardBack");
                // Both sides share request code 102. onActivityResult tells them apart by the
                // contentType extra that comes back, and reads the image from Constants.picPath,
                // not from the outputFilePath extra.
                startActivityForResult(backIntent, 102);
                break;
            case R.id.idCardBirthdayView:
                // Must be set before the picker is shown so the callback knows which field to
                // fill.
                selectViewID = R.id.idCardBirthdayView;
                initDatePickerView();
                datePickerView.show();
                break;
            case R.id.idCardValidateEndTimeView:
                selectViewID = R.id.idCardValidateEndTimeView;
                initDatePickerView();
                datePickerView.show();
                break;
            case R.id.idCardValidateStartTimeView:
                selectViewID = R.id.idCardValidateStartTimeView;
                initDatePickerView();
                datePickerView.show();
                break;
            case R.id.nextTV:
                //下一步
                submit();
                break;
            case R.id.positivePicIV:
                Intent frontIntent = new Intent(this, CameraActivity.class);
                frontIntent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                frontIntent.putExtra("contentType",
                        "IDCardFront");
                startActivityForResult(frontIntent, 102);
                break;
            case R.id.sexView:
                // The dialog's choice becomes "男" (male) or "女" (female), the same words the OCR
                // gender field supplies.
                SexDialog sexDialog = new SexDialog(this);
                sexDialog.setSelectSexListener(new SexDialog.SelectSexListener() {
                    @Override
                    public void onSelect(boolean isMan) {
                        mSexView.setContent(isMan ? "男" : "女");
                    }
                });
                sexDialog.show();
                break;
            case R.id.takePicWithHandIV:
                // The hand-held photo is picked up in onActivityResult under request code 273 and
                // uploaded into mTakePicWithHandIV.
                AppUtils.getInstance().camera(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, a null intent, or an empty or unknown contentType is ignored and
        // leaves the form unchanged.
        if (requestCode == 102) {
            if (resultCode == RESULT_OK && data != null) {
                String contentType = data.getStringExtra("contentType");
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", Constants.picPath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard("back", Constants.picPath);
                    }
                }
            }
        }
        // The hand-held photo skips OCR and goes straight to upload, which fills handPicID.
        if (requestCode == 273 && resultCode == RESULT_OK) {
            upLoadPic(mTakePicWithHandIV, Constants.picPath);
        }
    }

    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        String path;
        if (cursor == null) {
            path = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex("_data");
            path = cursor.getString(index);
            cursor.close();
        }
        return path;
    }

    /**
     * 身份证识别
     */
    private void recIDCard(final String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // Recognition runs asynchronously, and the upload below starts at once without waiting. A
        // photo can therefore get its picture id even if recognition fails.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null result is ignored without a message.
                if (result != null) {
                    if ("front".equals(idCardSide)) {
                        try {
                            // All six values are read before any view is set. If one field was not
                            // recognized and its getter returns null, the exception is caught
                            // below, the form is left untouched and "识别失败" (recognition failed) is
                            // shown.
                            String name = result.getName().getWords();
                            String sex = result.getGender().getWords();
                            String ethnic = result.getEthnic().getWords();
                            String birthday = result.getBirthday().getWords();
                            String address = result.getAddress().getWords();
                            String idNumber = result.getIdNumber().getWords();
                            mIdCardNameView.setEditContent(name);
                            mSexView.setContent(sex);
                            //民族
                            mIdCardEthnicView.setEditContent(ethnic);
                            //卡号
                            mIdCardNumberView.setEditContent(idNumber);
                            //住址
                            mIdCardAddressView.setEditContent(address);
                            try {
                                // Turns the OCR form into the form's date style, for example
                                // 19900102 becomes 1990-01-02. If parsing fails, the raw text is
                                // shown instead.
                                JCalendar jCalendar = JCalendar.parseString(birthday, "yyyyMMdd");
                                birthday = jCalendar.toDateString("yyyy-MM-dd");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            //生日
                            mIdCardBirthdayView.setContent(birthday);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showMessage("识别失败");
                        }
                    } else {
                        try {
                            // As on the front side, all three values are read before any view
                            // changes, so a missing one leaves the form as it was.
                            String authority = result.getIssueAuthority().getWords();
                            String signDate = result.getSignDate().getWords();
                            String expiryDate = result.getExpiryDate().getWords();
                            try {
                                JCalendar jCalendar = JCalendar.parseString(signDate, "yyyyMMdd");
                                signDate = jCalendar.toDateString("yyyy-MM-dd");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            try {
                                // An expiry text that does not parse as yyyyMMdd is shown as it
                                // came from the OCR.
                                JCalendar jCalendar = JCalendar.parseString(expiryDate, "yyyyMMdd");
                                expiryDate = jCalendar.toDateString("yyyy-MM-dd");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            //签发机关
                            mIdCardOrganizationView.setEditContent(authority);
                            //签发时间
                            mIdCardValidateStartTimeView.setContent(signDate);
                            //过期时间
                            mIdCardValidateEndTimeView.setContent(expiryDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showMessage("识别失败");
                        }
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // An OCR error only shows its message. The upload started below still goes ahead.
                showMessage(error.getMessage());
            }
        });
        // The side picks the target view, and its id later decides which picture id the upload
        // fills.
        upLoadPic("front".equals(idCardSide) ? mPositivePicIV : mOppositePicIV, filePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //上传图片
    public void upLoadPic(ImageView imageView, String path) {
        UploadPicUtil.getInstance().upLoadPic(path, this, new UploadPicUtil.UpLoadSuccessListener() {
            @Override
            public void success(String picID) {
                // The image view's id picks which picture id slot to fill. For example, picID
                // "123" from positivePicIV sets frontPicID to 123. Integer.parseInt throws on a
                // non-numeric id.
                switch (imageView.getId()) {
                    case R.id.positivePicIV:
                        frontPicID = Integer.parseInt(picID);
                        break;
                    case R.id.oppositePicIV:
                        backPicID = Integer.parseInt(picID);
                        break;
                    case R.id.takePicWithHandIV:
                        handPicID = Integer.parseInt(picID);
                        break;
                }
                // The thumbnail appears only after a successful upload, so a visible photo means
                // its id is stored.
                Glide.with(RealNameAuthActivity.this)
                        .load(path)
                        .into(imageView);
            }
        });
    }

    /**
     * 提交
     */
    public void submit() {
        //正面照片
        if (frontPicID == 0) {
            // Checks run in a fixed order: front, back, name, sex, ethnic, birthday, number,
            // address, hand-held photo. Only the first failure is reported.
            showMessage("请先拍摄正面照");
            return;
        }
        //反面照片
        if (backPicID == 0) {
            showMessage("请先拍摄反面照");
            return;
        }
        //姓名
        String name = mIdCardNameView.getEditContent();
        if (StringUtils.isBlank(name)) {
            showMessage("请输入真实姓名");
            return;
        }
        //性别
        String sex = mSexView.getContent();
        if (StringUtils.isBlank(sex)) {
            showMessage("请选择性别");
            return;
        }
        "男".equals(sex);
        //民族
        String ethnic = mIdCardEthnicView.getEditContent();
        if (StringUtils.isBlank(ethnic)) {
            showMessage("请输入民族");
            return;
        }
        //出生日期
        String birthday = mIdCardBirthdayView.getContent();
        if (StringUtils.isBlank(birthday)) {
            showMessage("请选择生日");
            return;
        }
        //身份证号
        String idNumber = mIdCardNumberView.getEditContent();
        if (StringUtils.isBlank(idNumber)) {
            showMessage("请输入身份证号码");
            return;
        }
        //居住地址
        String address = mIdCardAddressView.getEditContent();
        if (StringUtils.isBlank(address)) {
            showMessage("请输入居住地址");
            return;
        }
        //手持照片
        if (handPicID == 0) {
            showMessage("请先拍摄手持照");
            return;
        }
        //签发机关
        String organization = mIdCardOrganizationView.getEditContent();
        //有效期开始
        String validateStartTime = mIdCardValidateStartTimeView.getContent();
        //有效期结束
        String validateEndTime = mIdCardValidateEndTimeView.getContent();

        // The issuing authority and validity dates are sent as they are, even if blank, because
        // they are not checked above. "type" is always "身份证" (ID card).
        HashMap<String, Object> map = new HashMap<>();
        map.put("frontPicture", frontPicID);
        map.put("backPicture", backPicID);
        map.put("handPicture", handPicID);
        map.put("name", name);
        map.put("sex", sex);
        map.put("no", idNumber);
        map.put("address", address);
        map.put("ethnic", ethnic);
        map.put("type", "身份证");
        map.put("organization", organization);
        map.put("validFrom", validateStartTime);
        map.put("validTo", validateEndTime);
        map.put("birthday", birthday);
        // The loading indicator stays up across both requests. It is hidden only by an error here
        // or by either of getRole's callbacks.
        showLoading();
        //实名认证接口
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .realNameAuth(RequestParamUtil.getRequestBody(map))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                               @Override
                               public void accept(Object o) {
                                   // A successful submission goes straight on to fetch the user's
                                   // role.
                                   getRole();
                               }
                           }, new MyErrorConsumer<Throwable>() {
                               @Override
                               public void _onError(String error) {
                                   hideLoading();
                                   showMessage(error);
                               }
                           }
                ));
    }

    /**
     * 获取role
     */
    private void getRole() {
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .userRole()
                .compose(RxHelper.<JsonObject>handleResult())
                .subscribe(new MySuccessConsumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        hideLoading();
                        showMessage("提交成功");
                        // If parsing yields null, the cache is not updated, but the success event
                        // and navigation still happen.
                        UserRoleBean userRoleBean = ParseUtils.parseBean(jsonObject.toString(), UserRoleBean.class);
                        if (userRoleBean != null) {
                            AppUtils.getInstance().cacheUserInfo(userRoleBean);
                        }
                        // Posted before navigating so that other screens hear about the new
                        // verification state.
                        EventBus.getDefault().post(new RealNameAuthSuccessEvent());
                        // 1 opens DriverLicenseAuthActivity, 5 opens DrivingLicenseAuthActivity
                        // and 9 opens GoodsLicenseAuthActivity with company_type. Any other value,
                        // such as 0, just closes this screen.
                        switch (progress) {
                            case 1:
                                //驾驶员认证
                                go2Activity(DriverLicenseAuthActivity.class);
                                break;
                            case 5:
                                //行驶证认证
                                go2Activity(DrivingLicenseAuthActivity.class);
                                break;
                            case 9:
                                Bundle bundle = new Bundle();
                                bundle.putInt("company_type", company_type);
                                go2Activity(GoodsLicenseAuthActivity.class, bundle);
                                break;
                        }
                        // Runs for every progress value, so this screen never stays open after a
                        // successful submission.
                        finish();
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
     * When a later step reports success through one of these events, this screen closes as well.
     */
    @Subscribe
    public void onEventMainThread(SubmitDriverAuthSuccessEvent event) {
        finish();
    }

    @Subscribe
    public void onEventMainThread(SubmitDrivingAuthSuccessEvent event) {
        finish();
    }

    @Subscribe
    public void onEventMainThread(SubmitGoodsAuthSuccessEvent event) {
        finish();
    }
}
