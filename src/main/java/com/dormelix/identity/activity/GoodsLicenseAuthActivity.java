/*
 * Collects a company's business-licence details for one of four company types, fills the form by
 * scanning the licence photo when one is taken, submits the details and moves on to
 * GoodsAuthSubmitActivity. Tapping the licence image starts the camera screen with request code
 * 123. On a successful result, onActivityResult sends the photo at Constants.picPath to
 * business-licence recognition, copies the recognized words into the form, and uploads the same
 * photo, storing the returned id in picID. The two date fields share one picker, and selectViewID
 * records which of them gets the chosen date. next() checks the fields in a fixed order, builds a
 * GoodsLicenseBean and posts it; on success it opens the submit screen, and a later
 * SubmitGoodsAuthSuccessEvent closes this one.
 */
package com.dormelix.identity.activity;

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
import com.dormelix.views.AuthProgressView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.GoodsLicenseBean;
import com.zk.frame.event.SubmitGoodsAuthSuccessEvent;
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

public class GoodsLicenseAuthActivity extends BaseTitleActivity {

    /**
     * Set only by the upload success callback; it keeps the int default 0 until then, and next()
     * puts whatever it currently holds into the bean.
     */
    private int picID;


    @Override
    protected int getLayoutId2() {
        return R.layout.act_goods_license_auth;
    }

    /**
     * The company-type codes come from the "company_type" intent extra; they choose the title,
     * configure the progress view and are passed on to the submit screen.
     */
    public static final int type_goods = 1;
    public static final int type_oil = 2;
    public static final int type_tire = 3;
    public static final int type_fix = 4;
    /**
     * Stays type_goods when the launching intent carries no "company_type" extra.
     */
    private int company_type = type_goods;

    @BindView(R.id.authProgressView)
    AuthProgressView mAuthProgressView;
    @BindView(R.id.businessLicenseIV)
    RoundedImageView mBusinessLicenseIV;
    @BindView(R.id.goods_creditNoView)
    ContentEditView mGoodsCreditNoView;
    @BindView(R.id.goods_nameView)
    ContentEditView mGoodsNameView;
    @BindView(R.id.goods_type_strView)
    ContentEditView mGoodsTypeStrView;
    @BindView(R.id.goods_legalPersonView)
    ContentEditView mGoodsLegalPersonView;
    @BindView(R.id.goods_scopeView)
    ContentEditView mGoodsScopeView;
    @BindView(R.id.goods_registerFundView)
    ContentEditView mGoodsRegisterFundView;
    @BindView(R.id.goods_regDateView)
    ContentTextView mGoodsRegDateView;
    @BindView(R.id.goods_openRangeView)
    ContentEditView mGoodsOpenRangeView;
    @BindView(R.id.goods_addressView)
    ContentEditView mGoodsAddressView;
    @BindView(R.id.goods_regDepartView)
    ContentEditView mGoodsRegDepartView;
    @BindView(R.id.goods_issueDateView)
    ContentTextView mGoodsIssueDateView;

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        // A code outside 1 to 4 matches no case, so the title is left as it was, but the code
        // still reaches the progress view and later screens.
        company_type = getIntent().getIntExtra("company_type", type_goods);
        switch (company_type) {
            case type_goods:
                setTitle("货主认证");
                break;
            case type_oil:
                setTitle("油库认证");
                break;
            case type_tire:
                setTitle("补胎厂认证");
                break;
            case type_fix:
                setTitle("修理厂认证");
                break;
        }

        mAuthProgressView.setCompanyType(company_type);
    }

    @Override
    protected void initView2() {
        initDatePickerView();
    }

    /**
     * Written just before the shared picker is shown, so the selection callback knows which date
     * field to fill.
     */
    private int selectViewID;
    private TimePickerView datePickerView;

    public void initDatePickerView() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 here is February; this start date goes to the
        // picker with no end date.
        startDate.set(1950, 1, 1);
        datePickerView = AppUtils.getInstance().initDatePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A selection while selectViewID matches neither date field is dropped.
                switch (selectViewID) {
                    case R.id.goods_issueDateView:
                        mGoodsIssueDateView.setContent(simpleDateFormat.format(date));
                        break;
                    case R.id.goods_regDateView:
                        mGoodsRegDateView.setContent(simpleDateFormat.format(date));
                        break;
                }
            }
        }, startDate, null);
    }


    /**
     * Formats picked dates as a four-digit year, two-digit month and two-digit day joined by
     * hyphens; the field initializer runs before any picker callback can use it.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @OnClick({
            R.id.businessLicenseIV,
            R.id.goods_issueDateView,
            R.id.goods_regDateView,
            R.id.nextTV,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_regDateView:
                selectViewID = R.id.goods_regDateView;
                datePickerView.show();
                break;
            case R.id.goods_issueDateView:
                selectViewID = R.id.goods_issueDateView;
                datePickerView.show();
                break;

            case R.id.businessLicenseIV:
                //营业执照
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "general");
                startActivityForResult(intent, 123);
                break;
            case R.id.nextTV:
                //下一步
                next();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and other request codes fall through, leaving the form and picID
        // unchanged.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            //调取API
            RecognizeService.recBusinessLicense(this, Constants.picPath, new RecognizeService.ServiceListener() {
                @Override
                public void onResult(String result) {
                    Utils.s("营业执照：" + result);
                    try {
                        JsonParser jsonParser = new JsonParser();
                        JsonObject jsonObject = jsonParser.parse(result).getAsJsonObject();
                        // If "words_result" is absent or not an object, the exception is caught
                        // below and the user sees a recognition-failure message, with no field
                        // changed.
                        JsonObject wordsJson = jsonObject.get("words_result").getAsJsonObject();

                        // Each recognized value is copied only if it is non-empty and not the
                        // literal "无", so a field the scan could not read keeps whatever the user
                        // typed.
                        String regist_capi = getWordsByKey(wordsJson, "注册资本");
                        if (!TextUtils.isEmpty(regist_capi) && !regist_capi.equals("无")) {
                            mGoodsRegisterFundView.setEditContent(regist_capi);//注册资本
                        }

                        String creditNo = getWordsByKey(wordsJson, "社会信用代码");
                        if (!TextUtils.isEmpty(creditNo) && !creditNo.equals("无")) {
                            mGoodsCreditNoView.setEditContent(creditNo);//社会信用代码
                        }

                        String uniteName = getWordsByKey(wordsJson, "单位名称");
                        if (!TextUtils.isEmpty(uniteName) && !uniteName.equals("无")) {
                            mGoodsNameView.setEditContent(uniteName);//单位名称
                        }

                        String person = getWordsByKey(wordsJson, "法人");
                        if (!TextUtils.isEmpty(person) && !person.equals("无")) {
                            mGoodsLegalPersonView.setEditContent(person);//法人
                        }

                        String date = getWordsByKey(wordsJson, "成立日期");
                        if (!TextUtils.isEmpty(date) && !date.equals("无")) {
                            // The founding date is reformatted through AppUtils and written to a
                            // text view, unlike the other values, which go into edit fields.
                            date = AppUtils.getInstance().getY_M_DFromYMD2(date);
                            mGoodsRegDateView.setContent(date);//成立日期
                        }

                        String address = getWordsByKey(wordsJson, "地址");
                        if (!TextUtils.isEmpty(address) && !address.equals("无")) {
                            mGoodsAddressView.setEditContent(address);//地址
                        }

                        String jyfw = getWordsByKey(wordsJson, "经营范围");
                        if (!TextUtils.isEmpty(jyfw) && !jyfw.equals("无")) {
                            mGoodsScopeView.setEditContent(jyfw);//经营范围
                        }

                        String type = getWordsByKey(wordsJson, "类型");
                        if (!TextUtils.isEmpty(type) && !type.equals("无")) {
                            mGoodsTypeStrView.setEditContent(type);//类型
                        }

                        String openrange = getWordsByKey(wordsJson, "有效期");
                        if (!TextUtils.isEmpty(openrange) && !openrange.equals("无")) {
                            mGoodsOpenRangeView.setEditContent(openrange);//有效期
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage("识别失败");
                    }
                }
            });
            // The upload is issued whatever the recognition result turns out to be, so picID and
            // the preview can update even when recognition fails.
            upLoadPic(mBusinessLicenseIV, Constants.picPath);
        }

    }

    /**
     * Reads json[key]["words"] as a string; for example {"法人":{"words":"X"}} with key "法人" gives
     * "X". A missing key, a non-object value or a missing or non-string "words" prints the stack
     * trace and returns "".
     */
    public String getWordsByKey(JsonObject json, String key) {
        try {
            JsonObject regist_capi = json.get(key).getAsJsonObject();
            // 最终调用取值方式
            String words = regist_capi.get("words").getAsString();
            return words;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void upLoadPic(final ImageView imageView, final String picPath) {
        UploadPicUtil.getInstance().upLoadPic(picPath, this, new UploadPicUtil.UpLoadSuccessListener() {
            @Override
            public void success(String picIDStr) {
                // The upload reports the id as text; a non-numeric value would make parseInt throw
                // inside this callback, with picID unchanged.
                picID = Integer.parseInt(picIDStr);
                // The preview shows the local file and is loaded only after a successful upload,
                // so a visible image means picID was set from this photo.
                Glide.with(GoodsLicenseAuthActivity.this).load(picPath).into(imageView);
            }

        });
    }

    /**
     * The fields are checked in form order, and the first blank one stops the submission with a
     * prompt naming that field. Only after every check passes is the request sent.
     */
    private void next() {
        String creditNo = mGoodsCreditNoView.getEditContent();
        if (StringUtils.isBlank(creditNo)) {
            showMessage("请输入社会信用代码");
            return;
        }
        String name = mGoodsNameView.getEditContent();
        if (StringUtils.isBlank(name)) {
            showMessage("请输入公司名称");
            return;
        }
        String type = mGoodsTypeStrView.getEditContent();
        if (StringUtils.isBlank(type)) {
            showMessage("请输入类型");
            return;
        }
        String person = mGoodsLegalPersonView.getEditContent();
        if (StringUtils.isBlank(person)) {
            showMessage("请输入法定代表人");
            return;
        }
        String scope = mGoodsScopeView.getEditContent();
        if (StringUtils.isBlank(scope)) {
            showMessage("请输入经营范围");
            return;
        }
        String fund = mGoodsRegisterFundView.getEditContent();
        if (StringUtils.isBlank(fund)) {
            showMessage("请输入注册资本");
            return;
        }
        String regDate = mGoodsRegDateView.getContent();
        if (StringUtils.isBlank(regDate)) {
            showMessage("请选择成立日期");
            return;
        }
        String openrange = mGoodsOpenRangeView.getEditContent();
        if (StringUtils.isBlank(openrange)) {
            showMessage("请输入营业期限");
            return;
        }
        String address = mGoodsAddressView.getEditContent();
        if (StringUtils.isBlank(address)) {
            showMessage("请输入住所");
            return;
        }
        String regist = mGoodsRegDepartView.getEditContent();
        if (StringUtils.isBlank(regist)) {
            showMessage("请输入登记机关");
            return;
        }
        String issueDate = mGoodsIssueDateView.getContent();
        if (StringUtils.isBlank(issueDate)) {
            showMessage("请选择发证时间");
            return;
        }

        //提交
        final GoodsLicenseBean bean = new GoodsLicenseBean(picID, creditNo, name, type, person, scope, fund, regDate, openrange,
                address, regist, issueDate);
        // The loading indicator is hidden in both the success and error callbacks, so it is not
        // left showing after the request finishes.
        showLoading();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .assertCompany(RequestParamUtil.getRequestBody(bean))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        hideLoading();
                        Bundle b = new Bundle();
                        // The same bean that was posted travels to the submit screen under
                        // "goodsLicenseData", together with the company type. This activity stays
                        // open behind it.
                        b.putSerializable("goodsLicenseData", bean);
                        b.putInt("company_type", company_type);
                        go2Activity(GoodsAuthSubmitActivity.class, b);
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        hideLoading();
                        showMessage(msg);
                    }
                }));
    }

    /**
     * Closes this form once the submit screen's success event arrives, so going back does not
     * return to a licence form that has already been submitted.
     */
    @Subscribe
    public void onEventMainThread(SubmitGoodsAuthSuccessEvent eventBusCarrier) {
        finish();
    }
}
