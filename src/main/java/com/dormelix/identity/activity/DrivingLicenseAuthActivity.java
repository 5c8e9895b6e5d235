/*
 * Collects vehicle license data for owner verification or for adding a vehicle. The user
 * photographs the license's main page and its secondary page. Each photo goes to text recognition,
 * which pre-fills the form, and the same file is uploaded to get a picture id. The two date fields
 * share one date picker, and selectViewID tells it which field to write. next() requires both
 * picture ids and the form fields, posts a DrivingLicenseBean, and on success opens
 * DrivingCarPicAuthActivity with the bean and the isAddCar flag.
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.DrivingLicenseBean;
import com.zk.frame.event.SubmitDrivingAuthSuccessEvent;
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
 * 名称:行驶证认证页
 */
public class DrivingLicenseAuthActivity extends BaseTitleActivity {

    /**
     * Fields are bound by ButterKnife. The two ContentTextView date fields are filled only by the
     * picker or by recognition, while the ContentEditView fields can also be typed into.
     */
    @BindView(R.id.dr_issueDateView)
    ContentTextView mDrIssueDateView;//发证日期
    @BindView(R.id.dr_shapeSizeView)
    ContentEditView mDrShapeSizeView;//外廓尺寸
    @BindView(R.id.dr_capacityView)
    ContentEditView mDrCapacityView;//核定载人数
    @BindView(R.id.dr_vehicleTypeView)
    ContentEditView mDrVehicleTypeView;//车辆类型
    @BindView(R.id.dv_positivePicIV)
    RoundedImageView mDrPositivePicIV;//主页拍照
    @BindView(R.id.dv_oppositePicIV)
    RoundedImageView mDrOppositePicIV;//副页拍照
    @BindView(R.id.dv_archiveNoView)
    ContentEditView mDvArchiveNoView;//档案编号
    @BindView(R.id.dr_maintainRecView)
    ContentEditView mDrMaintainRecView;//检验记录
    @BindView(R.id.dr_modelView)
    ContentEditView mDrModelView;//品牌型号
    @BindView(R.id.dr_carNoView)
    ContentEditView mDrCarNoView;//车牌号码
    @BindView(R.id.dr_vinView)
    ContentEditView mDrVinView;//车辆识别代码
    @BindView(R.id.dr_useCharacterView)
    ContentEditView mDrUseCharacterView;//使用性质
    @BindView(R.id.dr_remarksView)
    ContentEditView mDrRemarksView;//备注
    @BindView(R.id.dr_tollWeightView)
    ContentEditView mDrTollWeightView;//准牵引总质量
    @BindView(R.id.dr_issueDepartView)
    ContentEditView mDrIssueDepartView;//发证机关
    @BindView(R.id.dr_curbWeightView)
    ContentEditView mDrCurbWeightView;//整备质量
    @BindView(R.id.dr_totalWeightView)
    ContentEditView mDrTotalWeightView;//总质量
    @BindView(R.id.dr_ownerNameView)
    ContentEditView mDrOwnerNameView;//所有人
    @BindView(R.id.dr_engineNoView)
    ContentEditView mDrEngineNoView;//发动机号码
    @BindView(R.id.dr_registerDateView)
    ContentTextView mDrRegisterDateView;//注册日期
    @BindView(R.id.dv_addressView)
    ContentEditView mDrAddressView;//地址
    @BindView(R.id.dr_loadWeightView)
    ContentEditView mDrLoadWeightView;//核定载质量

    /**
     * Picture ids returned by the upload. 0 means no successful upload yet, and next() refuses to
     * submit while either id is 0.
     */
    private int backPicID;
    private int frontPicID;
    /**
     * Read once in initTitle from the "isAddCar" intent extra, defaulting to false when the extra
     * is absent. It picks the title and is forwarded to the next screen.
     */
    private boolean isAddCar;

    @Override
    protected int getLayoutId2() {
        return R.layout.act_driving_license_auth;
    }

    @Override
    protected void initTitle() {
        isAddCar = getIntent().getBooleanExtra("isAddCar", false);
        if (isAddCar) {
            setTitle("添加车辆");
        } else {
            setTitle("车主认证");
        }
    }

    /**
     * Builds the picker once at setup. Each date click rebuilds it again before showing it.
     */
    @Override
    protected void initView2() {
        initDatePickerView();
    }

    @Override
    protected void initData() {

    }

    /**
     * Records which date field the picker's callback writes to. It is set before the picker is
     * shown, and any other id is ignored by the callback's switch.
     */
    private int selectViewID;
    private TimePickerView datePickerView;
    /**
     * Dates from the picker are shown as year-month-day. For example, the 3rd of March 2015
     * becomes "2015-03-03".
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Creates the picker through AppUtils with startDate as the lower bound and null for the end
     * date. The field is replaced on every call.
     */
    public void initDatePickerView() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 1, 1);
        datePickerView = AppUtils.getInstance().initDatePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The target is chosen at selection time, not at creation time, so one picker
                // serves both date fields.
                switch (selectViewID) {
                    case R.id.dr_registerDateView:
                        mDrRegisterDateView.setContent(simpleDateFormat.format(date));
                        break;
                    case R.id.dr_issueDateView:
                        mDrIssueDateView.setContent(simpleDateFormat.format(date));
                        break;
                }
            }
        }, startDate, null);
    }

    /**
     * Dispatches the bound clicks. Date clicks set selectViewID first, so the callback knows its
     * target field. Photo clicks open CameraActivity with an output path from FileUtil, using
     * request code 120 for the main page and 107 for the secondary page. The next button runs
     * next().
     */
    @OnClick({R.id.dr_registerDateView, R.id.dr_issueDateView,R.id.dv_oppositePicIV,R.id.dv_positivePicIV,R.id.nextTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dr_issueDateView://发证日期
                selectViewID = R.id.dr_issueDateView;
                initDatePickerView();
                datePickerView.show();
                break;
            case R.id.dr_registerDateView://注册日期
                selectViewID = R.id.dr_registerDateView;
                initDatePickerView();
                datePickerView.show();
                break;
            case R.id.dv_oppositePicIV://副页拍照
                // onActivityResult uploads into the view that the request code names; request
                // code 107 marks the back page.
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_GENERAL);
                startActivityForResult(intent, 107);
                break;
            case R.id.dv_positivePicIV://主页拍照
                Intent intent2 = new Intent(this, CameraActivity.class);
                intent2.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent2.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_GENERAL);
                // Request code 120 marks the main page in onActivityResult.
                startActivityForResult(intent2, 120);
                break;
            case R.id.nextTV://下一步
                next();
                break;
        }
    }

    /**
     * Handles only RESULT_OK for codes 120 and 107, and both branches read the file at
     * Constants.picPath. Recognition is requested first and the upload is started right after it,
     * without waiting for the recognition result, so the two complete independently.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 120 && resultCode == Activity.RESULT_OK) {
            //识别行驶证主页
            RecognizeService.recVehicleLicense(this, Constants.picPath, new RecognizeService.ServiceListener() {
                @Override
                public void onResult(String result) {
                    Utils.s("行驶证主页" + result);
                    try {
                        JsonParser jsonParser = new JsonParser();
                        // Expects a JSON object whose "words_result" object maps each field label
                        // to an object holding "words". Any parse or type error jumps to the
                        // catch, which shows a recognition-failed message. Fields already filled
                        // before the error keep their values.
                        JsonObject asJsonObject = jsonParser.parse(result).getAsJsonObject();
                        JsonObject words_result = asJsonObject.get("words_result").getAsJsonObject();

                        //品牌型号
                        String 品牌型号 = getWordsByKey(words_result, "品牌型号");
                        // getWordsByKey returns "" for a missing label, so a label absent from the
                        // result writes an empty string into its field.
                        mDrModelView.setEditContent(品牌型号);

                        //发证日期
                        String 发证日期 = getWordsByKey(words_result, "发证日期");
                        // The recognized date text is converted by AppUtils before it is put into
                        // the date field.
                        发证日期 = AppUtils.getInstance().getY_M_DFromYMD(发证日期);
                        mDrIssueDateView.setContent(发证日期);

                        //使用性质
                        String 使用性质 = getWordsByKey(words_result, "使用性质");
                        mDrUseCharacterView.setEditContent(使用性质);

                        //发动机号码
                        String 发动机号码 = getWordsByKey(words_result, "发动机号码");
                        mDrEngineNoView.setEditContent(发动机号码);

                        //车牌号
                        String 号牌号码 = getWordsByKey(words_result, "号牌号码");
                        mDrCarNoView.setEditContent(号牌号码);

                        //所有人
                        String 所有人 = getWordsByKey(words_result, "所有人");
                        mDrOwnerNameView.setEditContent(所有人);

                        //住址
                        String 住址 = getWordsByKey(words_result, "住址");
                        mDrAddressView.setEditContent(住址);

                        //注册日期
                        String 注册日期 = getWordsByKey(words_result, "注册日期");
                        注册日期 = AppUtils.getInstance().getY_M_DFromYMD(注册日期);
                        mDrRegisterDateView.setContent(注册日期);

                        //VIN 车辆识别代号
                        String 车辆识别代号 = getWordsByKey(words_result, "车辆识别代号");
                        mDrVinView.setEditContent(车辆识别代号);

                        //车辆类型
                        String 车辆类型 = getWordsByKey(words_result, "车辆类型");
                        mDrVehicleTypeView.setEditContent(车辆类型);

                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage("识别失败");
                    }
                }
            });

            //上传拍照的图片
            upLoadPic(mDrPositivePicIV, Constants.picPath);

        } else if (requestCode == 107 && resultCode == Activity.RESULT_OK) {
            //识别行驶证副页
            RecognizeService.recAccurateBasic(this, Constants.picPath, new RecognizeService.ServiceListener() {
                @Override
                public void onResult(String result) {
                    Utils.s("行驶证副页" + result);
                    try {
                        JsonParser jsonParser = new JsonParser();
                        JsonObject asJsonObject = jsonParser.parse(result).getAsJsonObject();
                        JsonArray words_result = asJsonObject.get("words_result").getAsJsonArray();

                        //总质量
                        String 总质量 = "";
                        //整备质量
                        String 整备质量 = "";
                        //核定载质量
                        String 核定载质量 = "";
                        //外廓尺寸
                        String 外廓尺寸 = "";
                        //准牵引总质量
                        String 准牵引总质量 = "";
                        //核定载人数
                        String 核定载人数 = "";
                        //备注
                        String 备注 = "";
                        //检验记录
                        String 检验记录 = "";

                        // The branches are tested in order, so the first match wins. A line
                        // containing "kg" is always treated as a weight and never checked against
                        // the labels below.
                        for (int i = 0; i < words_result.size(); i++) {
                            JsonObject jsonObject = words_result.get(i).getAsJsonObject();
                            String asString = jsonObject.get("words").getAsString();
                            if (!TextUtils.isEmpty(asString)) {
                                asString = asString.trim();//修剪前后空格
                                // Weights are assigned in order of appearance: the first "kg" line
                                // becomes total mass, the second curb mass and the third rated
                                // load, and later ones are dropped. For example, "4500kg",
                                // "2000kg", "2500kg" give 4500, 2000 and 2500.
                                if (asString.contains("kg")) {//有关重量的字段
                                    asString = asString.replace("kg", "");
                                    if (TextUtils.isEmpty(总质量)) {
                                        总质量 = asString;
                                    } else if (TextUtils.isEmpty(整备质量)) {
                                        整备质量 = asString;
                                    } else if (TextUtils.isEmpty(核定载质量)) {
                                        核定载质量 = asString;
                                    }

                                } else if (isMatch(asString, new String[]{"核", "定", "载", "人", "数"}, 4)) {//核定载人数
                                    try {
                                        JsonObject jsonObject2 = words_result.get(i + 1).getAsJsonObject();
                                        String asString1 = jsonObject2.get("words").getAsString();
                                        核定载人数 = asString1.replace("人", "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (asString.contains("人") && asString.length() == 2) {//核定载人数
                                    try {
                                        核定载人数 = String.valueOf(asString.substring(0, 1));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (asString.contains("×")) {//  外廓尺寸
                                    asString = asString.replace("外", "");
                                    asString = asString.replace("廓", "");
                                    asString = asString.replace("尺", "");
                                    asString = asString.replace("寸", "");
                                    asString = asString.replace("m", "");
                                    asString = asString.replace("m", "");
                                    外廓尺寸 = asString;
                                } else if (isMatch(asString, new String[]{"准", "牵", "引", "总", "质", "量"}, 4)) {
                                    try {
                                        JsonObject jsonObject3 = words_result.get(i + 1).getAsJsonObject();
                                        String asString2 = jsonObject3.get("words").getAsString();
                                        asString2 = asString2.replace("k", "");
                                        asString2 = asString2.replace("g", "");
                                        准牵引总质量 = asString2;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (isMatch(asString, new String[]{"强", "制", "报", "废", "期", "止"}, 4)) {//备注
                                    JsonObject jsonObject2 = words_result.get(i + 1).getAsJsonObject();
                                    String asString1 = jsonObject2.get("words").getAsString();
                                    if ("备注".equals(asString1)) {
                                        JsonObject jsonObject3 = words_result.get(i + 2).getAsJsonObject();
                                        asString1 = jsonObject3.get("words").getAsString();
                                    }
                                    备注 = asString + " " + asString1;
                                } else if (isMatch(asString, new String[]{"校", "验", "记", "录"}, 2)) {//检验记录
                                    try {
                                        JsonObject jsonObject2 = words_result.get(i + 1).getAsJsonObject();
                                        检验记录 = jsonObject2.get("words").getAsString();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                        // setIntValue writes only values that parse to a non-zero integer, so
                        // unrecognized weights leave any typed value in place.
                        setIntValue(mDrCapacityView, 核定载人数);
                        setIntValue(mDrTotalWeightView, 总质量);
                        setIntValue(mDrCurbWeightView, 整备质量);
                        setIntValue(mDrLoadWeightView, 核定载质量);
                        setIntValue(mDrTollWeightView, 准牵引总质量);

                        // Text fields are written unconditionally, so a value that was not found
                        // overwrites the field with "".
                        mDrShapeSizeView.setEditContent(外廓尺寸);

                        mDrRemarksView.setEditContent(备注);

                        mDrMaintainRecView.setEditContent(检验记录);

                    } catch (Exception e) {
                        // Failures on this page are only logged, with no message to the user,
                        // unlike the main-page branch.
                        e.printStackTrace();
                    }
                }
            });

            //上传拍照的图片
            upLoadPic(mDrOppositePicIV, Constants.picPath);
        }
    }

    /**
     * Parses the text and keeps 0 on NumberFormatException, so the field is updated only when the
     * text parses to a non-zero value. "0", "", "1.5" and "4500 " leave the field unchanged, while
     * "-3" is written.
     */
    private void setIntValue(ContentEditView contentEditView, String 核定载质量) {
        int intValue = 0;
        try {
            intValue = Integer.parseInt(核定载质量);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (intValue != 0) {
            contentEditView.setEditContent(核定载质量);
        }
    }


    /**
     * Returns "" on any failure. A missing key makes get return null, and the resulting exception
     * is caught here.
     */
    public String getWordsByKey(JsonObject words_result, String key) {
        try {
            JsonObject jObj = words_result.get(key).getAsJsonObject();
            String asString = jObj.get("words").getAsString();
            return asString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Counts how many rule strings occur anywhere in words, ignoring their order and how often
     * they appear. For example, "核定载人教" contains 核, 定, 载 and 人, which gives 4 and passes a limit
     * of 4.
     */
    private boolean isMatch(String words, String[] rules, int limitCount) {
        int count = 0;
        for (String rule : rules) {
            boolean contains = words.contains(rule);
            if (contains) {
                count++;
            }
        }
        return count >= limitCount;
    }

    /**
     * 上传图片并处理
     */
    public void upLoadPic(final ImageView imageView, final String picPath) {
        // Uploads the file and waits for the success callback before storing anything. If the
        // upload never succeeds, the matching picture id keeps its previous value.
        UploadPicUtil.getInstance().upLoadPic(picPath, this, new UploadPicUtil.UpLoadSuccessListener() {
            @Override
            public void success(String picId) {
                // The view's id decides which id field is set. A picId that is not numeric throws
                // here, before the preview is loaded.
                switch (imageView.getId()) {
                    case R.id.dv_positivePicIV:
                        frontPicID = Integer.parseInt(picId);
                        break;
                    case R.id.dv_oppositePicIV:
                        backPicID = Integer.parseInt(picId);
                        break;
                }
                // The preview is loaded from the local file only after a successful upload, so a
                // shown image means its id was stored.
                Glide.with(DrivingLicenseAuthActivity.this).load(picPath).into(imageView);
            }
        });
    }

    /**
     * 点击下一步
     */
    private void next() {
        // Checks run in a fixed order, and the first failure shows its message and returns. Both
        // photos come first, then the required text and date fields.
        if (frontPicID == 0) {
            showMessage("请先拍摄行驶证主页");
            return;
        }
        if (backPicID == 0) {
            showMessage("请先拍摄行驶证副页");
            return;
        }
        String carNo = mDrCarNoView.getEditContent();
        if (StringUtils.isBlank(carNo)) {
            showMessage("请输入车牌号");
            return;
        }
        String vehicleType = mDrVehicleTypeView.getEditContent();
        if (StringUtils.isBlank(vehicleType)) {
            showMessage("请输入车辆类型");
            return;
        }
        String ownerName = mDrOwnerNameView.getEditContent();
        if (StringUtils.isBlank(ownerName)) {
            showMessage("请输入所有人");
            return;
        }
        String address = mDrAddressView.getEditContent();
        if (StringUtils.isBlank(address)) {
            showMessage("请输入地址");
            return;
        }
        String useCharacter = mDrUseCharacterView.getEditContent();
        if (StringUtils.isBlank(useCharacter)) {
            showMessage("请输入使用性质");
            return;
        }
        String model = mDrModelView.getEditContent();
        if (StringUtils.isBlank(model)) {
            showMessage("请输入品牌型号");
            return;
        }

        String vin = mDrVinView.getEditContent();
        if (StringUtils.isBlank(vin)) {
            showMessage("请输入车辆识别代号");
            return;
        }
        String engineNo = mDrEngineNoView.getEditContent();
        if (StringUtils.isBlank(engineNo)) {
            showMessage("请输入发动机号码");
            return;
        }
        String registerDate = mDrRegisterDateView.getContent();
        if (StringUtils.isBlank(registerDate)) {
            showMessage("请选择注册日期");
            return;
        }
        String issueDate = mDrIssueDateView.getContent();
        if (StringUtils.isBlank(issueDate)) {
            showMessage("请选择发证日期");
            return;
        }
        // The archive number is the only field sent without a check, and it may be empty.
        String archiveNo = mDvArchiveNoView.getEditContent();

        String capacity = mDrCapacityView.getEditContent();
        if (StringUtils.isBlank(capacity)) {
            showMessage("请输入核定载人数");
            return;
        }
        //check Int
        try {
            // The parsed value is discarded and the catch only logs, so non-numeric text here does
            // not stop the submission.
            Integer.parseInt(capacity);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        String totalWeight = mDrTotalWeightView.getEditContent();
        if (StringUtils.isBlank(totalWeight)) {
            showMessage("请输入总质量");
            return;
        }
        //check Int
        try {
            Integer.parseInt(totalWeight);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        String curbWeight = mDrCurbWeightView.getEditContent();
        if (StringUtils.isBlank(curbWeight)) {
            showMessage("请输入整备质量");
            return;
        }
        //check Int
        try {
            Integer.parseInt(curbWeight);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        String loadWeight = mDrLoadWeightView.getEditContent();
        if (StringUtils.isBlank(loadWeight)) {
            showMessage("请输入核定载质量");
            return;
        }
        //check Int
        try {
            Integer.parseInt(loadWeight);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        String shapeSize = mDrShapeSizeView.getEditContent();
        if (StringUtils.isBlank(shapeSize)) {
            showMessage("请输入外廓尺寸");
            return;
        }

        String tollWeight = mDrTollWeightView.getEditContent();
        if (StringUtils.isBlank(tollWeight)) {
            showMessage("请输入准牵引总质量");
            return;
        }
        //check Int
        try {
            Integer.parseInt(tollWeight);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        String remarks = mDrRemarksView.getEditContent();
        if (StringUtils.isBlank(remarks)) {
            showMessage("请输入备注");
            return;
        }

        String maintainRec = mDrMaintainRecView.getEditContent();
        if (StringUtils.isBlank(maintainRec)) {
            showMessage("请输入检验记录");
            return;
        }

        String issueDepart = mDrIssueDepartView.getEditContent();
        if (StringUtils.isBlank(issueDepart)) {
            showMessage("请输入发证机关");
            return;
        }

        // The arguments are positional, so their order must match the DrivingLicenseBean
        // constructor.
        final DrivingLicenseBean bean = new DrivingLicenseBean(
                frontPicID,
                backPicID,
                carNo,
                vehicleType,
                ownerName,
                address,
                useCharacter,
                model,
                vin,
                engineNo,
                registerDate,
                issueDate,
                capacity,
                totalWeight,
                curbWeight,
                loadWeight,
                shapeSize,
                tollWeight,
                remarks,
                maintainRec,
                issueDepart,
                archiveNo);

        // The loading indicator is hidden on both the success path and the error path.
        showLoading();
        Api api = ApiClient.getInstance().getRetrofit().create(Api.class);
        // The bean is turned into a request body by RequestParamUtil and passed through
        // RxHelper.handleResult. The subscription is handed to addDisposable.
        addDisposable(api.assertTruck(RequestParamUtil.getRequestBody(bean))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        hideLoading();
                        Bundle bundle = new Bundle();
                        // The bean is passed on so the next screen can complete the submission
                        // with the vehicle photos. isAddCar is autoboxed to a Serializable
                        // Boolean.
                        bundle.putSerializable("drivingLicenseData", bean);
                        bundle.putSerializable("isAddCar", isAddCar);
                        go2Activity(DrivingCarPicAuthActivity.class, bundle);
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String e) {
                        hideLoading();
                        showMessage(e);
                    }
                }));
    }

    /**
     * Closes this screen when a SubmitDrivingAuthSuccessEvent arrives. No data is read from the
     * event.
     */
    @Subscribe
    public void onEventMainThread(SubmitDrivingAuthSuccessEvent event) {
        finish();
    }
}
