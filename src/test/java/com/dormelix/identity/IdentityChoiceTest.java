/*
 * Checks where each identity choice leads, first for a user without a real name and then for one
 * with it. Without it, every row on tab 0 of the main screen and on IdentityActivity opens
 * RealNameAuthActivity, and the progress and company_type extras say which certification follows.
 * With it, the rows open their own first step, while the real-name row only answers with a toast
 * or does nothing. The private helpers take the started intent from Robolectric's shadow and read
 * a ContentIdentityView row's status text.
 */
package com.dormelix.identity;

import android.content.Intent;

import com.dormelix.identity.activity.DriverLicenseAuthActivity;
import com.dormelix.identity.activity.DrivingLicenseAuthActivity;
import com.dormelix.identity.activity.GoodsLicenseAuthActivity;
import com.dormelix.identity.activity.RealNameAuthActivity;
import com.dormelix.main.activity.MainActivity;
import com.dormelix.mine.activity.IdentityActivity;
import com.zk.contentView.ContentIdentityView;
import com.zuoyuan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The identity tab and the identity management screen send each choice to its certification. */
public class IdentityChoiceTest extends IdentityTestBase {

    @Test
    public void withoutRealNameEveryChoiceStartsWithRealName() throws Exception {
        login("13800000010");
        MainActivity host = main(0);
        // The expected values are progress 1 for the driver, 5 for the car owner, 9 with
        // company_type 1 to 4 for the companies, and 0 for the real-name row. -1 is the default
        // given to getIntExtra, so it means the extra was not put at all.
        assertRealNameStep(host, R.id.driverView, 1, -1);
        assertRealNameStep(host, R.id.carOwnerView, 5, -1);
        assertRealNameStep(host, R.id.goodsOwnerView, 9, 1);
        assertRealNameStep(host, R.id.oilDepotView, 9, 2);
        assertRealNameStep(host, R.id.tireRepairFactoryView, 9, 3);
        assertRealNameStep(host, R.id.fixFactoryView, 9, 4);
        assertRealNameStep(host, R.id.realNameView, 0, -1);

        IdentityActivity identity = start(IdentityActivity.class, null);
        // taps are ignored until authenticate/status has answered
        waitFor(() -> {
            click(identity, R.id.carOwnerView);
            return shadowOf(identity).peekNextStartedActivity() != null;
        });
        assertStartedRealName(identity, 5, -1);
        // An uncertified user's real-name row shows an empty status text.
        assertEquals("", text(identity.findViewById(R.id.realNameView)));
        assertRealNameStep(identity, R.id.tireView, 9, 3);
    }

    @Test
    public void afterRealNameTheChoicesOpenTheirOwnSteps() throws Exception {
        loginRealNamedUser("13800000011", "张三");

        MainActivity host = main(0);
        // the harmless mistake: certifying the real name twice only tells it is done
        click(host, R.id.realNameView);
        assertEquals("已实名认证", toast());
        // getNextStartedActivity removes what it returns, so null here proves the toast was the
        // only reaction to the tap.
        assertNull(shadowOf(host).getNextStartedActivity());
        click(host, R.id.driverView);
        next(host, DriverLicenseAuthActivity.class);
        click(host, R.id.fixFactoryView);
        // The repair-factory row opens the company screen with company_type 4, the same value the
        // first test sees for it.
        assertEquals(4, extras(next(host, GoodsLicenseAuthActivity.class).getIntent()).getInt("company_type"));

        IdentityActivity identity = start(IdentityActivity.class, null);
        // The test waits for the status loaded from the server before tapping, since earlier taps
        // are ignored.
        waitFor(() -> "已认证".equals(text(identity.findViewById(R.id.realNameView))));
        assertEquals("已认证", text(identity.findViewById(R.id.realNameView)));
        click(identity, R.id.realNameView);
        assertNull(shadowOf(identity).getNextStartedActivity());
        click(identity, R.id.carOwnerView);
        next(identity, DrivingLicenseAuthActivity.class);
        click(identity, R.id.oilView);
        assertEquals(2, extras(next(identity, GoodsLicenseAuthActivity.class).getIntent()).getInt("company_type"));
    }

    private static String text(ContentIdentityView row) {
        // contentTV is the status text inside the row.
        return ((android.widget.TextView) row.findViewById(R.id.contentTV)).getText().toString();
    }

    private static void assertRealNameStep(android.app.Activity screen, int choice, int progress, int companyType) {
        click(screen, choice);
        assertStartedRealName(screen, progress, companyType);
    }

    private static void assertStartedRealName(android.app.Activity screen, int progress, int companyType) {
        // getNextStartedActivity takes the intent out of the shadow's queue, so successive calls
        // check successive taps one at a time.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(RealNameAuthActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(progress, intent.getIntExtra("progress", -1));
        assertEquals(companyType, intent.getIntExtra("company_type", -1));
        // The choosing screen stays open underneath the real-name step.
        assertFalse(screen.isFinishing());
    }
}
