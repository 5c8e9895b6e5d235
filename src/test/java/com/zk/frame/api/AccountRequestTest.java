/*
 * Checks the app's request path end to end against ApiServer. A registered account logs in and
 * reads its roles. A wrong password yields the server's message, and a stopped server yields the
 * app's no-internet text. A token the server does not know makes the app post a ReLoginEvent.
 */
package com.zk.frame.api;

import com.zk.frame.R;
import com.zk.frame.base.BaseApplication;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.event.ReLoginEvent;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.ParseUtils;
import com.zuoyuan.ServerTestBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The request path every screen uses: ApiClient, Api, RxHelper and the two consumers. */
public class AccountRequestTest extends ServerTestBase {

    private static final String PHONE = "13800000001";

    @Test
    public void registerThenLoginThenUserRole() throws Exception {
        register(PHONE);
        String token = call(api().login(body("phone", PHONE, "password", "secret1")));
        assertNotNull(token);
        // userRole needs a login, so the token is cached before the call.
        CacheManager.getInstance().cacheUserToken(token);

        UserRoleBean bean = ParseUtils.parseBean(call(api().userRole()).toString(), UserRoleBean.class);
        assertEquals(PHONE, bean.getUser().getPhone());
        // A new account holds no role until it certifies something.
        assertTrue(bean.getRoles().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        register(PHONE);
        assertEquals("密码错误", error(api().login(body("phone", PHONE, "password", "wrong00"))));
    }

    @Test
    public void stoppedServerGivesTheNoInternetText() throws Exception {
        // stop() drops the only running server, so the login request that follows cannot connect.
        ApiServer.stop();
        try {
            assertEquals(BaseApplication.context.getString(R.string.noInternet),
                    error(api().login(body("phone", PHONE, "password", "secret1"))));
        } finally {
            // start() now builds a new, empty server, and the field is pointed at it for whatever
            // runs next.
            server = ApiServer.start();
        }
    }

    @Test
    public void unknownTokenPostsReLoginEvent() throws Exception {
        ReLoginCatcher catcher = new ReLoginCatcher();
        EventBus.getDefault().register(catcher);
        try {
            // The server never issued this token, so it answers as it does for a lost login.
            CacheManager.getInstance().cacheUserToken("no-such-token");
            assertNotNull(error(api().userRole()));
            assertTrue(catcher.posted);
        } finally {
            // The default EventBus outlives the test, so the catcher must not stay registered past
            // it.
            EventBus.getDefault().unregister(catcher);
        }
    }

    public static class ReLoginCatcher {
        boolean posted;

        @Subscribe
        public void onEvent(ReLoginEvent event) {
            posted = true;
        }
    }
}
