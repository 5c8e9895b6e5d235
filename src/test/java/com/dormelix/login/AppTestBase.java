package com.dormelix.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelix.utils.AppUtils;
import com.google.gson.JsonObject;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.ServerTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Accounts made through the API as the register and login screens make them, and screen helpers. */
public abstract class AppTestBase extends ServerTestBase {

    protected static Api api() {
        return ApiClient.getInstance().getRetrofit().create(Api.class);
    }

    /** Runs one request to its end and returns the data; fails with the server's message. */
    protected static <T> T call(Observable<BaseBean<T>> request) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        request.compose(RxHelper.<T>handleResult()).subscribe(new MySuccessConsumer<T>() {
            @Override
            public void accept(T t) {
                result.set(t == null ? "" : t);
            }
        }, new MyErrorConsumer<Throwable>() {
            @Override
            public void _onError(String msg) {
                error.set(msg);
            }
        });
        waitFor(() -> result.get() != null || error.get() != null);
        assertNull(error.get());
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    protected static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    protected void account(String phone, String password) throws Exception {
        call(api().getVerifyCode(phone));
        call(api().register(RequestParamUtil.getRequestBody(map("phone", phone, "smsCode", server.smsCode(phone), "password", password))));
    }

    /** Logs in as LoginActivity does: token cached, then user_role cached as the user. */
    protected static void logIn(String phone, String password) throws Exception {
        String token = call(api().login(RequestParamUtil.getRequestBody(map("phone", phone, "password", password))));
        CacheManager.getInstance().cacheUserToken(token);
        JsonObject role = call(api().userRole());
        AppUtils.getInstance().cacheUserInfo(ParseUtils.parseBean(role.toString(), UserRoleBean.class));
    }

    /**
     * Certifies the logged-in user as the identity screens do: real name, goods owner, oil, tyre and
     * repair company, and a truck of his own (car owner). The cached user stays as it was.
     */
    protected static void certifyEveryRole() throws Exception {
        call(api().realNameAuth(RequestParamUtil.getRequestBody(map("name", "张三", "no", "500101199001011234"))));
        call(api().submitGoodsAuth(RequestParamUtil.getRequestBody(map("name", "重庆货场公司"))));
        call(api().submitOilAuth(RequestParamUtil.getRequestBody(map("name", "重庆油库公司"))));
        call(api().submitTireAuth(RequestParamUtil.getRequestBody(map("name", "重庆补胎公司"))));
        call(api().submitFixAuth(RequestParamUtil.getRequestBody(map("name", "重庆修理公司"))));
        Map<String, Object> truck = map("plateNo", "渝A12345", "owner", "张三", "model", "重型半挂牵引车");
        call(api().submitDrivingAuth(RequestParamUtil.getRequestBody(map("truckSub", truck, "transposeSub", map()))));
    }

    /** The user's answer to the start's permission request: all granted. */
    protected static void grantStartPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen the given one asked for last, with its intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The shown TextView with this text under root, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
