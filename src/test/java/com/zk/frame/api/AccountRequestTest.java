package com.zk.frame.api;

import com.google.gson.JsonObject;
import com.zk.frame.R;
import com.zk.frame.base.BaseApplication;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.event.ReLoginEvent;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.ServerTestBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;
import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The request path every screen uses: ApiClient, Api, RxHelper and the two consumers. */
public class AccountRequestTest extends ServerTestBase {

    private static final String PHONE = "13800000001";

    private final AtomicReference<Object> result = new AtomicReference<>();
    private final AtomicReference<String> error = new AtomicReference<>();

    private Api api() {
        return ApiClient.getInstance().getRetrofit().create(Api.class);
    }

    private <T> void call(Observable<com.zk.frame.bean.BaseBean<T>> request) throws Exception {
        result.set(null);
        error.set(null);
        request.compose(RxHelper.<T>handleResult()).subscribe(new MySuccessConsumer<T>() {
            @Override
            public void accept(T t) {
                result.set(t);
            }
        }, new MyErrorConsumer<Throwable>() {
            @Override
            public void _onError(String msg) {
                error.set(msg);
            }
        });
        waitFor(() -> result.get() != null || error.get() != null);
    }

    private Map<String, Object> body(String... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private void register(String password) throws Exception {
        call(api().getVerifyCode(PHONE));
        assertEquals(null, error.get());
        call(api().register(RequestParamUtil.getRequestBody(body("phone", PHONE, "smsCode", server.smsCode(PHONE), "password", password))));
        assertEquals(null, error.get());
    }

    @Test
    public void registerThenLoginThenUserRole() throws Exception {
        register("secret1");
        call(api().login(RequestParamUtil.getRequestBody(body("phone", PHONE, "password", "secret1"))));
        String token = (String) result.get();
        assertNotNull(token);
        CacheManager.getInstance().cacheUserToken(token);

        call(api().userRole());
        UserRoleBean bean = ParseUtils.parseBean(((JsonObject) result.get()).toString(), UserRoleBean.class);
        assertEquals(PHONE, bean.getUser().getPhone());
        assertTrue(bean.getRoles().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        register("secret1");
        call(api().login(RequestParamUtil.getRequestBody(body("phone", PHONE, "password", "wrong00"))));
        assertEquals("密码错误", error.get());
    }

    @Test
    public void stoppedServerGivesTheNoInternetText() throws Exception {
        ApiServer.stop();
        try {
            call(api().login(RequestParamUtil.getRequestBody(body("phone", PHONE, "password", "secret1"))));
            assertEquals(BaseApplication.context.getString(R.string.noInternet), error.get());
        } finally {
            server = ApiServer.start();
        }
    }

    @Test
    public void unknownTokenPostsReLoginEvent() throws Exception {
        ReLoginCatcher catcher = new ReLoginCatcher();
        EventBus.getDefault().register(catcher);
        try {
            CacheManager.getInstance().cacheUserToken("no-such-token");
            call(api().userRole());
            assertNotNull(error.get());
            assertTrue(catcher.posted);
        } finally {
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
