/*
 * Covers the business-licence certification for four company types. A new user who picks goods
 * owner gets the licence screen with company_type 1 and is refused while the credit code is empty.
 * After submitting, that user gets role 1 and the goods-owner status. A real-named user then runs
 * the same two screens from identity management for the oil, tyre and repair rows in turn,
 * checking each title. At the end all three rows show certified, while the goods-owner status
 * stays 0.
 */
package com.dormelix.identity;

import android.widget.TextView;

import com.dormelix.identity.activity.GoodsAuthSubmitActivity;
import com.dormelix.identity.activity.GoodsLicenseAuthActivity;
import com.dormelix.mine.activity.IdentityActivity;
import com.zk.contentView.ContentEditView;
import com.zk.frame.bean2.AuthStatusBean;
import com.zuoyuan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Company certification (business licence) for goods owner, oil depot, tyre shop and repair shop. */
public class CompanyAuthTest extends IdentityTestBase {

    @Test
    public void newUserBecomesGoodsOwner() throws Exception {
        GoodsLicenseAuthActivity license = choose("13800000060", R.id.goodsOwnerView, "孙七", GoodsLicenseAuthActivity.class);
        // company_type 1 selects the goods-owner variant of the shared licence screen.
        assertEquals(1, license.getIntent().getIntExtra("company_type", 0));
        assertEquals("货主认证", license.mTitleView.getTitleValues());

        fillBusinessLicenseButCreditNo(license, "重庆孙七物流有限公司");
        // the harmless mistake: the credit code left empty is asked for, nothing is sent
        leftEmpty(license, "请输入社会信用代码", R.id.goods_creditNoView, "91500107MA5U000001");
        GoodsAuthSubmitActivity submit = goOn(license, GoodsAuthSubmitActivity.class);
        // The company name carries over to the submit screen.
        assertEquals("重庆孙七物流有限公司", ((ContentEditView) submit.findViewById(R.id.goods_nameView)).getEditContent());
        submit(submit);
        assertEquals("申请已提交，审核通过后可见", toast());
        assertTrue(license.isFinishing());
        assertEquals(1, call(api().getAuthStatus()).getSiteOwner());
        assertTrue(DriverAuthTest.roleIds().contains(1));
    }

    @Test
    public void oilTyreAndRepairCompaniesFromIdentityManagement() throws Exception {
        loginRealNamedUser("13800000061", "周八");
        IdentityActivity identity = start(IdentityActivity.class, null);
        // Waits until the statuses have loaded, which the real-name row shows by reading
        // certified.
        waitFor(() -> "已认证".equals(((TextView) identity.findViewById(R.id.realNameView)
                .findViewById(R.id.contentTV)).getText().toString()));
        int[] rows = {R.id.oilView, R.id.tireView, R.id.fixView};
        String[] titles = {"油库认证", "补胎厂认证", "修理厂认证"};
        for (int i = 0; i < rows.length; i++) {
            click(identity, rows[i]);
            GoodsLicenseAuthActivity license = next(identity, GoodsLicenseAuthActivity.class);
            assertEquals(titles[i], license.mTitleView.getTitleValues());
            assertEquals(titles[i], ((TextView) license.findViewById(R.id.textTV2)).getText().toString());
            fillBusinessLicenseButCreditNo(license, "周八" + titles[i] + "有限公司");
            // The loop index is appended to the credit code, so each company gets its own code.
            type(license, R.id.goods_creditNoView, "9150010" + i);
            GoodsAuthSubmitActivity submit = goOn(license, GoodsAuthSubmitActivity.class);
            submit(submit);
            assertTrue(license.isFinishing());
        }
        // identity management, opened again, shows the new certifications
        IdentityActivity again = start(IdentityActivity.class, null);
        for (int row : rows) {
            TextView text = again.findViewById(row).findViewById(R.id.contentTV);
            // Each row is waited on in turn, because the statuses arrive after the screen starts.
            waitFor(() -> "已认证".equals(text.getText().toString()));
        }
        AuthStatusBean status = call(api().getAuthStatus());
        assertEquals(1, status.getOilCompany());
        assertEquals(1, status.getTyreCompany());
        assertEquals(1, status.getGarageCompany());
        // These three certifications do not make the user a goods owner.
        assertEquals(0, status.getSiteOwner());
    }
}
