package com.dormelix.findgoods;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dormelix.findgoods.activity.FindGoodsSearchActivity;
import com.dormelix.findgoods.activity.OrderDetailActivity;
import com.dormelix.utils.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zk.frame.R;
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
import com.zuoyuan.FragmentHost;
import com.zuoyuan.ServerTestBase;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import okhttp3.RequestBody;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Accounts, yards and trucks made through the API as the app's own screens make them; helpers to read screens. */
public abstract class FindGoodsTestBase extends ServerTestBase {

    @After
    public void clearDevicePosition() {
        System.clearProperty("zuoyuan.location");
    }

    protected static Api api() {
        return ApiClient.getInstance().getRetrofit().create(Api.class);
    }

    /** Runs one request to its end and returns its data; fails on the server's error message. */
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

    protected static RequestBody body(Object... keysAndValues) {
        return RequestParamUtil.getRequestBody(map(keysAndValues));
    }

    /** Registers (password secret1), logs in and caches the token and user_role as the login screen does. */
    protected void login(String phone) throws Exception {
        if (registered.add(phone)) {
            call(api().getVerifyCode(phone));
            call(api().register(body("phone", phone, "smsCode", server.smsCode(phone), "password", "secret1")));
        }
        CacheManager.getInstance().cacheUserToken(call(api().login(body("phone", phone, "password", "secret1"))));
        refreshRoles();
    }

    private final Set<String> registered = new HashSet<>();

    protected void refreshRoles() throws Exception {
        JsonObject userRole = call(api().userRole());
        AppUtils.getInstance().cacheUserInfo(ParseUtils.parseBean(userRole.toString(), UserRoleBean.class));
    }

    /** A certified goods owner (real name, then the company). */
    protected void goodsOwner(String phone) throws Exception {
        login(phone);
        call(api().realNameAuth(body("name", "王货主", "no", "420102198001011234")));
        call(api().submitGoodsAuth(body("name", "楚天物流")));
        refreshRoles();
    }

    /** A yard starting at a place ("湖北省武汉市…") with one end point; sendDate "yyyy-MM-dd". */
    protected void yard(String name, String place, double lat, double lon, int price, String sendDate) throws Exception {
        Map<String, Object> origin = map("lat", lat, "lon", lon, "name", place, "scope", 500);
        Map<String, Object> end = map("lat", lat + 0.2, "lon", lon + 0.2, "name", place + "东站", "scope", 500, "locationOrder", 0);
        call(api().createGoodsYard(body("name", name, "owner", "王货主", "maxTrucks", 3, "origin", place, "price", price,
                "operatorUserIds", new ArrayList<>(), "sendDate", sendDate, "remark", name + "备注",
                "originLocation", origin, "terminalLocations", Arrays.asList(end))));
    }

    /** A certified driver who also owns (and drives) one truck; returns the truck id. */
    protected int driverWithTruck(String phone, String plateNo) throws Exception {
        login(phone);
        call(api().realNameAuth(body("name", "李司机", "no", "420102199001011234")));
        call(api().submitDriverDrivingAuth(body(
                "createTruckTranspose", map("truckSub", map("plateNo", plateNo, "model", "重型半挂牵引车"), "transposeSub", map()),
                "createDriverEntitleSub", map("driverLicenseCreateSub", map("licenseNo", "420102199001011234"),
                        "createEntitleLicenseSub", map()))));
        refreshRoles();
        JsonArray trucks = call(api().currentUserCarListDriver());
        return trucks.get(0).getAsJsonObject().get("truckId").getAsInt();
    }

    /** Shows a tab fragment as MainActivity would. */
    protected static FragmentActivity show(Fragment fragment) {
        return FragmentHost.show(fragment);
    }

    /** Searches "武汉" and taps the 武汉货场 row, as the find lists do. */
    protected static OrderDetailActivity openDetail() throws Exception {
        FindGoodsSearchActivity search = Robolectric.buildActivity(FindGoodsSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.textET)).setText("武汉");
        click(search.findViewById(R.id.searchTV));
        waitFor(() -> search.adapter.getItemCount() == 1);
        click(row(search.mLRecyclerView, R.id.cityTV, "武汉货场"));
        Intent open = shadowOf(search).getNextStartedActivity();
        return Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A tap on a bound view (ButterKnife takes the next tap once the main thread has run). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** A finger's tap on the view (a view that takes no taps ignores it). */
    protected static void touch(View view) {
        touch(view, 1, 1);
    }

    protected static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Confirms the EnsureDialog on screen; returns its message. */
    protected static String confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        click(dialog.findViewById(R.id.positiveBtn));
        return message;
    }

    /** The visible view showing exactly this text. */
    protected static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the list whose view with this id shows this text. */
    protected static View row(RecyclerView list, int id, String text) {
        column(list, id);
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The text of the view with this id in each row of the list that has one, top to bottom. */
    protected static List<String> column(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            if (text instanceof TextView) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }
}
