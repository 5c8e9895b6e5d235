/*
 * Checks adding a second truck. A real-named user first certifies one truck through the API, using
 * the same beans the car-owner screens build, which turns on the add-truck function. The licence,
 * transport and submit screens are then opened in add-car mode: each shows the add-car title and
 * the identity choice is hidden. A colour left empty is refused before anything is sent. After the
 * submit the earlier screens finish and the user holds two trucks, with the new one second.
 */
package com.dormelix.identity;

import android.content.Intent;
import android.view.View;

import com.dormelix.identity.activity.DrivingAuthSubmitActivity;
import com.dormelix.identity.activity.DrivingCarPicAuthActivity;
import com.dormelix.identity.activity.DrivingLicenseAuthActivity;
import com.google.gson.JsonArray;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.bean2.DrivingLicenseBean;
import com.zk.frame.bean2.DrivingLicenseTransportBean;
import com.zk.frame.bean2.DrivingTransportBean;
import com.zuoyuan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A car owner adds a second truck through the same screens in add-car mode (ReleaseDialog2's entry). */
public class AddCarTest extends IdentityTestBase {

    @Test
    public void carOwnerAddsATruck() throws Exception {
        loginRealNamedUser("13800000050", "张三");
        // the first truck, sent as the car-owner screens send it
        DrivingLicenseTransportBean first = new DrivingLicenseTransportBean();
        // The long constructor fills every licence field. Its plate repeats the one on the
        // transport certificate below.
        first.setTruckSub(new DrivingLicenseBean(0, 0, "渝C11111", "重型半挂牵引车", "张三", "重庆", "货运", "解放", "VIN1",
                "E1", "2018-01-01", "2018-01-02", "2", "25000", "8800", "16070", "6900x2496x3650", "40000", "无", "无",
                "重庆市公安局交通管理局", ""));
        first.setTransposeSub(new DrivingTransportBean(0, "渝C11111", "1", "2", "黄", "张三", "重庆", "个体", "牵引车", "16", ""));
        call(api().submitDrivingAuth(RequestParamUtil.getRequestBody(first)));
        // with a truck, ReleaseDialog2 offers "add truck"
        assertEquals(1, refreshRoles().getRoleFunc().getAddTruck());

        // isAddCar puts the licence screen, and the screens it leads to, into add-car mode.
        DrivingLicenseAuthActivity license = start(DrivingLicenseAuthActivity.class, new Intent().putExtra("isAddCar", true));
        assertEquals("添加车辆", license.mTitleView.getTitleValues());
        fillVehicleLicenseButPlate(license);
        type(license, R.id.dr_carNoView, "渝C22222");
        DrivingCarPicAuthActivity transport = goOn(license, DrivingCarPicAuthActivity.class);
        assertEquals("添加车辆", transport.mTitleView.getTitleValues());
        // With the owner/driver choice hidden, the next screen is the plain submit screen.
        assertEquals(View.GONE, transport.findViewById(R.id.chooseIdentityLL).getVisibility());

        fillTransport(transport, "渝C22222");
        // the harmless mistake: the colour left empty is asked for, nothing is sent
        type(transport, R.id.car_colorView, "");
        leftEmpty(transport, "请输入颜色", R.id.car_colorView, "黄");
        DrivingAuthSubmitActivity submit = goOn(transport, DrivingAuthSubmitActivity.class);
        assertEquals("添加车辆", submit.mTitleView.getTitleValues());
        submit(submit);
        assertEquals("提交成功", toast());
        // A successful submit finishes the earlier screens of the flow.
        assertTrue(license.isFinishing() && transport.isFinishing());

        JsonArray trucks = call(api().currentUserCarList());
        assertEquals(2, trucks.size());
        // Index 1 is the truck added here, after the one sent through the API.
        assertEquals("渝C22222", trucks.get(1).getAsJsonObject().get("plateNo").getAsString());
    }
}
