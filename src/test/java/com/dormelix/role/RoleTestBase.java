package com.dormelix.role;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelix.utils.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseFragmentActivity;
import com.zk.frame.base.list.BaseListActivity;
import com.zk.frame.base.list.BaseListFragment;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.ServerTestBase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import okhttp3.RequestBody;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Accounts made through the API as the login screens make them, and helpers to read the screens' lists. */
public abstract class RoleTestBase extends ServerTestBase {

    protected static Api api() {
        return ApiClient.getInstance().getRetrofit().create(Api.class);
    }

    /** Runs one request to its end; returns the data, fails on the server's error message. */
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

    /** Registers the phone with password "secret1" and logs in; the token and user_role are cached as the login screen does. */
    protected void login(String phone) throws Exception {
        if (registered.add(phone)) {
            call(api().getVerifyCode(phone));
            call(api().register(body(map("phone", phone, "smsCode", server.smsCode(phone), "password", "secret1"))));
        }
        String token = call(api().login(body(map("phone", phone, "password", "secret1"))));
        CacheManager.getInstance().cacheUserToken(token);
        refreshRoles();
    }

    private final Set<String> registered = new HashSet<>();

    /** user_role into the cache, as MainActivity keeps it. */
    protected void refreshRoles() throws Exception {
        JsonObject userRole = call(api().userRole());
        AppUtils.getInstance().cacheUserInfo(ParseUtils.parseBean(userRole.toString(), UserRoleBean.class));
    }

    // ------------------------------------------------------------------ data, made as the certification and publish screens make it

    /** Logs in (registering first) and certifies the real name. */
    protected void person(String phone, String name) throws Exception {
        login(phone);
        call(api().realNameAuth(body(map("name", name, "no", "50010119900101" + phone.substring(7), "sex", "男", "type", "身份证"))));
    }

    protected void certifyDriver() throws Exception {
        call(api().submitDriverAuth(body(map("driverLicenseCreateSub", map("licenseNo", "500101199001011234"),
                "createEntitleLicenseSub", map("licenseNo", "500101199001011234")))));
    }

    /** Certifies a truck of the logged-in user (car owner); answers its id. */
    protected int truck(String plateNo, String owner) throws Exception {
        call(api().submitDrivingAuth(body(map("truckSub", map("plateNo", plateNo, "model", "解放J6", "owner", owner),
                "transposeSub", map("certNo", "渝交运100" + plateNo.substring(2))))));
        for (Object o : (JsonArray) call(api().currentUserCarList())) {
            JsonObject t = (JsonObject) o;
            if (plateNo.equals(t.get("plateNo").getAsString())) return t.get("truckId").getAsInt();
        }
        throw new AssertionError("truck not made");
    }

    /** Publishes a goods yard of the logged-in goods owner, with ticket clerks, one origin and one end; answers its id. */
    protected int site(String name, Integer... operatorUserIds) throws Exception {
        call(api().createGoodsYard(body(map("name", name, "owner", "张货主", "maxTrucks", 10, "origin", "沙坪坝", "price", 300,
                "operatorUserIds", Arrays.asList(operatorUserIds), "sendDate", "2030-01-01",
                "originLocation", map("lat", 29.54, "lon", 106.45, "name", "沙坪坝货场", "scope", 500),
                "terminalLocations", Collections.singletonList(
                        map("lat", 29.6, "lon", 106.5, "name", "江北码头", "scope", 500, "locationOrder", 0))))));
        for (Object o : (JsonArray) call(api().getGoodsYardList(1))) {
            JsonObject t = (JsonObject) o;
            if (name.equals(t.get("name").getAsString())) return t.get("siteId").getAsInt();
        }
        throw new AssertionError("site not made");
    }

    protected int userId() {
        return AppUtils.getInstance().getUserInfo().getUser().getUserId();
    }

    protected static RequestBody body(Object o) {
        return RequestParamUtil.getRequestBody(o);
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The activity the given one started last, built and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return start(expected, intent);
    }

    /**
     * Hosts a fragment of the role home in an activity of the app's kind (a BaseView, which the role lists'
     * adapters need; FragmentHost is not one).
     */
    public static class Host extends BaseFragmentActivity {
        @Override
        protected int getLayoutId() {
            return com.zuoyuan.R.layout.act_driver_load_goods;
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
        }

        @Override
        protected void initData() {
        }
    }

    protected static Host show(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Waits for the list's request and shows its rows. */
    protected static RecyclerView loaded(BaseListFragment fragment) throws Exception {
        waitFor(() -> !fragment.adapter.isRequestIng);
        return fragment.mLRecyclerView;
    }

    protected static RecyclerView loaded(BaseListActivity activity) throws Exception {
        waitFor(() -> !activity.adapter.isRequestIng);
        return activity.mLRecyclerView;
    }

    /** Presses the positive button of the EnsureDialog shown last. */
    protected static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(com.zuoyuan.R.id.positiveBtn).performClick();
        idle();
    }

    /**
     * Taps a view of the screen and lets the main thread run what the tap posted (ButterKnife's click
     * listeners take no second click until then).
     */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row of the list that shows this text (the list laid out first), or null. */
    private static View find(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    protected static View row(RecyclerView list, String text) {
        View row = find(list, text);
        assertTrue("no row shows " + text, row != null);
        return row;
    }

    protected static boolean hasRow(RecyclerView list, String text) {
        return find(list, text) != null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the view with this id in the row that shows the text. */
    protected static void click(RecyclerView list, String text, int id) {
        row(list, text).findViewById(id).performClick();
        idle();
    }
}
