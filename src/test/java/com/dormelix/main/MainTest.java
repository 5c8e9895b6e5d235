package com.dormelix.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dormelix.findgoods.fragment.FindGoodsFragment;
import com.dormelix.identity.fragment.IdentityFragment;
import com.dormelix.login.AppTestBase;
import com.dormelix.login.activity.LoginActivity;
import com.dormelix.main.activity.MainActivity;
import com.dormelix.mine.activity.UserInfoActivity;
import com.dormelix.role.fragment.RoleMainFragment;
import com.dormelix.utils.AppUtils;
import com.zuoyuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7 main screen, J8 log out, J9 update check. */
public class MainTest extends AppTestBase {
    private static final String PHONE = "13800000002";

    private MainActivity loggedInMain() throws Exception {
        account(PHONE, "secret1");
        logIn(PHONE, "secret1");
        return start(MainActivity.class, null);
    }

    static View tab(MainActivity main, int child) {
        return ((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(child);
    }

    static int icon(MainActivity main, int child) {
        return shadowOf(((ImageView) tab(main, child).findViewById(R.id.tabIV)).getDrawable()).getCreatedFromResId();
    }

    /** The publish button; taps closer than 1 s to the last one are ignored (Utils.canClick). */
    static void publish(MainActivity main) throws InterruptedException {
        Thread.sleep(1000);
        tab(main, 2).performClick();
        idle();
    }

    @Test
    public void withoutARoleFindGoodsShowsAndPublishShowsTheGuideUntilRolesCome() throws Exception {
        MainActivity main = loggedInMain();
        assertTrue(ShadowLog.getLogsForTag("pgyer").stream().anyMatch(log -> log.msg.equals("there is no new version")));
        assertTrue(main.findFragment(FindGoodsFragment.class).isVisible());
        assertEquals(R.mipmap.ic_main_goods_on, icon(main, 1));
        assertEquals(R.mipmap.ic_main_identity_off, icon(main, 0));
        tab(main, 0).performClick();
        idle();
        assertTrue(main.findFragment(IdentityFragment.class).isVisible());
        assertEquals(R.mipmap.ic_main_identity_on, icon(main, 0));

        publish(main);
        View iKnow = main.getWindow().getDecorView().findViewById(R.id.iKnowTV);
        assertNotNull(iKnow);
        iKnow.performClick();
        assertNull(main.getWindow().getDecorView().findViewById(R.id.iKnowTV));

        certifyEveryRole();
        tab(main, 0).performClick();
        waitFor(() -> main.findFragment(RoleMainFragment.class).isVisible());

        main.onBackPressed();
        assertEquals("再按一次退出应用", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logOutAndADeadTokenGoBackToLogin() throws Exception {
        MainActivity main = loggedInMain();
        tab(main, 4).performClick();
        click(main, R.id.headIV);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        click(info, R.id.exitTV);
        waitFor(info::isFinishing);
        assertTrue(main.isFinishing());
        next(info, LoginActivity.class);
        assertFalse(AppUtils.getInstance().isLogin());

        logIn(PHONE, "secret1");
        MainActivity again = start(MainActivity.class, null);
        server.reset();
        tab(again, 0).performClick();
        waitFor(again::isFinishing);
        next(again, LoginActivity.class);
    }
}
