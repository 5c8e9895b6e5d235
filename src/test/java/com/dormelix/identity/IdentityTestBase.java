package com.dormelix.identity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.dormelix.app.Constants;
import com.dormelix.identity.activity.DriverLicenseAuthActivity;
import com.dormelix.identity.activity.DriverQualificationAuthActivity;
import com.dormelix.identity.activity.DrivingCarPicAuthActivity;
import com.dormelix.identity.activity.DrivingLicenseAuthActivity;
import com.dormelix.identity.activity.GoodsLicenseAuthActivity;
import com.dormelix.identity.activity.RealNameAuthActivity;
import com.dormelix.utils.AppUtils;
import com.google.gson.JsonObject;
import com.zk.contentView.ContentEditView;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the certification screens: log in, take photos, type, pick, confirm. */
public abstract class IdentityTestBase extends ServerTestBase {

    protected static Api api() {
        return ApiClient.getInstance().getRetrofit().create(Api.class);
    }

    /** The data of one Api call (fails the test on an error answer). */
    @SuppressWarnings("unchecked")
    protected static <T> T call(Observable<BaseBean<T>> request) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        final AtomicReference<String> error = new AtomicReference<>();
        request.compose(RxHelper.<T>handleResult()).subscribe(new MySuccessConsumer<T>() {
            @Override
            public void accept(T t) {
                result.set(t);
            }
        }, new MyErrorConsumer<Throwable>() {
            @Override
            public void _onError(String msg) {
                error.set(msg);
            }
        });
        waitFor(() -> result.get() != null || error.get() != null);
        assertNull(error.get());
        return (T) result.get();
    }

    /** Registers and logs in a new account and caches token and user as the login screen does. */
    protected void loginNewUser(String phone) throws Exception {
        call(api().getVerifyCode(phone));
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("smsCode", server.smsCode(phone));
        body.put("password", "secret1");
        call(api().register(RequestParamUtil.getRequestBody(body)));
        body.remove("smsCode");
        CacheManager.getInstance().cacheUserToken(call(api().login(RequestParamUtil.getRequestBody(body))));
        cacheRoles();
    }

    /** Reads user/user_role into the cache, as the screens do after a certification. */
    protected static UserRoleBean cacheRoles() throws Exception {
        JsonObject json = call(api().userRole());
        UserRoleBean bean = ParseUtils.parseBean(json.toString(), UserRoleBean.class);
        AppUtils.getInstance().cacheUserInfo(bean);
        return bean;
    }

    /** The screen the last one started, created with the intent it was started with. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static Bundle extras(Intent intent) {
        return intent.getExtras() == null ? new Bundle() : intent.getExtras();
    }

    /** Taps a photo view, lets the camera stand-in take the picture, and waits for its upload. */
    protected static void takePhoto(Activity screen, View photoView) throws Exception {
        tap(photoView);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).create().get();
        assertTrue(camera.isFinishing());
        shadowOf(screen).receiveResult(intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitForUpload();
    }

    /** Taps a view that opens the phone's camera app (AppUtils.camera) and plays that app: it saves a photo. */
    protected static void takePhotoWithSystemCamera(Activity screen, View photoView) throws Exception {
        tap(photoView);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.getAction());
        assertNotNull(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(150, 170, 190));
        File file = new File(Constants.picPath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, null);
        waitForUpload();
    }

    /** The loading dialog shows while the photo uploads. */
    private static void waitForUpload() throws Exception {
        final Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        waitFor(() -> !loading.isShowing());
    }

    /** A tap; the main looper then runs what it posted (ButterKnife takes one click per frame). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(ContentEditView view, String text) {
        view.getContentET().setText(text);
    }

    /** Taps a date row and picks the day on the picker's wheels. */
    protected static void pickDate(View dateView, int year, int month, int day) {
        tap(dateView);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        View root = picker.getWindow().getDecorView();
        NumberPicker[] wheels = new NumberPicker[3];
        collectWheels(root, wheels, new int[1]);
        wheels[0].setValue(year);
        wheels[1].setValue(month);
        wheels[2].setValue(day);
        tap(findText(root, "确定"));
    }

    /** Taps a row that opens a bottom sheet (sex, duty status) and picks its first or second option. */
    protected static void chooseOption(View row, boolean first) {
        tap(row);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(first ? R.id.layout1 : R.id.layout2));
    }

    /** Answers "确认提交？" with yes. */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认提交？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        tap(dialog.findViewById(R.id.positiveBtn));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Photographs both sides of the ID card: the OCR licence is refused, so nothing is filled in. */
    protected static void photographIdCard(RealNameAuthActivity screen) throws Exception {
        takePhoto(screen, screen.findViewById(R.id.positivePicIV));
        assertEquals("文字识别未授权：licence被拒绝，请手动填写", toast());
        takePhoto(screen, screen.findViewById(R.id.oppositePicIV));
    }

    /** Types the ID card's fields, picks sex and dates, and takes the hand-held photo. */
    protected static void fillRealName(RealNameAuthActivity screen, String name) throws Exception {
        type(screen.findViewById(R.id.idCardNameView), name);
        chooseOption(screen.findViewById(R.id.sexView), true);
        type(screen.findViewById(R.id.idCardEthnicView), "汉");
        pickDate(screen.findViewById(R.id.idCardBirthdayView), 1985, 6, 15);
        type(screen.findViewById(R.id.idCardNumberView), "500101198506150011");
        type(screen.findViewById(R.id.idCardAddressView), "重庆市渝中区解放碑1号");
        type(screen.findViewById(R.id.idCardOrganizationView), "重庆市公安局渝中分局");
        pickDate(screen.findViewById(R.id.idCardValidateStartTimeView), 2015, 3, 1);
        pickDate(screen.findViewById(R.id.idCardValidateEndTimeView), 2035, 3, 1);
        takePhotoWithSystemCamera(screen, screen.findViewById(R.id.takePicWithHandIV));
    }

    /** The whole real-name step; waits until the screen has submitted and closed. */
    protected static void certifyRealName(RealNameAuthActivity screen, String name) throws Exception {
        photographIdCard(screen);
        fillRealName(screen, name);
        tap(screen.findViewById(R.id.nextTV));
        waitFor(screen::isFinishing);
        assertEquals("提交成功", toast());
    }

    /** A real-named user, certified through the real-name screen as IdentityActivity opens it. */
    protected void loginRealNamedUser(String phone, String name) throws Exception {
        loginNewUser(phone);
        certifyRealName(Robolectric.buildActivity(RealNameAuthActivity.class,
                new Intent().putExtra("progress", 0)).setup().get(), name);
    }

    /** The driver licence (驾驶证) step: photos, then the fields by hand, except the licence number. */
    protected static void fillDriverLicenseButNumber(DriverLicenseAuthActivity screen, String name) throws Exception {
        takePhoto(screen, screen.findViewById(R.id.dr_positivePicIV));
        assertEquals("识别失败", toast());
        takePhoto(screen, screen.findViewById(R.id.dr_oppositePicIV));
        type(screen.findViewById(R.id.dr_nameView), name);
        chooseOption(screen.findViewById(R.id.dr_sexView), true);
        type(screen.findViewById(R.id.dr_nationalityView), "中国");
        type(screen.findViewById(R.id.dr_addressView), "重庆市渝中区解放碑1号");
        type(screen.findViewById(R.id.dr_licenseOrganizationView), "重庆市公安局交通管理局");
        pickDate(screen.findViewById(R.id.dr_birthdayView), 1985, 6, 15);
        pickDate(screen.findViewById(R.id.dr_firstIssueDataView), 2008, 9, 1);
        type(screen.findViewById(R.id.dr_carTypeView), "A2");
        pickDate(screen.findViewById(R.id.dr_validateStartTimeView), 2014, 9, 1);
        pickDate(screen.findViewById(R.id.dr_validateEndTimeView), 2024, 9, 1);
        type(screen.findViewById(R.id.dr_archiveNoView), "500100112233");
        chooseOption(screen.findViewById(R.id.dr_dutyStatusView), true);
        type(screen.findViewById(R.id.dr_dutyInfoNoView), "YG2019001");
    }

    /** The qualification certificate (从业资格证) step, then next. */
    protected static void fillQualificationAndGoOn(DriverQualificationAuthActivity screen) throws Exception {
        takePhoto(screen, screen.findViewById(R.id.dq_positivePicIV));
        takePhoto(screen, screen.findViewById(R.id.dq_oppositePicIV));
        type(screen.findViewById(R.id.dq_qualificationNoView), "500101198506150011");
        type(screen.findViewById(R.id.dq_qualificationView), "道路货物运输驾驶员");
        type(screen.findViewById(R.id.dq_licenseOrganizationView), "重庆市道路运输管理局");
        pickDate(screen.findViewById(R.id.dq_validateStartTimeView), 2010, 5, 20);
        pickDate(screen.findViewById(R.id.dq_validateEndTimeView), 2026, 5, 20);
        tap(screen.findViewById(R.id.nextTV));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
    }

    /** The vehicle licence (行驶证) step: photos, then every field by hand, except the plate number. */
    protected static void fillVehicleLicenseButPlate(DrivingLicenseAuthActivity screen) throws Exception {
        takePhoto(screen, screen.findViewById(R.id.dv_positivePicIV));
        assertEquals("识别失败", toast());
        takePhoto(screen, screen.findViewById(R.id.dv_oppositePicIV));
        type(screen.findViewById(R.id.dr_vehicleTypeView), "重型半挂牵引车");
        type(screen.findViewById(R.id.dr_ownerNameView), "张三");
        type(screen.findViewById(R.id.dv_addressView), "重庆市渝中区解放碑1号");
        type(screen.findViewById(R.id.dr_useCharacterView), "货运");
        type(screen.findViewById(R.id.dr_modelView), "解放牌CA4250");
        type(screen.findViewById(R.id.dr_vinView), "LFWSRXRJ5A1E00001");
        type(screen.findViewById(R.id.dr_engineNoView), "E0012345");
        pickDate(screen.findViewById(R.id.dr_registerDateView), 2018, 4, 10);
        pickDate(screen.findViewById(R.id.dr_issueDateView), 2018, 4, 12);
        type(screen.findViewById(R.id.dr_capacityView), "2");
        type(screen.findViewById(R.id.dr_totalWeightView), "25000");
        type(screen.findViewById(R.id.dr_curbWeightView), "8800");
        type(screen.findViewById(R.id.dr_loadWeightView), "16070");
        type(screen.findViewById(R.id.dr_shapeSizeView), "6900x2496x3650");
        type(screen.findViewById(R.id.dr_tollWeightView), "40000");
        type(screen.findViewById(R.id.dr_remarksView), "强制报废期止2033-04-10");
        type(screen.findViewById(R.id.dr_maintainRecView), "检验有效期至2025年04月");
        type(screen.findViewById(R.id.dr_issueDepartView), "重庆市公安局交通管理局");
    }

    /** The road transport certificate (道路运输证) step for the plate. */
    protected static void fillTransport(DrivingCarPicAuthActivity screen, String plate) throws Exception {
        takePhoto(screen, screen.findViewById(R.id.car_pic_positivePicIV));
        type(screen.findViewById(R.id.car_plateNoView), plate);
        type(screen.findViewById(R.id.car_certNoView), "500101012345");
        type(screen.findViewById(R.id.car_licenseNoView), "500101000001");
        type(screen.findViewById(R.id.car_colorView), "黄");
        type(screen.findViewById(R.id.car_ownNameNoView), "张三");
        type(screen.findViewById(R.id.car_addressView), "重庆市渝中区解放碑1号");
        type(screen.findViewById(R.id.car_businessTypeView), "个体");
        type(screen.findViewById(R.id.car_vehicleTypeView), "重型半挂牵引车");
        type(screen.findViewById(R.id.car_weightView), "16.07");
        type(screen.findViewById(R.id.car_shapeSizeView), "6900x2496x3650");
    }

    /** The business licence (营业执照) step: photo, then every field by hand, except the credit code. */
    protected static void fillBusinessLicenseButCreditNo(GoodsLicenseAuthActivity screen, String company) throws Exception {
        takePhoto(screen, screen.findViewById(R.id.businessLicenseIV));
        assertEquals("识别失败", toast());
        type(screen.findViewById(R.id.goods_nameView), company);
        type(screen.findViewById(R.id.goods_type_strView), "有限责任公司");
        type(screen.findViewById(R.id.goods_legalPersonView), "张三");
        type(screen.findViewById(R.id.goods_scopeView), "普通货运；货物装卸");
        type(screen.findViewById(R.id.goods_registerFundView), "100万元");
        pickDate(screen.findViewById(R.id.goods_regDateView), 2012, 8, 8);
        type(screen.findViewById(R.id.goods_openRangeView), "长期");
        type(screen.findViewById(R.id.goods_addressView), "重庆市九龙坡区物流园1号");
        type(screen.findViewById(R.id.goods_regDepartView), "重庆市九龙坡区市场监督管理局");
        pickDate(screen.findViewById(R.id.goods_issueDateView), 2019, 1, 9);
    }

    private static void collectWheels(View view, NumberPicker[] wheels, int[] count) {
        if (view instanceof NumberPicker) {
            if (count[0] < wheels.length) wheels[count[0]++] = (NumberPicker) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectWheels(group.getChildAt(i), wheels, count);
        }
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
