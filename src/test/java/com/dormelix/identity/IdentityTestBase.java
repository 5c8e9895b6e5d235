/*
 * Helpers that play the user on the certification screens, built on the inherited click, type,
 * toast, waitFor and next helpers. The photo helpers finish the camera step by hand through
 * Robolectric shadows, then confirm the upload by counting compressed files in the cargo folder.
 * The form helpers type fixed card data and pick dates and options in the dialogs they open. Flow
 * helpers such as certifyRealName and choose chain these into whole steps. The @Before method must
 * run first so that external storage reads as mounted and the cargo folder exists for the photo
 * files.
 */
package com.dormelix.identity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.dormelix.app.Constants;
import com.dormelix.identity.activity.DriverLicenseAuthActivity;
import com.dormelix.identity.activity.DriverQualificationAuthActivity;
import com.dormelix.identity.activity.DrivingCarPicAuthActivity;
import com.dormelix.identity.activity.DrivingLicenseAuthActivity;
import com.dormelix.identity.activity.GoodsLicenseAuthActivity;
import com.dormelix.identity.activity.RealNameAuthActivity;
import com.dormelix.utils.AppUtils;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the certification screens: take photos, type, pick, confirm. */
public abstract class IdentityTestBase extends ServerTestBase {

    /** The phone's storage is mounted, and the app's cargo folder made as the main screen makes it. */
    @Before
    public void cargoFolder() {
        // Storage is marked mounted before the folder is made, because the cargo folder lives
        // under external storage, where compressed() looks for it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppUtils.getInstance().createMainDir(RuntimeEnvironment.getApplication());
    }

    protected static Bundle extras(Intent intent) {
        // An intent without extras gives an empty Bundle instead of null, so getInt on the result
        // returns 0 rather than throwing.
        return intent.getExtras() == null ? new Bundle() : intent.getExtras();
    }

    /** Taps a photo view, lets the camera stand-in take the picture, and waits for its upload. */
    protected static void takePhoto(Activity screen, int photoView) throws Exception {
        // The count is taken before the tap so that waitForUpload can demand exactly one new file.
        int compressed = compressed();
        click(screen, photoView);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        // Creating the camera activity from the intent is enough, because it must already be
        // finishing after create. Its result code and intent are then delivered to the screen as
        // if the camera had returned.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).create().get();
        assertTrue(camera.isFinishing());
        shadowOf(screen).receiveResult(intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitForUpload(compressed);
    }

    /** Taps a view that opens the phone's camera app (AppUtils.camera) and plays that app: it saves a photo. */
    protected static void takePhotoWithSystemCamera(Activity screen, int photoView) throws Exception {
        int compressed = compressed();
        click(screen, photoView);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.getAction());
        assertNotNull(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // A 200x300 solid-colour JPEG at quality 80 is written to Constants.picPath. The parent
        // folder is made first because FileOutputStream does not create directories.
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(150, 170, 190));
        File file = new File(Constants.picPath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The result carries RESULT_OK and no data intent, so the photo has to be on disk before
        // the screen receives it.
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, null);
        waitForUpload(compressed);
    }

    /** The loading dialog shows while the photo uploads; the photo is compressed into the cargo folder first. */
    private static void waitForUpload(int compressedBefore) throws Exception {
        // The latest dialog right after the result has to be the loading dialog. The wait ends
        // only when it is hidden.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        waitFor(() -> !loading.isShowing());
        // Exactly one more compressed file is required: for example 2 before gives 3 after, and no
        // compression or a double compression fails.
        assertEquals(compressedBefore + 1, compressed());
    }

    /** The compressed pictures in the cargo folder (all but the camera's photo). */
    private static int compressed() {
        // listFiles gives null when the folder is missing, which is counted as 0. pic.jpg is left
        // out so the camera's own photo is not counted as a compressed one.
        File[] files = new File(Environment.getExternalStorageDirectory(), "cargo").listFiles(f -> !f.getName().equals("pic.jpg"));
        return files == null ? 0 : files.length;
    }

    /** Taps a date row and picks the day on the picker's wheels. */
    protected static void pickDate(Activity screen, int dateView, int year, int month, int day) {
        click(screen, dateView);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        View root = picker.getWindow().getDecorView();
        // The first three NumberPickers found depth-first are taken as the year, month and day
        // wheels.
        NumberPicker[] wheels = new NumberPicker[3];
        collectWheels(root, wheels, new int[1]);
        wheels[0].setValue(year);
        // The month is passed as shown to the user: picking 6 later comes back from the server as
        // 06, so the wheel is not zero-based.
        wheels[1].setValue(month);
        wheels[2].setValue(day);
        // The picker is confirmed by tapping the view carrying the 确定 text under the dialog's
        // root.
        click(findText(root, "确定"));
    }

    private static void collectWheels(View view, NumberPicker[] wheels, int[] count) {
        // count is a one-element array so every level of the recursion shares one running index.
        // Pickers beyond the third are ignored instead of overflowing the array.
        if (view instanceof NumberPicker) {
            if (count[0] < wheels.length) wheels[count[0]++] = (NumberPicker) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectWheels(group.getChildAt(i), wheels, count);
        }
    }

    /** Taps a row that opens a bottom sheet (sex, duty status) and picks its first option. */
    protected static void chooseFirst(Activity screen, int row) {
        click(screen, row);
        // layout1 in the bottom sheet that just opened is its first option row.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout1));
    }

    /** Taps next and takes the screen it opens once the step has been checked by the server. */
    protected static <T extends Activity> T goOn(Activity screen, Class<T> nextScreen) throws Exception {
        click(screen, R.id.nextTV);
        // Moving on needs a server check first, so the test waits for any started activity. next
        // then fails if that activity is not nextScreen.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen, nextScreen);
    }

    /** Next with a required field left empty: the field is asked for and nothing is sent; then it is typed. */
    protected static void leftEmpty(Activity screen, String asked, int field, String text) {
        click(screen, R.id.nextTV);
        // No waiting is needed, because the empty field is caught before any request. The toast
        // and the absence of a started screen can be checked at once, and peek leaves the queue
        // untouched.
        assertEquals(asked, toast());
        assertNull(shadowOf(screen).peekNextStartedActivity());
        type(screen, field, text);
    }

    /** Submits the last step: next, "确认提交？" answered with yes; waits until the screen has closed. */
    protected static void submit(Activity screen) throws Exception {
        click(screen, R.id.nextTV);
        assertEquals("确认提交？", confirm());
        // The screen finishing is the only sign checked that the confirmed submit went through.
        waitFor(screen::isFinishing);
    }

    /** Photographs both sides of the ID card: the OCR licence is refused, so nothing is filled in. */
    protected static void photographIdCard(RealNameAuthActivity screen) throws Exception {
        takePhoto(screen, R.id.positivePicIV);
        // The refusal toast after the front side shows nothing was filled in automatically. The
        // back side is taken without a toast check.
        assertEquals("文字识别未授权：licence被拒绝，请手动填写", toast());
        takePhoto(screen, R.id.oppositePicIV);
    }

    /** Types the ID card's fields, picks sex and dates, and takes the hand-held photo. */
    protected static void fillRealName(RealNameAuthActivity screen, String name) throws Exception {
        // type takes field ids and texts in alternating pairs.
        type(screen, R.id.idCardNameView, name, R.id.idCardEthnicView, "汉", R.id.idCardNumberView, "500101198506150011",
                R.id.idCardAddressView, "重庆市渝中区解放碑1号", R.id.idCardOrganizationView, "重庆市公安局渝中分局");
        chooseFirst(screen, R.id.sexView);
        pickDate(screen, R.id.idCardBirthdayView, 1985, 6, 15);
        pickDate(screen, R.id.idCardValidateStartTimeView, 2015, 3, 1);
        pickDate(screen, R.id.idCardValidateEndTimeView, 2035, 3, 1);
        // Unlike the card sides, the hand-held photo goes through the system camera path.
        takePhotoWithSystemCamera(screen, R.id.takePicWithHandIV);
    }

    /** The whole real-name step; waits until the screen has submitted and closed. */
    protected static void certifyRealName(RealNameAuthActivity screen, String name) throws Exception {
        photographIdCard(screen);
        fillRealName(screen, name);
        // The real-name screen submits on next without a confirm dialog. The success toast is read
        // only after the screen has finished.
        click(screen, R.id.nextTV);
        waitFor(screen::isFinishing);
        assertEquals("提交成功", toast());
    }

    /**
     * A new user taps a choice on the identity tab (tab 0 of the main screen): the real-name step comes first and
     * is certified, then the choice's own first step opens; answers it.
     */
    protected <T extends Activity> T choose(String phone, int choice, String name, Class<T> firstStep) throws Exception {
        login(phone);
        click(main(0), choice);
        // The real-name step is read from main, the main screen the choice was tapped on.
        RealNameAuthActivity realName = next(main, RealNameAuthActivity.class);
        certifyRealName(realName, name);
        // The choice's own first step is started by the finishing real-name screen, so it is read
        // from that screen and not from main.
        return next(realName, firstStep);
    }

    /** A real-named user, certified through the real-name screen as IdentityActivity opens it. */
    protected void loginRealNamedUser(String phone, String name) throws Exception {
        login(phone);
        // progress 0 opens the real-name screen on its own, with no step bar and a submit button,
        // as RealNameAuthTest checks.
        certifyRealName(start(RealNameAuthActivity.class, new Intent().putExtra("progress", 0)), name);
    }

    /** The driver licence (驾驶证) step: photos, then the fields by hand, except the licence number. */
    protected static void fillDriverLicenseButNumber(DriverLicenseAuthActivity screen, String name) throws Exception {
        takePhoto(screen, R.id.dr_positivePicIV);
        // The front photo ends in a recognition-failure toast, so every field is typed by hand.
        // The licence number is left for the caller to supply through leftEmpty.
        assertEquals("识别失败", toast());
        takePhoto(screen, R.id.dr_oppositePicIV);
        type(screen, R.id.dr_nameView, name, R.id.dr_nationalityView, "中国", R.id.dr_addressView, "重庆市渝中区解放碑1号",
                R.id.dr_licenseOrganizationView, "重庆市公安局交通管理局", R.id.dr_carTypeView, "A2",
                R.id.dr_archiveNoView, "500100112233", R.id.dr_dutyInfoNoView, "YG2019001");
        chooseFirst(screen, R.id.dr_sexView);
        pickDate(screen, R.id.dr_birthdayView, 1985, 6, 15);
        pickDate(screen, R.id.dr_firstIssueDataView, 2008, 9, 1);
        pickDate(screen, R.id.dr_validateStartTimeView, 2014, 9, 1);
        pickDate(screen, R.id.dr_validateEndTimeView, 2024, 9, 1);
        // The first duty-status option is the one DriverAuthTest later sees as 1 in the bean and
        // as 在岗 on the confirm screen.
        chooseFirst(screen, R.id.dr_dutyStatusView);
    }

    /** The qualification certificate (从业资格证) step. */
    protected static void fillQualification(DriverQualificationAuthActivity screen) throws Exception {
        // No toast is checked after the qualification photos.
        takePhoto(screen, R.id.dq_positivePicIV);
        takePhoto(screen, R.id.dq_oppositePicIV);
        type(screen, R.id.dq_qualificationNoView, "500101198506150011", R.id.dq_qualificationView, "道路货物运输驾驶员",
                R.id.dq_licenseOrganizationView, "重庆市道路运输管理局");
        pickDate(screen, R.id.dq_validateStartTimeView, 2010, 5, 20);
        pickDate(screen, R.id.dq_validateEndTimeView, 2026, 5, 20);
    }

    /** The vehicle licence (行驶证) step: photos, then every field by hand, except the plate number. */
    protected static void fillVehicleLicenseButPlate(DrivingLicenseAuthActivity screen) throws Exception {
        takePhoto(screen, R.id.dv_positivePicIV);
        assertEquals("识别失败", toast());
        takePhoto(screen, R.id.dv_oppositePicIV);
        type(screen, R.id.dr_vehicleTypeView, "重型半挂牵引车", R.id.dr_ownerNameView, "张三",
                R.id.dv_addressView, "重庆市渝中区解放碑1号", R.id.dr_useCharacterView, "货运", R.id.dr_modelView, "解放牌CA4250",
                R.id.dr_vinView, "LFWSRXRJ5A1E00001", R.id.dr_engineNoView, "E0012345", R.id.dr_capacityView, "2",
                R.id.dr_totalWeightView, "25000", R.id.dr_curbWeightView, "8800", R.id.dr_loadWeightView, "16070",
                R.id.dr_shapeSizeView, "6900x2496x3650", R.id.dr_tollWeightView, "40000",
                R.id.dr_remarksView, "强制报废期止2033-04-10", R.id.dr_maintainRecView, "检验有效期至2025年04月",
                R.id.dr_issueDepartView, "重庆市公安局交通管理局");
        pickDate(screen, R.id.dr_registerDateView, 2018, 4, 10);
        pickDate(screen, R.id.dr_issueDateView, 2018, 4, 12);
    }

    /** The road transport certificate (道路运输证) step for the plate. */
    protected static void fillTransport(DrivingCarPicAuthActivity screen, String plate) throws Exception {
        // Only the front of the transport certificate is photographed.
        takePhoto(screen, R.id.car_pic_positivePicIV);
        type(screen, R.id.car_plateNoView, plate, R.id.car_certNoView, "500101012345", R.id.car_licenseNoView, "500101000001",
                R.id.car_colorView, "黄", R.id.car_ownNameNoView, "张三", R.id.car_addressView, "重庆市渝中区解放碑1号",
                R.id.car_businessTypeView, "个体", R.id.car_vehicleTypeView, "重型半挂牵引车", R.id.car_weightView, "16.07",
                R.id.car_shapeSizeView, "6900x2496x3650");
    }

    /** The business licence (营业执照) step: photo, then every field by hand, except the credit code. */
    protected static void fillBusinessLicenseButCreditNo(GoodsLicenseAuthActivity screen, String company) throws Exception {
        // The business licence has a single photo, and its recognition fails like the other card
        // fronts.
        takePhoto(screen, R.id.businessLicenseIV);
        assertEquals("识别失败", toast());
        type(screen, R.id.goods_nameView, company, R.id.goods_type_strView, "有限责任公司", R.id.goods_legalPersonView, "张三",
                R.id.goods_scopeView, "普通货运；货物装卸", R.id.goods_registerFundView, "100万元", R.id.goods_openRangeView, "长期",
                R.id.goods_addressView, "重庆市九龙坡区物流园1号", R.id.goods_regDepartView, "重庆市九龙坡区市场监督管理局");
        pickDate(screen, R.id.goods_regDateView, 2012, 8, 8);
        pickDate(screen, R.id.goods_issueDateView, 2019, 1, 9);
    }
}
