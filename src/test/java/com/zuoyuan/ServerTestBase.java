/*
 * Test base that runs the app's own request stack against ApiServer and drives its screens under
 * Robolectric. Requests go through api() and answer(), which compose RxHelper.handleResult with
 * the app's own success and error consumers. waitFor then pumps the main looper until one of those
 * consumers answers. The account helpers build their data through the same requests, and each
 * login replaces the token cached in CacheManager, so every later call acts as the user who logged
 * in last. The screen helpers start activities, type and tap, then idle or waitFor before the test
 * reads views, toasts or dialogs; main() stores the screen it opens in the field main, which
 * fromMine reads to find the next screen.
 */
package com.zuoyuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelix.login.activity.LoginActivity;
import com.dormelix.main.activity.MainActivity;
import com.dormelix.role.activity.SearchCarListActivity;
import com.dormelix.role.activity.SearchStuffListActivity;
import com.dormelix.role.fragment.RoleMainFragment;
import com.dormelix.utils.AppUtils;
import com.google.gson.JsonObject;
import com.zk.contentView.ContentEditView;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.list.BaseListActivity;
import com.zk.frame.base.list.BaseListFragment;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import apiserver.ApiServer;
import io.reactivex.Observable;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API server stand-in once per JVM and clears it (and the device's position) before each test.
 * Accounts and data are made through the API as the app's screens make them; the screens are driven as a
 * person does: start, type, tap, let the IO thread answer, read.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected ApiServer server;
    /** The main screen opened last. */
    protected MainActivity main;
    /**
     * Holds the phones registered during this test. JUnit builds a new instance for each test, so
     * this starts empty, just as the server's accounts do after reset(). login() skips register()
     * for any phone already in it.
     */
    private final Set<String> registered = new HashSet<>();

    @Before
    public void startServer() {
        // start() reuses the running server and makes a new one only after stop(). reset() is
        // still needed because the server refuses to register a phone twice, so a second test
        // registering the same phone would fail.
        server = ApiServer.start();
        server.reset();
        System.clearProperty("zuoyuan.location");
    }

    /** Runs the main looper until the condition holds: the IO thread answers, the main thread takes it. */
    public static void waitFor(Condition condition) throws Exception {
        // Ten seconds in all. The condition is checked before each pass, so a condition already
        // met costs only the final idle().
        long end = System.currentTimeMillis() + 10000;
        while (!condition.met()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass runs what the main looper has queued, then sleeps so the IO thread can get
            // on with the request.
            idle();
            Thread.sleep(10);
        }
        // One more pass, so that whatever was posted together with the answer has run before the
        // test reads the screen.
        idle();
    }

    public interface Condition {
        boolean met() throws Exception;
    }

    // ------------------------------------------------------------------ the API, called as the screens call it

    protected static Api api() {
        // A fresh proxy each time, built from the same Retrofit instance the screens use, so the
        // requests take their path.
        return ApiClient.getInstance().getRetrofit().create(Api.class);
    }

    /** Runs one request to its end and answers its data; fails with the server's message. */
    @SuppressWarnings("unchecked")
    protected static <T> T call(Observable<BaseBean<T>> request) throws Exception {
        Object[] answer = answer(request);
        // The error message doubles as the assertion's text, so a refused request fails the test
        // naming what the server said.
        assertNull((String) answer[1], answer[1]);
        return (T) answer[0];
    }

    /** The message a request ends with (null when it succeeds). */
    protected static <T> String error(Observable<BaseBean<T>> request) throws Exception {
        return (String) answer(request)[1];
    }

    private static <T> Object[] answer(Observable<BaseBean<T>> request) throws Exception {
        // Slot 0 holds the data and slot 1 the error message. It is an array because the anonymous
        // consumers cannot assign the method's locals.
        Object[] answer = new Object[2];
        request.compose(RxHelper.<T>handleResult()).subscribe(new MySuccessConsumer<T>() {
            @Override
            public void accept(T t) {
                answer[0] = t;
            }
        }, new MyErrorConsumer<Throwable>() {
            @Override
            public void _onError(String msg) {
                answer[1] = msg;
            }
        });
        // Returns as soon as either consumer has written its slot.
        waitFor(() -> answer[0] != null || answer[1] != null);
        return answer;
    }

    protected static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key and value: map("phone", "1", "password", "x") gives two entries.
        // Keys must be Strings, an odd count throws ArrayIndexOutOfBoundsException, and a repeated
        // key keeps its last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    protected static RequestBody body(Object... keysAndValues) {
        // Values may themselves be maps or lists, as certifyDriver, drivenTruck and site pass
        // them.
        return RequestParamUtil.getRequestBody(map(keysAndValues));
    }

    // ------------------------------------------------------------------ accounts (password secret1) and their data

    protected void register(String phone) throws Exception {
        call(api().getVerifyCode(phone));
        // The SMS code is read from the server only after it has been requested, because each
        // request makes a new code. The password is always secret1, which login() relies on.
        call(api().register(body("phone", phone, "smsCode", server.smsCode(phone), "password", "secret1")));
        registered.add(phone);
    }

    /** Logs in (registering first) as the login screen does: the token, then user_role, cached. */
    protected UserRoleBean login(String phone) throws Exception {
        // Registers only once per phone in a test; any later login just asks for a new token.
        if (!registered.contains(phone)) register(phone);
        // Caching the token makes every later request act as this user until the next login
        // replaces it.
        CacheManager.getInstance().cacheUserToken(call(api().login(body("phone", phone, "password", "secret1"))));
        return refreshRoles();
    }

    /** user_role into the cache, as the screens keep it. */
    protected static UserRoleBean refreshRoles() throws Exception {
        UserRoleBean user = ParseUtils.parseBean(call(api().userRole()).toString(), UserRoleBean.class);
        AppUtils.getInstance().cacheUserInfo(user);
        return user;
    }

    /** Logs in and certifies the real name; answers the user's id. */
    protected int person(String phone, String name) throws Exception {
        // The id comes from the role lookup done inside login(), before the certification below.
        int id = login(phone).getUser().getUserId();
        // Every person gets the same identity number and sex. The later certifications made by
        // certifyDriver, truck and site come after this real-name step.
        call(api().realNameAuth(body("name", name, "no", "500101199001011234", "sex", "男")));
        return id;
    }

    protected static void certifyDriver() throws Exception {
        // Acts for whoever is logged in now, so it must follow person() or login(). Both licence
        // numbers are the identity number.
        call(api().submitDriverAuth(body("driverLicenseCreateSub", map("licenseNo", "500101199001011234"),
                "createEntitleLicenseSub", map("licenseNo", "500101199001011234"))));
    }

    /** Certifies a truck of the logged-in user (car owner); answers its id. */
    protected static int truck(String plateNo, String owner) throws Exception {
        // The transport certificate number is built from the plate minus its first two characters:
        // 渝A12345 gives 渝交运10012345.
        call(api().submitDrivingAuth(body("truckSub", map("plateNo", plateNo, "model", "解放J6", "owner", owner),
                "transposeSub", map("certNo", "渝交运100" + plateNo.substring(2)))));
        // The submission answers no id, so the truck is found by its plate among the user's cars;
        // the first match wins.
        for (Object o : call(api().currentUserCarList())) {
            JsonObject t = (JsonObject) o;
            if (plateNo.equals(t.get("plateNo").getAsString())) return t.get("truckId").getAsInt();
        }
        throw new AssertionError("truck not made");
    }

    /** The owner's (王车主) truck 渝A12345, which the driver (李司机) asked to drive and the owner let him; answers its id. */
    protected int drivenTruck(String owner, String driver) throws Exception {
        // Each person() or login() switches the cached token, so the steps run as owner, then
        // driver, then owner again. The owner makes the truck, the driver certifies and applies,
        // and only the owner can agree.
        person(owner, "王车主");
        int truckId = truck("渝A12345", "王车主");
        int driverId = person(driver, "李司机");
        certifyDriver();
        call(api().driverApplyBindCar(truckId));
        // Back as the owner, who stays logged in when the method returns.
        login(owner);
        call(api().agreeDriverApplyCar(truckId, body("bindDrivers",
                Collections.singletonList(map("driverUserId", driverId, "message", "同意")))));
        return truckId;
    }

    /**
     * Certifies the logged-in user as a goods owner and publishes a goods yard with these ticket clerks, one
     * origin and one end; answers its id.
     */
    protected static int site(String name, Integer... clerks) throws Exception {
        call(api().submitGoodsAuth(body("name", "张记物流")));
        // Fixed yard values: at most ten trucks, price 300 and send date 2030-01-01. There is one
        // origin and one terminal, each with scope 500. Clerks are passed as user ids.
        call(api().createGoodsYard(body("name", name, "owner", "张货主", "maxTrucks", 10, "origin", "沙坪坝", "price", 300,
                "operatorUserIds", Arrays.asList(clerks), "sendDate", "2030-01-01",
                "originLocation", map("lat", 29.54, "lon", 106.45, "name", "沙坪坝货场", "scope", 500),
                "terminalLocations", Collections.singletonList(
                        map("lat", 29.6, "lon", 106.5, "name", "江北码头", "scope", 500, "locationOrder", 0)))));
        // The yard is found by its name in the list, so yard names should differ within a test;
        // the first match wins.
        for (Object o : call(api().getGoodsYardList(1))) {
            JsonObject t = (JsonObject) o;
            if (name.equals(t.get("name").getAsString())) return t.get("siteId").getAsInt();
        }
        throw new AssertionError("site not made");
    }

    // ------------------------------------------------------------------ screens

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen the given one asked for last, with its intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Null when the screen started nothing. The class-name check catches a screen that opened
        // something else, and the same intent is reused so its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /**
     * Opens the main screen as the login screen does for the user logged in now (user_role cached again) and
     * taps a child of its bottom bar: 0 identity (the role home for a user with roles), 1 find goods, 3
     * messages, 4 mine.
     */
    protected MainActivity main(int child) throws Exception {
        // Roles go into the cache first, so the main screen builds its tabs for what the user
        // holds now, such as a certification made since login.
        refreshRoles();
        // Kept in the field so that fromMine can ask it for the screen its tap opened.
        main = start(MainActivity.class, null);
        click(tab(main, child));
        return main;
    }

    protected static View tab(MainActivity main, int child) {
        // The argument is a child position in the bottom bar, not a view id.
        return ((ViewGroup) main.findViewById(R.id.bottomTabLayout)).getChildAt(child);
    }

    /** Logs in, opens the main screen and turns its role home (tab 0) to the role's page by a tap on its title. */
    protected BaseListFragment page(String phone, String role) throws Exception {
        login(phone);
        RoleMainFragment home = main(0).findFragment(RoleMainFragment.class);
        // Fails here if the user holds no role, because tab 0 then does not show the role home.
        assertTrue(home.isVisible());
        // The title is matched by its exact text among the indicator's shown views. A title that
        // is not shown gives null, and click() then throws NullPointerException.
        click(findText(home.getView().findViewById(R.id.magicIndicator), role));
        ViewPager pager = home.getView().findViewById(R.id.viewPager);
        // The fragment is taken from the adapter at the pager's current item, which the tap has
        // just changed.
        return (BaseListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** Logs in, opens the mine tab (4) and taps the row; answers the screen it opens. */
    protected <T extends Activity> T fromMine(String phone, int row, Class<T> screen) throws Exception {
        login(phone);
        // row is a view id on the mine screen, tapped through click(Activity, int); main() has set
        // the field that next() reads.
        click(main(4), row);
        return next(main, screen);
    }

    /** On the login screen: a wrong password is refused with the server's message, the right one logs in. */
    protected static void logIn(LoginActivity login, String phone, String wrong, String right) throws Exception {
        type(login, R.id.phoneET, phone, R.id.passET, wrong);
        click(login, R.id.loginTV);
        // The refusal shows as a toast. Waiting for it also lets the refused request finish before
        // the second tap.
        waitFor(() -> "密码错误".equals(toast()));
        type(login, R.id.passET, right);
        click(login, R.id.loginTV);
        // The login screen finishes itself once logged in; waitFor fails after ten seconds if it
        // never does.
        waitFor(login::isFinishing);
    }

    /** In the vehicle search, finds the truck 渝A12345 by a part of its plate, ticks it and confirms. */
    protected static void pickTruck(SearchCarListActivity search, String platePart) throws Exception {
        type(search, R.id.carNoET, platePart);
        click(search, R.id.searchTV);
        // Picks the row holding a TextView whose whole text is 12345, then taps that row's layout
        // view to tick it.
        click(loaded(search), "12345", R.id.layout);
        click(search, R.id.nextTV);
    }

    /** In the staff search, finds the person by phone, ticks and adds him; waits for the search to close. */
    protected static void pickStaff(SearchStuffListActivity search, String phone) throws Exception {
        type(search, R.id.stuffET, phone);
        click(search, R.id.searchTV);
        click(loaded(search), phone, R.id.layout);
        click(search, R.id.nextTV);
        waitFor(search::isFinishing);
    }

    protected static void grant(String... permissions) {
        // Granted on the application's shadow, so permission checks made afterwards by any screen
        // see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    protected static void idle() {
        // Runs only what is queued on the main looper now. Work on other threads is waited for by
        // waitFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A tap; the main looper then runs what it posted (ButterKnife takes no second tap until then). */
    protected static void click(View view) {
        // performClick calls the listener directly, whatever the view's touch state; touch() goes
        // through touch events instead.
        view.performClick();
        idle();
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Taps the view with this id in the row of the list that shows the text. */
    protected static void click(RecyclerView list, String text, int id) {
        click(row(list, text).findViewById(id));
    }

    /** A finger's tap on the view (a view that takes no taps ignores it). */
    protected static void touch(View view) {
        touch(view, 1, 1);
    }

    protected static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down, then up 50 ms later at the same point in the view's own coordinates. With no move
        // events in between, it reads as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Presses the positive button of the EnsureDialog shown last; answers its message. */
    protected static String confirm() {
        // The message is read before pressing, because the press may dismiss the dialog. With no
        // dialog shown, this throws NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        click(dialog.findViewById(R.id.positiveBtn));
        return message;
    }

    /** Types into text fields or form rows (ContentEditView): pairs of id and text. */
    protected static void type(Activity screen, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            // Pairs are an Integer id and a String text. A ContentEditView gets its inner text
            // field; any other view must itself be a TextView.
            View view = screen.findViewById((Integer) idsAndTexts[i]);
            ((TextView) (view instanceof ContentEditView ? ((ContentEditView) view).getContentET() : view))
                    .setText((String) idsAndTexts[i + 1]);
        }
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The shown TextView with this text under root, or null. */
    protected static TextView findText(View root, String text) {
        // Matches the whole text exactly, and only on views that are shown, meaning visible with
        // all their parents and attached. A hidden copy of the text is passed over.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        // Searches depth first in child order, so the first match in that order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Lays the view out on a tall phone-wide window, so that lists make all their rows. */
    protected static void layout(View view) {
        // EXACTLY specs force this size whatever the layout params say. A RecyclerView only makes
        // views for rows that fit, so the tall height brings in every row of lists up to 20000 px.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** Lays the window out until a TextView with this text is shown under root; answers it. */
    protected static TextView waitForText(View root, String text) throws Exception {
        TextView[] found = new TextView[1];
        waitFor(() -> {
            // The window is laid out again on each pass, because views that arrive with the answer
            // are not measured until then.
            layout(root.getRootView());
            return (found[0] = findText(root, text)) != null;
        });
        return found[0];
    }

    protected static TextView waitForText(Activity screen, String text) throws Exception {
        return waitForText(screen.getWindow().getDecorView(), text);
    }

    /** The row of the list that shows this text (the list laid out first), or null. */
    private static View find(RecyclerView list, String text) {
        layout(list);
        // Only the row views the layout has made are searched, which is why layout() comes first.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    protected static View row(RecyclerView list, String text) {
        View row = find(list, text);
        assertNotNull("no row shows " + text, row);
        return row;
    }

    protected static boolean hasRow(RecyclerView list, String text) {
        return find(list, text) != null;
    }

    /** The text of the view with this id in each row of the list that has one, top to bottom. */
    protected static List<String> column(RecyclerView list, int id) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            // Rows without a TextView of this id are skipped, so the result may be shorter than
            // the number of rows.
            if (text instanceof TextView) texts.add(((TextView) text).getText().toString());
        }
        return texts;
    }

    /** Waits for the list's request and answers its rows. */
    protected static RecyclerView loaded(BaseListFragment fragment) throws Exception {
        // Waits for the adapter's isRequestIng flag to clear, then hands back the recycler view
        // that row() and column() read.
        waitFor(() -> !fragment.adapter.isRequestIng);
        return fragment.mLRecyclerView;
    }

    protected static RecyclerView loaded(BaseListActivity activity) throws Exception {
        waitFor(() -> !activity.adapter.isRequestIng);
        return activity.mLRecyclerView;
    }
}
