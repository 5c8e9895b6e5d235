/*
 * Walks the car-owner certification screens for two users. A new user picks car owner, fills the
 * vehicle licence and transport certificate, chooses owner only and submits. The submit screen
 * shows weights taken over from the licence, and the server then holds one truck, the owner status
 * and role 2, but no driver licence. A real-named user keeps the preselected driver choice and
 * goes on through the driver licence and qualification screens, which pass the truck data along in
 * the intent. That submit certifies both, finishes every step screen and leaves identity
 * management open.
 */
package com.dormelix.identity;

import android.view.View;

import com.dormelix.identity.activity.DriverDrivingAuthSubmitActivity;
import com.dormelix.identity.activity.DriverLicenseAuthActivity;
import com.dormelix.identity.activity.DriverQualificationAuthActivity;
import com.dormelix.identity.activity.DrivingAuthSubmitActivity;
import com.dormelix.identity.activity.DrivingCarPicAuthActivity;
import com.dormelix.identity.activity.DrivingLicenseAuthActivity;
import com.dormelix.mine.activity.IdentityActivity;
import com.google.gson.JsonArray;
import com.zk.contentView.ContentEditView;
import com.zk.frame.bean2.AuthStatusBean;
import com.zk.frame.bean2.DrivingLicenseTransportBean;
import com.zuoyuan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car-owner certification: vehicle licence, transport certificate, then owner only or also driver. */
public class CarOwnerAuthTest extends IdentityTestBase {

    @Test
    public void newUserCertifiesATruckAsOwner() throws Exception {
        DrivingLicenseAuthActivity license = choose("13800000040", R.id.carOwnerView, "张三", DrivingLicenseAuthActivity.class);
        assertEquals("车主认证", license.mTitleView.getTitleValues());

        fillVehicleLicenseButPlate(license);
        // the harmless mistake: the plate left empty is asked for, nothing is sent
        leftEmpty(license, "请输入车牌号", R.id.dr_carNoView, "渝A12345");
        DrivingCarPicAuthActivity transport = goOn(license, DrivingCarPicAuthActivity.class);
        assertEquals(View.VISIBLE, transport.findViewById(R.id.chooseIdentityLL).getVisibility());

        fillTransport(transport, "渝A12345");
        // Choosing owner only skips the driver screens and goes straight to the submit screen.
        click(transport, R.id.ownerLL);
        DrivingAuthSubmitActivity submit = goOn(transport, DrivingAuthSubmitActivity.class);
        assertEquals("25000", ((ContentEditView) submit.findViewById(R.id.dr_totalWeightView)).getEditContent());
        assertEquals("16.07", ((ContentEditView) submit.findViewById(R.id.car_weightView)).getEditContent());
        submit(submit);
        assertEquals("提交成功", toast());
        assertTrue(license.isFinishing());
        assertTrue(transport.isFinishing());

        JsonArray trucks = call(api().currentUserCarList());
        assertEquals(1, trucks.size());
        assertEquals("渝A12345", trucks.get(0).getAsJsonObject().get("plateNo").getAsString());
        AuthStatusBean status = call(api().getAuthStatus());
        assertEquals(1, status.getTruckBoss());
        // Owner only, so no driver licence is certified.
        assertEquals(0, status.getDriverLicense());
        // Role 2 follows the owner certification. roleIds is reused from DriverAuthTest.
        assertTrue(DriverAuthTest.roleIds().contains(2));
    }

    @Test
    public void ownerWhoAlsoDrivesCertifiesBoth() throws Exception {
        loginRealNamedUser("13800000041", "赵六");
        IdentityActivity identity = start(IdentityActivity.class, null);
        // Repeats the tap until an activity is queued, because an early tap can start nothing.
        waitFor(() -> {
            click(identity, R.id.carOwnerView);
            return shadowOf(identity).peekNextStartedActivity() != null;
        });
        DrivingLicenseAuthActivity license = next(identity, DrivingLicenseAuthActivity.class);
        fillVehicleLicenseButPlate(license);
        type(license, R.id.dr_carNoView, "渝B67890");
        DrivingCarPicAuthActivity transport = goOn(license, DrivingCarPicAuthActivity.class);
        fillTransport(transport, "渝B67890");
        // "driver" is the preselected choice
        DriverLicenseAuthActivity driver = goOn(transport, DriverLicenseAuthActivity.class);
        // isFromDriving marks the driver licence screen as part of the car-owner flow.
        assertTrue(driver.getIntent().getBooleanExtra("isFromDriving", false));
        fillDriverLicenseButNumber(driver, "赵六");
        type(driver, R.id.dr_licenseNoView, "500101198001010022");
        DriverQualificationAuthActivity qualification = goOn(driver, DriverQualificationAuthActivity.class);
        fillQualification(qualification);
        DriverDrivingAuthSubmitActivity submit = goOn(qualification, DriverDrivingAuthSubmitActivity.class);
        // The truck filled in on the first two screens reaches the last screen inside the intent
        // as a serialized bean.
        DrivingLicenseTransportBean truck = (DrivingLicenseTransportBean) submit.getIntent().getSerializableExtra("drivingLicenseTransportData");
        assertEquals("渝B67890", truck.getTruckSub().getPlateNo());
        assertEquals("渝B67890", ((ContentEditView) submit.findViewById(R.id.car_plateNoView)).getEditContent());
        assertEquals("500101198001010022", ((ContentEditView) submit.findViewById(R.id.dr_licenseNoView)).getEditContent());

        submit(submit);
        assertEquals("提交成功", toast());
        // All four step screens finish on success.
        assertTrue(license.isFinishing() && transport.isFinishing() && driver.isFinishing() && qualification.isFinishing());
        AuthStatusBean status = call(api().getAuthStatus());
        assertEquals(1, status.getTruckBoss());
        assertEquals(1, status.getDriverLicense());
        assertEquals("渝B67890", call(api().currentUserCarListDriver()).get(0).getAsJsonObject().get("plateNo").getAsString());
        // Both roles are held: 2, which the owner-only test also gets, and 3, which comes with the
        // driver step.
        assertTrue(DriverAuthTest.roleIds().contains(2) && DriverAuthTest.roleIds().contains(3));
        // Identity management stays open under the finished flow.
        assertFalse(identity.isFinishing());
    }
}
