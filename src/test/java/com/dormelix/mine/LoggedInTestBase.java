package com.dormelix.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dormelix.utils.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the screens behind the login: an account is made and logged in through the API the way the
 * register and login screens do (token and user cached), then the screens are started as their
 * callers start them.
 */
public abstract class LoggedInTestBase extends ServerTestBase {

    /** Last answer of call(): the data, or the error text. */
    protected Object result;
    protected String error;

    protected static Api api() {
        return ApiClient.getInstance().getRetrofit().create(Api.class);
    }

    protected <T> void call(Observable<BaseBean<T>> request) throws Exception {
        final AtomicReference<Object> data = new AtomicReference<>();
        final AtomicReference<String> err = new AtomicReference<>();
        request.compose(RxHelper.<T>handleResult()).subscribe(new MySuccessConsumer<T>() {
            @Override
            public void accept(T t) {
                data.set(t == null ? "" : t);
            }
        }, new MyErrorConsumer<Throwable>() {
            @Override
            public void _onError(String msg) {
                err.set(msg);
            }
        });
        waitFor(() -> data.get() != null || err.get() != null);
        result = data.get();
        error = err.get();
    }

    protected static Map<String, Object> body(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    protected void register(String phone, String password) throws Exception {
        call(api().getVerifyCode(phone));
        call(api().register(RequestParamUtil.getRequestBody(body("phone", phone, "smsCode", server.smsCode(phone), "password", password))));
        assertNull(error);
    }

    /** Logs in as the login screen does: the token, then user/user_role cached as the user. */
    protected UserRoleBean logIn(String phone, String password) throws Exception {
        call(api().login(RequestParamUtil.getRequestBody(body("phone", phone, "password", password))));
        assertNull(error);
        CacheManager.getInstance().cacheUserToken((String) result);
        call(api().userRole());
        UserRoleBean bean = ParseUtils.parseBean(result.toString(), UserRoleBean.class);
        assertNotNull(bean);
        AppUtils.getInstance().cacheUserInfo(bean);
        return bean;
    }

    protected UserRoleBean registerAndLogIn(String phone, String password) throws Exception {
        register(phone, password);
        return logIn(phone, password);
    }

    // ---- state the certification and role screens make, through the same calls

    protected void certifyIdentity(String name) throws Exception {
        call(api().realNameAuth(RequestParamUtil.getRequestBody(body("name", name, "no", "500101199001011234", "sex", "男"))));
        assertNull(error);
    }

    /** Certifies the logged-in user as a goods owner and publishes a goods yard; returns its id. */
    protected int openGoodsYard(String name) throws Exception {
        call(api().submitGoodsAuth(RequestParamUtil.getRequestBody(body("name", name + "公司", "creditNo", "91500000MA000000XX"))));
        assertNull(error);
        call(api().createGoodsYard(RequestParamUtil.getRequestBody(body("name", name, "maxTrucks", 10))));
        assertNull(error);
        call(api().getGoodsYardList(1));
        JsonArray yards = (JsonArray) result;
        return yards.get(yards.size() - 1).getAsJsonObject().get("siteId").getAsInt();
    }

    /** Certifies a truck of the logged-in user (car owner); returns its id. */
    protected int addTruck(String plateNo) throws Exception {
        call(api().submitDrivingAuth(RequestParamUtil.getRequestBody(body("truckSub", body("plateNo", plateNo), "transposeSub", body("plateNo", plateNo)))));
        assertNull(error);
        call(api().currentUserCarList());
        for (JsonElement truck : (JsonArray) result) {
            if (plateNo.equals(truck.getAsJsonObject().get("plateNo").getAsString())) {
                return truck.getAsJsonObject().get("truckId").getAsInt();
            }
        }
        throw new AssertionError("truck " + plateNo + " not listed");
    }

    protected void certifyDriver() throws Exception {
        call(api().submitDriverAuth(RequestParamUtil.getRequestBody(body("driverLicenseCreateSub", body("licenseNo", "500101199001011234"),
                "createEntitleLicenseSub", body("licenseNo", "C2-0001")))));
        assertNull(error);
    }

    /** The user as the server has it now (user/user_role). */
    protected UserRoleBean serverUser() throws Exception {
        call(api().userRole());
        return ParseUtils.parseBean(((JsonObject) result).toString(), UserRoleBean.class);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen the given one asked for, with its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the screen out on a phone-sized window, so lists make their rows. */
    protected static void layout(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** The shown TextView with this text under root, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the screen out until a TextView with this text is shown, and returns it. */
    protected static TextView waitForText(Activity screen, String text) throws Exception {
        final TextView[] found = new TextView[1];
        waitFor(() -> {
            layout(screen);
            found[0] = findText(screen.getWindow().getDecorView(), text);
            return found[0] != null;
        });
        return found[0];
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
