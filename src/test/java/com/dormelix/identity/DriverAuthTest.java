/*
 * Drives a new user through driver certification from start to end. choose certifies the real name
 * and returns the licence step. The licence and qualification steps are then filled and moved on
 * with goOn, and the read-only confirm screen is submitted. The bean passed to the qualification
 * step, the server's auth status and the roles cached in AppUtils afterwards show what each step
 * handed on.
 */
package com.dormelix.identity;

import com.dormelix.identity.activity.DriverAuthSubmitActivity;
import com.dormelix.identity.activity.DriverLicenseAuthActivity;
import com.dormelix.identity.activity.DriverQualificationAuthActivity;
import com.dormelix.utils.AppUtils;
import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zk.frame.bean2.DriverLicenseBean;
import com.zk.frame.bean2.RoleBean;
import com.zuoyuan.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Driver certification from the identity tab: real name, driver licence, qualification, confirm. */
public class DriverAuthTest extends IdentityTestBase {

    @Test
    public void newUserBecomesDriver() throws Exception {
        // choose logs this phone in and taps the driver row on the identity tab. It certifies the
        // real name under the given name and returns the licence screen that the real-name step
        // opens next.
        DriverLicenseAuthActivity license = choose("13800000030", R.id.driverView, "王五", DriverLicenseAuthActivity.class);

        fillDriverLicenseButNumber(license, "王五");
        // the harmless mistake: the licence number left empty is asked for, nothing is sent
        leftEmpty(license, "请输入证号", R.id.dr_licenseNoView, "500101198506150011");
        DriverQualificationAuthActivity qualification = goOn(license, DriverQualificationAuthActivity.class);
        // The licence step passes its fields to the next screen in the driverLicenseData extra.
        // The first duty-status option arrives as 1, and the picked first-issue day arrives as a
        // zero-padded year-month-day string.
        DriverLicenseBean sent = (DriverLicenseBean) qualification.getIntent().getSerializableExtra("driverLicenseData");
        assertEquals(1, sent.getDutyStatus());
        assertEquals("2008-09-01", sent.getFirstIssueDate());

        fillQualification(qualification);
        DriverAuthSubmitActivity submit = goOn(qualification, DriverAuthSubmitActivity.class);
        // everything is shown read-only, the ID card as the server keeps it
        waitFor(() -> "王五".equals(((ContentEditView) submit.findViewById(R.id.idCardNameView)).getEditContent()));
        assertEquals("A2", ((ContentEditView) submit.findViewById(R.id.dr_carTypeView)).getEditContent());
        assertEquals("在岗", ((ContentTextView) submit.findViewById(R.id.dr_dutyStatusView)).getContent());
        assertEquals("YG2019001", ((ContentEditView) submit.findViewById(R.id.dr_dutyInfoNoView)).getEditContent());
        assertEquals("2010-05-20", ((ContentEditView) submit.findViewById(R.id.dq_validateStartTimeView)).getEditContent());
        // The rows keep their values but cannot take focus, so nothing can be edited on the
        // confirm step.
        assertFalse(((ContentEditView) submit.findViewById(R.id.dr_nameView)).getContentET().isFocusable());

        submit(submit);
        assertEquals("提交成功", toast());
        // the earlier steps close on SubmitDriverAuthSuccessEvent
        assertTrue(license.isFinishing());
        assertTrue(qualification.isFinishing());
        // A driver-licence status of 1 on the server and role id 3 in the cached roles show that
        // the server and the local user were both updated.
        assertEquals(1, call(api().getAuthStatus()).getDriverLicense());
        assertTrue(roleIds().contains(3));
    }

    /** The cached roles (RoleEnum role ids) as the submit screen stored them. */
    static List<Integer> roleIds() {
        List<Integer> ids = new ArrayList<>();
        // The ids are collected into a list in the order the cached user holds them, so any
        // duplicates are kept.
        for (RoleBean role : AppUtils.getInstance().getUserInfo().getRoles()) ids.add(role.getId());
        return ids;
    }
}
