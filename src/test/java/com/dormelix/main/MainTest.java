/*
 * Exercises the main screen around roles: the tab icons and fragments for a user with no role, the
 * publish guide, the switch to the role screen once roles exist, the double back press, and
 * leaving through log out or a dead token. certifyEveryRole calls the API directly, so the server
 * holds the roles while the cached user is left untouched. This lets the test see the identity tab
 * pick the roles up on its own.
 */
package com.dormelix.main;

import android.view.View;
import android.widget.ImageView;

import com.dormelix.findgoods.fragment.FindGoodsFragment;
import com.dormelix.identity.fragment.IdentityFragment;
import com.dormelix.login.activity.LoginActivity;
import com.dormelix.main.activity.MainActivity;
import com.dormelix.mine.activity.UserInfoActivity;
import com.dormelix.role.fragment.RoleMainFragment;
import com.dormelix.utils.AppUtils;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, log out and the update check. */
public class MainTest extends ServerTestBase {
    private static final String PHONE = "13800000002";

    static int icon(MainActivity main, int child) {
        // Reads the resource id the tab's icon drawable was made from, so on and off states are
        // compared as mipmap ids.
        return shadowOf(((ImageView) tab(main, child).findViewById(R.id.tabIV)).getDrawable()).getCreatedFromResId();
    }

    /** The publish button; taps closer than 1 s to the last one are ignored (Utils.canClick). */
    static void publish(MainActivity main) throws InterruptedException {
        // The full second of sleep keeps this tap from being dropped as too close to an earlier
        // one.
        Thread.sleep(1000);
        click(tab(main, 2));
    }

    /**
     * Certifies the logged-in user as the identity screens do: real name, goods owner, oil, tyre and
     * repair company, and a truck of his own (car owner). The cached user stays as it was.
     */
    static void certifyEveryRole() throws Exception {
        call(api().realNameAuth(body("name", "张三", "no", "500101199001011234")));
        call(api().submitGoodsAuth(body("name", "重庆货场公司")));
        call(api().submitOilAuth(body("name", "重庆油库公司")));
        call(api().submitTireAuth(body("name", "重庆补胎公司")));
        call(api().submitFixAuth(body("name", "重庆修理公司")));
        // The truck goes in truckSub, with an empty transposeSub map.
        call(api().submitDrivingAuth(body("truckSub", map("plateNo", "渝A12345", "owner", "张三", "model", "重型半挂牵引车"),
                "transposeSub", map())));
    }

    @Test
    public void withoutARoleFindGoodsShowsAndPublishShowsTheGuideUntilRolesCome() throws Exception {
        login(PHONE);
        MainActivity main = start(MainActivity.class, null);
        // The update check runs when the screen starts and logs under the pgyer tag that there is
        // no new version.
        assertTrue(ShadowLog.getLogsForTag("pgyer").stream().anyMatch(log -> log.msg.equals("there is no new version")));
        // With no role, tab 1 with find goods is selected and tab 0 shows its off icon.
        assertTrue(main.findFragment(FindGoodsFragment.class).isVisible());
        assertEquals(R.mipmap.ic_main_goods_on, icon(main, 1));
        assertEquals(R.mipmap.ic_main_identity_off, icon(main, 0));
        click(tab(main, 0));
        assertTrue(main.findFragment(IdentityFragment.class).isVisible());
        assertEquals(R.mipmap.ic_main_identity_on, icon(main, 0));

        publish(main);
        View iKnow = main.getWindow().getDecorView().findViewById(R.id.iKnowTV);
        assertNotNull(iKnow);
        iKnow.performClick();
        // I-know removes the guide from the window, so the lookup now returns null.
        assertNull(main.getWindow().getDecorView().findViewById(R.id.iKnowTV));

        certifyEveryRole();
        // Tapping tab 0 again once the server holds roles switches it from IdentityFragment to
        // RoleMainFragment.
        tab(main, 0).performClick();
        waitFor(() -> main.findFragment(RoleMainFragment.class).isVisible());

        main.onBackPressed();
        // The first back press only warns with a toast. The second one finishes the screen.
        assertEquals("再按一次退出应用", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logOutAndADeadTokenGoBackToLogin() throws Exception {
        UserInfoActivity info = fromMine(PHONE, R.id.headIV, UserInfoActivity.class);
        click(info, R.id.exitTV);
        waitFor(info::isFinishing);
        // Logging out from the user-info screen also finishes the main screen beneath it.
        assertTrue(main.isFinishing());
        next(info, LoginActivity.class);
        assertFalse(AppUtils.getInstance().isLogin());

        login(PHONE);
        MainActivity again = start(MainActivity.class, null);
        // After server.reset the cached token no longer works: the request made by tapping tab 0
        // closes main and opens login.
        server.reset();
        tab(again, 0).performClick();
        waitFor(again::isFinishing);
        next(again, LoginActivity.class);
    }
}
