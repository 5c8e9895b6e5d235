/*
 * Wraps one private SharedPreferences file behind typed get and cache methods, grouped into login,
 * user, settings, search and printing values. getInstance(Application) binds a static instance to
 * the Application, and getInstance() without arguments then reads it. Every write uses apply(), so
 * later reads in the process see the new value at once while the disk write happens in the
 * background. Getters fall back to a default ("", 0, -1 or the first unit) when a key was never
 * written.
 */
package com.zk.frame.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputType;

/**
 * Everything the app keeps between runs, in one SharedPreferences file. It is created for the
 * Application through the application graph (CacheModule); after that getInstance() serves it.
 */
public class CacheManager {
    /**
     * The file name on disk; renaming it starts from an empty cache and loses every stored value.
     */
    private static final String SP_NAME = "zuoyuan_cache";

    /**
     * Key strings are stored in the file, so changing one orphans its old value.
     */
    private static final String KEY_USER_TOKEN = "userToken";
    private static final String KEY_LOGIN_ACCOUNT = "loginAccount";
    private static final String KEY_LOGIN_PASS_INPUT_TYPE = "loginPassInputType";
    private static final String KEY_PHONE_VERIFY_CODE_TIME = "phoneVerifyCodeTime";
    private static final String KEY_USER_INFO = "userInfo";
    private static final String KEY_AUTH_STATUS = "authStatus";
    private static final String KEY_APK_PATH = "apkPath";
    private static final String KEY_LANGUAGE_TYPE_POSITION = "languageTypePosition";
    private static final String KEY_FINDS_GOODS_SEARCH_KEY = "findsGoodsSearchKey";
    private static final String KEY_STUFF_SEARCH_KEY = "stuffSearchKey";
    private static final String KEY_CAR_SEARCH_KEY = "carSearchKey";
    private static final String KEY_START_HOUR = "startHour";
    private static final String KEY_UNIT = "unit";
    private static final String KEY_CAPACITY = "capacity";
    private static final String KEY_LAST_BLUETOOTH_NAME = "lastBluetoothName";
    private static final String KEY_LAST_BLUETOOTH_ADDRESS = "lastBluetoothAddress";

    /**
     * Password field input types: hidden dots, or plain text while the eye is open.
     */
    private static final int PASS_HIDDEN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    /**
     * Both combine the text class with a password variation, so they can be passed straight to an
     * EditText's setInputType.
     */
    private static final int PASS_VISIBLE = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

    /**
     * null until the first getInstance(Application) call; replaced whenever that call gets a
     * different Application.
     */
    private static CacheManager mInstance;

    private final Application application;
    private final SharedPreferences sp;

    private CacheManager(Application application) {
        this.application = application;
        // MODE_PRIVATE keeps the file readable only by this app.
        this.sp = application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The cache of this application; a new Application (a new process, a new test) gets a new
     * one.
     */
    public static synchronized CacheManager getInstance(Application application) {
        // Compares by identity: a new Application object always gets a fresh manager.
        if (mInstance == null || mInstance.application != application) {
            mInstance = new CacheManager(application);
        }
        return mInstance;
    }

    /**
     * The cache set up when the application started.
     */
    public static CacheManager getInstance() {
        // Does not create one: returns null until getInstance(Application) has run.
        return mInstance;
    }

    // ---------------------------------------------------------------- login

    public void cacheUserToken(String token) {
        sp.edit().putString(KEY_USER_TOKEN, token).apply();
    }

    /**
     * The token of the logged-in user, "" when nobody is logged in.
     */
    public String getUserToken() {
        return sp.getString(KEY_USER_TOKEN, "");
    }

    /**
     * The last account logged in with; kept through logout so the login screen can fill it in.
     */
    public void cacheLoginAccount(String account) {
        sp.edit().putString(KEY_LOGIN_ACCOUNT, account).apply();
    }

    public String getLoginAccount() {
        return sp.getString(KEY_LOGIN_ACCOUNT, "");
    }

    /**
     * Drops what belongs to the logged-in user (token, user info, certification status); the login
     * account and the settings stay.
     */
    public void clearLoginInfo() {
        // All three removals go through one editor and one apply, so they take effect together.
        sp.edit().remove(KEY_USER_TOKEN).remove(KEY_USER_INFO).remove(KEY_AUTH_STATUS).apply();
    }

    /**
     * Switches the password fields between hidden and visible.
     */
    public void cacheLoginPassInputType() {
        // Flips the stored value: nothing stored reads as PASS_HIDDEN and becomes PASS_VISIBLE,
        // and any value other than PASS_HIDDEN becomes PASS_HIDDEN.
        int type = getLoginPassInputType() == PASS_HIDDEN ? PASS_VISIBLE : PASS_HIDDEN;
        sp.edit().putInt(KEY_LOGIN_PASS_INPUT_TYPE, type).apply();
    }

    /**
     * Input type for the password fields; hidden until the user opens the eye.
     */
    public int getLoginPassInputType() {
        return sp.getInt(KEY_LOGIN_PASS_INPUT_TYPE, PASS_HIDDEN);
    }

    /**
     * When the last SMS code was sent (System.currentTimeMillis), for the resend countdown.
     */
    public void cachePhoneVerifyCodeTime(long time) {
        sp.edit().putLong(KEY_PHONE_VERIFY_CODE_TIME, time).apply();
    }

    public long getPhoneVerifyCodeTime() {
        // 0 when no code was ever sent, so an elapsed-time check against now treats the last send
        // as long ago.
        return sp.getLong(KEY_PHONE_VERIFY_CODE_TIME, 0);
    }

    // ---------------------------------------------------------------- user

    /**
     * The user's role data (UserRoleBean) as JSON.
     */
    public void cacheUserInfo(String userInfo) {
        // Stored as raw text; parsing it into UserRoleBean is up to the reader, and "" means
        // nothing is cached.
        sp.edit().putString(KEY_USER_INFO, userInfo).apply();
    }

    public String getUserInfo() {
        return sp.getString(KEY_USER_INFO, "");
    }

    /**
     * The certification statuses (a JSON array of AuthStatusBean).
     */
    public void cacheAuthStatus(String authStatus) {
        sp.edit().putString(KEY_AUTH_STATUS, authStatus).apply();
    }

    public String getAuthStatus() {
        // "" after clearLoginInfo or before the first save.
        return sp.getString(KEY_AUTH_STATUS, "");
    }

    // ---------------------------------------------------------------- settings

    /**
     * The downloaded update waiting for the install permission.
     */
    public void cacheApkPath(String path) {
        // Only the path is kept; nothing here checks the file itself.
        sp.edit().putString(KEY_APK_PATH, path).apply();
    }

    /**
     * Chosen language: 0 simplified Chinese, 1 traditional Chinese, 2 English; -1 when the user
     * never chose, meaning the system language.
     */
    public int getLanguageTypePosition() {
        return sp.getInt(KEY_LANGUAGE_TYPE_POSITION, -1);
    }

    /**
     * Hour of the day at which a billing day starts; 0 (midnight) unless set.
     */
    public int getStartHour() {
        return sp.getInt(KEY_START_HOUR, 0);
    }

    /**
     * Chosen on the bill screen (BillActivity), 0 to 23.
     */
    public void cacheStartHour(int hour) {
        // getStartHour returns the hour as stored, so 6 means a billing day runs from 06:00 to
        // 06:00.
        sp.edit().putInt(KEY_START_HOUR, hour).apply();
    }

    // ---------------------------------------------------------------- search histories (JSON string arrays)

    public void cacheFindsGoodsSearchKey(String keys) {
        // Each history is one String holding a JSON array; the reader parses and rewrites the
        // whole array, so these calls replace the history rather than append to it.
        sp.edit().putString(KEY_FINDS_GOODS_SEARCH_KEY, keys).apply();
    }

    public String getFindsGoodsSearchKey() {
        // Returns "" before the first save, which is not a JSON array, so check for it before
        // parsing.
        return sp.getString(KEY_FINDS_GOODS_SEARCH_KEY, "");
    }

    public void cacheStuffSearchKey(String keys) {
        sp.edit().putString(KEY_STUFF_SEARCH_KEY, keys).apply();
    }

    public String getStuffSearchKey() {
        return sp.getString(KEY_STUFF_SEARCH_KEY, "");
    }

    public void cacheCarSearchKey(String keys) {
        sp.edit().putString(KEY_CAR_SEARCH_KEY, keys).apply();
    }

    public String getCarSearchKey() {
        return sp.getString(KEY_CAR_SEARCH_KEY, "");
    }

    // ---------------------------------------------------------------- printing

    /**
     * Capacity unit last used on a ticket ("吨", "方" or "米"); "吨" at first.
     */
    public void cacheUnit(String unit) {
        sp.edit().putString(KEY_UNIT, unit).apply();
    }

    public String getUnit() {
        return sp.getString(KEY_UNIT, "吨");
    }

    public void cacheCapacity(String capacity) {
        sp.edit().putString(KEY_CAPACITY, capacity).apply();
    }

    public String getCapacity() {
        // Capacity is kept as typed text and is "" until the first save.
        return sp.getString(KEY_CAPACITY, "");
    }

    /**
     * The printer last connected, reconnected to when the print screen opens.
     */
    public void cacheLastBluetoothName(String name) {
        // Name and address are saved by separate calls; save both so they describe the same
        // printer.
        sp.edit().putString(KEY_LAST_BLUETOOTH_NAME, name).apply();
    }

    public String getLastBluetoothName() {
        return sp.getString(KEY_LAST_BLUETOOTH_NAME, "");
    }

    public void cacheLastBluetoothAddress(String address) {
        sp.edit().putString(KEY_LAST_BLUETOOTH_ADDRESS, address).apply();
    }

    public String getLastBluetoothAddress() {
        // Returns "" until a printer address is saved.
        return sp.getString(KEY_LAST_BLUETOOTH_ADDRESS, "");
    }
}
