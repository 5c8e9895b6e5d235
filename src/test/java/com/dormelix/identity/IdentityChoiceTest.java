package com.dormelix.identity;

import android.content.Intent;

import com.dormelix.identity.activity.DriverLicenseAuthActivity;
import com.dormelix.identity.activity.DrivingLicenseAuthActivity;
import com.dormelix.identity.activity.GoodsLicenseAuthActivity;
import com.dormelix.identity.activity.RealNameAuthActivity;
import com.dormelix.identity.fragment.IdentityFragment;
import com.dormelix.mine.activity.IdentityActivity;
import com.zk.contentView.ContentIdentityView;
import com.zuoyuan.FragmentHost;
import com.zuoyuan.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J10: the identity tab and the identity management screen send each choice to its certification. */
public class IdentityChoiceTest extends IdentityTestBase {

    @Test
    public void withoutRealNameEveryChoiceStartsWithRealName() throws Exception {
        loginNewUser("13800000010");
        FragmentHost host = FragmentHost.show(IdentityFragment.newInstance());
        assertRealNameStep(host, R.id.driverView, 1, -1);
        assertRealNameStep(host, R.id.carOwnerView, 5, -1);
        assertRealNameStep(host, R.id.goodsOwnerView, 9, 1);
        assertRealNameStep(host, R.id.oilDepotView, 9, 2);
        assertRealNameStep(host, R.id.tireRepairFactoryView, 9, 3);
        assertRealNameStep(host, R.id.fixFactoryView, 9, 4);
        assertRealNameStep(host, R.id.realNameView, 0, -1);

        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        // taps are ignored until authenticate/status has answered
        waitFor(() -> {
            tap(identity.findViewById(R.id.carOwnerView));
            return shadowOf(identity).peekNextStartedActivity() != null;
        });
        assertStartedRealName(identity, 5, -1);
        assertEquals("", text(identity.findViewById(R.id.realNameView)));
        assertRealNameStep(identity, R.id.tireView, 9, 3);
    }

    @Test
    public void afterRealNameTheChoicesOpenTheirOwnSteps() throws Exception {
        loginRealNamedUser("13800000011", "张三");

        FragmentHost host = FragmentHost.show(IdentityFragment.newInstance());
        // the harmless mistake: certifying the real name twice only tells it is done
        tap(host.findViewById(R.id.realNameView));
        assertEquals("已实名认证", toast());
        assertNull(shadowOf(host).getNextStartedActivity());
        tap(host.findViewById(R.id.driverView));
        next(host, DriverLicenseAuthActivity.class);
        tap(host.findViewById(R.id.fixFactoryView));
        assertEquals(4, extras(next(host, GoodsLicenseAuthActivity.class).getIntent()).getInt("company_type"));

        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        waitFor(() -> "已认证".equals(text(identity.findViewById(R.id.realNameView))));
        assertEquals("已认证", text(identity.findViewById(R.id.realNameView)));
        tap(identity.findViewById(R.id.realNameView));
        assertNull(shadowOf(identity).getNextStartedActivity());
        tap(identity.findViewById(R.id.carOwnerView));
        next(identity, DrivingLicenseAuthActivity.class);
        tap(identity.findViewById(R.id.oilView));
        assertEquals(2, extras(next(identity, GoodsLicenseAuthActivity.class).getIntent()).getInt("company_type"));
    }

    private static String text(ContentIdentityView row) {
        return ((android.widget.TextView) row.findViewById(R.id.contentTV)).getText().toString();
    }

    private static void assertRealNameStep(android.app.Activity screen, int choice, int progress, int companyType) {
        tap(screen.findViewById(choice));
        assertStartedRealName(screen, progress, companyType);
    }

    private static void assertStartedRealName(android.app.Activity screen, int progress, int companyType) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(RealNameAuthActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(progress, intent.getIntExtra("progress", -1));
        assertEquals(companyType, intent.getIntExtra("company_type", -1));
        assertFalse(screen.isFinishing());
    }
}
