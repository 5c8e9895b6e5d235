/*
 * Runs the vehicle step of an identity check. The user photographs a road transport certificate;
 * the image goes both to text recognition and to an upload. Recognized lines fill the editable
 * fields, and the user picks driver or owner. A photo tap starts CameraActivity with request code
 * 107, then onActivityResult parses the recognition JSON into the fields and upLoadPic stores the
 * returned picture id in frontPicID. next() requires that id and every field except the size,
 * posts a DrivingTransportBean, and on success forwards it with the DrivingLicenseBean from the
 * intent to the screen chosen by isAddCar and isSelectDriver.
 */
package com.dormelix.identity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.dormelix.app.Constants;
import com.dormelix.utils.FileUtil;
import com.dormelix.utils.ocr.RecognizeService;
import com.dormelix.views.AuthProgressView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zk.contentView.ContentEditView;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.DrivingLicenseBean;
import com.zk.frame.bean2.DrivingLicenseTransportBean;
import com.zk.frame.bean2.DrivingTransportBean;
import com.zk.frame.event.SubmitDrivingAuthSuccessEvent;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.UploadPicUtil;
import com.zk.frame.utils.Utils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.Subscribe;

/**
 * 行驶证 -车辆照片
 */
public class DrivingCarPicAuthActivity extends BaseTitleActivity {

    @BindView(R.id.authProgressView)
    AuthProgressView mAuthProgressView;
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
    @BindView(R.id.driverSelectIV)
    ImageView mDriverSelectIV;
    @BindView(R.id.driverIV)
    ImageView mDriverIV;
    @BindView(R.id.ownerSelectIV)
    ImageView mOwnerSelectIV;
    @BindView(R.id.ownerIV)
    ImageView mOwnerIV;
    @BindView(R.id.chooseIdentityLL)
    LinearLayout mChooseIdentityLL;


    private boolean isAddCar;

    private DrivingLicenseBean drivingLicenseBean;

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private TimePickerView datePickerView;
    private ImageView selectImageView;

    private int frontPicID;
    private int backPicID;

    @Override
    protected void initTitle() {
        // isAddCar comes from the launching intent and defaults to false. It sets the title, hides
        // the driver/owner chooser in add-car mode, and later sends next() straight to
        // DrivingAuthSubmitActivity.
        isAddCar = getIntent().getBooleanExtra("isAddCar", false);
        if (isAddCar) {
            setTitle("添加车辆");
            mChooseIdentityLL.setVisibility(View.GONE);
        } else {
            setTitle("车主认证");
        }
    }

    @Override
    protected void initView2() {
        // Limits the tonnage field to digits with a decimal point; the recognition path likewise
        // fills it only with a value that parses as a non-zero float.
        mCarWeightView.getContentET().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    protected void initData() {
        // Kept unchanged here, only logged, and forwarded in next() as the truck part of
        // DrivingLicenseTransportBean; it is null if the extra is absent.
        drivingLicenseBean = (DrivingLicenseBean) getIntent().getSerializableExtra("drivingLicenseData");
        Utils.s("DrivingLicenseBean=" + new Gson().toJson(drivingLicenseBean));
    }

    @OnClick({R.id.car_pic_positivePicIV, R.id.driverLL, R.id.ownerLL, R.id.nextTV})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, CameraActivity.class);
        switch (view.getId()) {
            case R.id.car_pic_positivePicIV:
                // Remembers which view asked for the photo so onActivityResult knows to run
                // recognition; request code 107 must match the check there.
                selectImageView = mCarPicPositivePicIV;
                intent.putExtra("outputFilePath", FileUtil.getSaveFile(this.getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "general");
                startActivityForResult(intent, 107);
                break;
            case R.id.driverLL:
                // The two option icons are toggled by hand, and isSelectDriver mirrors them so
                // next() can choose between the driver-license screen and the submit screen.
                mDriverSelectIV.setImageResource(R.mipmap.ic_select_blue_on);
                mOwnerSelectIV.setImageResource(R.mipmap.ic_select_blue_off);
                isSelectDriver = true;
                break;
            case R.id.ownerLL:
                mDriverSelectIV.setImageResource(R.mipmap.ic_select_blue_off);
                mOwnerSelectIV.setImageResource(R.mipmap.ic_select_blue_on);
                isSelectDriver = false;
                break;
            case R.id.nextTV:
                next();
                break;
        }

    }

    /**
     * Defaults to true, so if the user never taps either option, next() routes to
     * DriverLicenseAuthActivity unless isAddCar is set.
     */
    private boolean isSelectDriver = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful camera return with code 107 is handled; cancelling leaves the fields
        // and frontPicID as they were.
        if (requestCode == 107 && resultCode == RESULT_OK) {
            if (selectImageView == mCarPicPositivePicIV) {
                // Recognition of the file at Constants.picPath reports through this listener; the
                // upload of the same path below is started without waiting for it.
                RecognizeService.recAccurateBasic(this, Constants.picPath,
                        new RecognizeService.ServiceListener() {
                            @Override
                            public void onResult(String result) {
                                Utils.s("道路运输证" + result);
                                try {
                                    JsonParser jsonParser = new JsonParser();
                                    // Expects an object whose words_result array holds one object
                                    // per recognized line with a words string. Any other shape
                                    // throws into the outer catch before any field is written, so
                                    // the fields keep their previous content.
                                    JsonObject object = jsonParser.parse(result).getAsJsonObject();
                                    JsonArray wordsResult = object.get("words_result").getAsJsonArray();
                                    // Every value starts empty, so a label that never appears
                                    // clears its field when the results are applied below.
                                    String carLicenseNo = "";
                                    String fleetBusinessNo = "";
                                    String businessLicenseNo = "";
                                    String carColor = "";
                                    String ownerName = "";
                                    String address = "";
                                    String businessType = "";
                                    String vehicleType = "";
                                    String ton = "";
                                    String length = "";
                                    String width = "";
                                    String height = "";
                                    // Each line is tested against the labels in this else-if order
                                    // and only the first match is used. That is why the full
                                    // address label is tested before the bare 址, and the
                                    // size-length label before 宽 and 高.
                                    for (int i = 0; i < wordsResult.size(); i++) {
                                        String words = wordsResult.get(i).getAsJsonObject().get("words").getAsString();
                                        if (!TextUtils.isEmpty(words))
                                            if (words.contains("车辆号牌:")) {
                                                String s = "车辆号牌:";
                                                // Takes the 7 characters after the 5-character plate
                                                // prefix, then the last 3 characters as the colour
                                                // in parentheses. For example, 车辆号牌:X123456(黄) gives
                                                // plate X123456 and colour 黄. A line shorter than
                                                // prefix plus 7 throws and drops the whole fill.
                                                carLicenseNo = words.substring(s.length(), s.length() + 7).replace("黄", "");
                                                carColor = words.substring(words.length() - 3).replace("(", "").replace(")", "");
                                            } else if (words.contains("渝交运管字")) {
                                                // Strips the prefix and every 号 and 人 character,
                                                // leaving the certificate number.
                                                fleetBusinessNo = words.replace("渝交运管字", "").replace("号", "").replace("人", "");
                                            } else if (words.contains("经营许可证号:")) {
                                                businessLicenseNo = words.replace("经营许可证号:", "");
                                            } else if (words.contains("业户名称")) {
                                                ownerName = words.replace("业户名称", "");
                                            } else if (words.contains("地址")) {
                                                // The address continues on the next recognized line,
                                                // so it is read from i + 1 and appended; the loop
                                                // still visits that line afterwards. If this is the
                                                // last line, the lookup throws and the outer catch
                                                // drops all results.
                                                String address2 = wordsResult.get(i + 1).getAsJsonObject().get("words").getAsString();
                                                address = words.replace("地址", "") + address2;
                                            } else if (words.contains("址")) {
                                                // Same as above for a line where recognition kept
                                                // only the 址 character of the label.
                                                String address2 = wordsResult.get(i + 1).getAsJsonObject().get("words").getAsString();
                                                address = words.replace("址", "") + address2;
                                            } else if (words.contains("经济类型:")) {
                                                businessType = words.replace("经济类型:", "");
                                            } else if (words.contains("车辆类型:")) {
                                                vehicleType = words.replace("车辆类型:", "");
                                            } else if (words.contains("吨(座)位:")) {
                                                ton = words.replace("吨(座)位:", "");
                                            } else if (words.contains("车辆尺寸:长")) {
                                                length = words.replace("车辆尺寸:长", "");
                                            } else if (words.contains("宽")) {
                                                // When 宽 is not at the start, everything before it
                                                // is dropped. For example, x_宽2500毫米 becomes 宽2500,
                                                // then 2500.
                                                if (words.indexOf("宽") > 0) {
                                                    words = words.substring(words.indexOf("宽")).replace("_", "").replace("毫米", "");
                                                }
                                                width = words.replace("宽", "").replace("_", "").replace("毫米", "");
                                            } else if (words.contains("高")) {
                                                height = words.replace("高", "").replace("_", "").replace("毫米", "");
                                            }


                                    }
                                    String carShape = "";
                                    // The size is composed only when all three parts were found:
                                    // 6000, 2500 and 3000 give 6000x2500x3000. Otherwise the field
                                    // is cleared.
                                    if (StringUtils.isNotBlank(length) && StringUtils.isNotBlank(width) && StringUtils.isNotBlank(height)) {
                                        carShape = length + "x" + width + "x" + height;
                                    }
                                    // A tonnage that fails to parse (including the empty string)
                                    // or parses to zero is blanked, so next() will ask the user to
                                    // type it.
                                    float tonFloat = 0f;
                                    try {
                                        tonFloat = Float.parseFloat(ton);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    if (tonFloat == 0f)
                                        ton = "";
                                    mCarPlateNoView.setEditContent(carLicenseNo);
                                    mCarCertNoView.setEditContent(fleetBusinessNo);
                                    mCarLicenseNoView.setEditContent(businessLicenseNo);
                                    mCarColorView.setEditContent(carColor);
                                    mCarOwnNameNoView.setEditContent(ownerName);
                                    mCarAddressView.setEditContent(address);
                                    mCarBusinessTypeView.setEditContent(businessType);
                                    mCarVehicleTypeView.setEditContent(vehicleType);
                                    mCarWeightView.setEditContent(ton);
                                    mCarShapeSizeView.setEditContent(carShape);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
            //执行上传到后台，并获取picID
            upLoadPic(mCarPicPositivePicIV, Constants.picPath);
        }
    }


    /**
     * Uploads the file and, on success, stores the returned id when the target is the photo view,
     * then loads the local file into that view. The id string must be an integer or parseInt
     * throws inside the callback.
     */
    public void upLoadPic(final ImageView imageView, final String picPath) {
        UploadPicUtil.getInstance().upLoadPic(picPath, this, new UploadPicUtil.UpLoadSuccessListener() {
            @Override
            public void success(String picID) {
                if (imageView.getId() == R.id.car_pic_positivePicIV) {
                    frontPicID = Integer.parseInt(picID);
                }
                Glide.with(DrivingCarPicAuthActivity.this).load(picPath).into(imageView);
            }
        });
    }

    private void next() {

        // frontPicID stays 0 until an upload succeeds, so this check ensures a certificate photo
        // was uploaded.
        if (frontPicID == 0) {
            showMessage("请先拍摄道路运输证");
            return;
        }

        // Fields are checked in screen order and the first blank one stops with its own prompt;
        // only the size (carShape) may be left empty.
        String plateNo = mCarPlateNoView.getEditContent();
        if (StringUtils.isBlank(plateNo)) {
            showMessage("请输入车辆号牌");
            return;
        }
        String certNo = mCarCertNoView.getEditContent();
        if (StringUtils.isBlank(certNo)) {
            showMessage("请输入道路运输证号");
            return;
        }
        String licenseNo = mCarLicenseNoView.getEditContent();
        if (StringUtils.isBlank(licenseNo)) {
            showMessage("请输入经营许可证号");
            return;
        }
        String color = mCarColorView.getEditContent();
        if (StringUtils.isBlank(color)) {
            showMessage("请输入颜色");
            return;
        }
        String ownerName = mCarOwnNameNoView.getEditContent();
        if (StringUtils.isBlank(ownerName)) {
            showMessage("请输入业户名称");
            return;
        }
        String address = mCarAddressView.getEditContent();
        if (StringUtils.isBlank(address)) {
            showMessage("请输入地址");
            return;
        }
        String businessType = mCarBusinessTypeView.getEditContent();
        if (StringUtils.isBlank(businessType)) {
            showMessage("请输入经济类型");
            return;
        }
        String vehicleType = mCarVehicleTypeView.getEditContent();
        if (StringUtils.isBlank(vehicleType)) {
            showMessage("请输入车辆类型");
            return;
        }
        String ton = mCarWeightView.getEditContent();
        if (StringUtils.isBlank(ton)) {
            showMessage("请输入吨(座)位");
            return;
        }
        String carShape = mCarShapeSizeView.getEditContent();

        // Argument order must match the DrivingTransportBean constructor; the photo id travels
        // with the typed values.
        DrivingTransportBean drivingTransportBean = new DrivingTransportBean(frontPicID, plateNo, certNo,
                licenseNo, color, ownerName, address, businessType, vehicleType, ton, carShape);

        // showLoading is paired with hideLoading in both consumers, so the spinner clears on
        // success and on error; the subscription is handed to addDisposable.
        showLoading();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .assertTranspose(RequestParamUtil.getRequestBody(drivingTransportBean))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        hideLoading();

                        // Combines the license data received in initData with the transport data
                        // just submitted, so the next screen gets both parts.
                        DrivingLicenseTransportBean bean = new DrivingLicenseTransportBean();
                        bean.setTruckSub(drivingLicenseBean);
                        bean.setTransposeSub(drivingTransportBean);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("drivingLicenseTransportData", bean);
                        // Add-car mode skips the driver's license step. Otherwise a driver goes to
                        // DriverLicenseAuthActivity flagged isFromDriving, and an owner goes
                        // straight to DrivingAuthSubmitActivity. This screen stays open in every
                        // branch.
                        if (isAddCar) {
                            bundle.putSerializable("isAddCar", true);
                            go2Activity(DrivingAuthSubmitActivity.class, bundle);
                            return;
                        } else if (isSelectDriver) {
                            bundle.putBoolean("isFromDriving", true);
                            go2Activity(DriverLicenseAuthActivity.class, bundle);
                        } else {
                            go2Activity(DrivingAuthSubmitActivity.class, bundle);
                        }
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        hideLoading();
                        // The form keeps its content, so the user can correct it and tap next
                        // again.
                        showMessage(error);
                    }
                }));
    }

    //最终完成手动关闭此页面
    @Subscribe
    public void onEventMainThread(SubmitDrivingAuthSuccessEvent event) {
        // Because next() never finishes this screen, it stays behind the later steps until this
        // event arrives.
        finish();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_driving_car_pic_auth;
    }
}
