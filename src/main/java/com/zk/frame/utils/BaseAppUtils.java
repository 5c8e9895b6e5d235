/*
 * Collects Android helpers that are called as static methods or through a lazily created singleton
 * that holds no state of its own. They cover JPEG compression into the external "cargo" directory,
 * formatting of distances, prices and times, package and channel lookup, APK installation
 * including the Android 8 unknown-sources permission flow, activity navigation with slide
 * animations, locale switching, and caching of user and auth data through CacheManager. The
 * compress methods write into the directory that createMainDir makes, so it should run first.
 * installApk8 can hand control to a settings screen with UNKNOWN_CODE, so the calling activity has
 * to handle that result to finish the install.
 */
package com.zk.frame.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.hc.essay.library.util.ImageUtil;
import com.zk.ensureDialog.EnsureDialog;
import com.zk.frame.R;
import com.zk.frame.base.BaseApplication;
import com.zk.frame.bean2.AuthStatusBean;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.event.ExitLoginEvent;
import com.zk.toast.ToastMaster;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 工具类 带有上下文的工具类
 * 使用实例{@link BaseAppUtils#getInstance()}
 */
public class BaseAppUtils {
    /**
     * Set once by getInstance; the class keeps no other instance fields, so the singleton only
     * gives access to the non-static methods.
     */
    public static BaseAppUtils mInstance;

    /**
     * The outer null check skips the lock once the instance exists; the inner check under the
     * class lock stops two threads that both saw null from each creating an instance.
     */
    public static BaseAppUtils getInstance() {
        if (mInstance == null) {
            synchronized (BaseAppUtils.class) {
                if (mInstance == null) {
                    mInstance = new BaseAppUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Request code used when the user is sent to the unknown-sources settings screen;
     * onActivityResult can match it and then install from the path that CacheManager cached.
     */
    public static int UNKNOWN_CODE = 2018;

    /**
     * 压缩图片
     *
     * @param filePath
     * @return
     */
    public String compressBitmap(String filePath) {
        try {
            // The size argument is 1.5 times the screen width truncated to int, e.g. a 1080 px
            // screen gives 1620.
            Bitmap bitmap = Utils.getZoomRotatePic(filePath, (int) (1.5 * BaseApplication.screenWidth));

            // The name is a random 0–999 value followed by the current millis. If /cargo/ does not
            // exist, the stream below throws FileNotFoundException, which is caught as an
            // IOException and gives "".
            File file = new File(Environment.getExternalStorageDirectory() + "/cargo/" + new Random().nextInt(1000) + System.currentTimeMillis() + ".jpg");

            FileOutputStream os = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, Utils.calculateZipPercent(bitmap), os);
            os.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only IOException is caught; other exceptions, such as one from a null bitmap, propagate
        // to the caller.
        return "";
    }

    /**
     * Same naming scheme as compressBitmap, but uses a fixed size argument of 800 and quality 70
     * through ImageUtil, and catches every Exception.
     */
    public String compressBitmap2(String filePath) {
        String destinationPath = "";
        try {
            Bitmap resultBitmap = Utils.getZoomRotatePic(filePath, 800);
            destinationPath = Environment.getExternalStorageDirectory() + "/cargo/" + new Random().nextInt(1000) + System.currentTimeMillis() + ".jpg";
            ImageUtil.compressBitmap(resultBitmap, 70, destinationPath);
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the path makes a failed write return "" rather than a path that may hold no
            // file.
            destinationPath = "";
        }
        return destinationPath;
    }

    /**
     * 压缩图片
     */
    public String compressBitmap(Bitmap bitmap) {
        try {
            File file = new File(Environment.getExternalStorageDirectory() + "/cargo/" + new Random().nextInt(1000) + System.currentTimeMillis() + ".jpg");
            FileOutputStream os = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, Utils.calculateZipPercent(bitmap), os);
            os.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 判断子字符串的每个字母是否都出现在字符串中（忽略大小写）
     *
     */
    public static boolean isContains(String str, String substr) {
        if (StringUtils.isBlank(str) || StringUtils.isBlank(substr)) {
            return false;
        }
        str = str.toLowerCase();
        substr = substr.toLowerCase();

        for (int i = 0; i < substr.length(); i++) {
            if (!str.contains(String.valueOf(substr.charAt(i)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Input is in meters. Values above 1000 become km with three decimals in the default locale,
     * e.g. 1500 gives "1.500km". Exactly 1000 stays "1000m", 0 gives "", and any other value is
     * shown as-is with "m".
     */
    public static String getDistanceStr(int distanceInt) {
        if (distanceInt > 1000) {
            try {
                DecimalFormat decimalFormat = new DecimalFormat("#0.000");
                return decimalFormat.format((float) distanceInt / (float) 1000) + "km";
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else if (distanceInt == 0) {
            return "";
        } else {
            return distanceInt + "m";
        }
    }

    /**
     * Null, non-numeric or decimal text such as "12.5" fails parseInt and gives "".
     */
    public static String getDistanceStr(String distance) {
        try {
            int distanceInt = Integer.parseInt(distance);
            return getDistanceStr(distanceInt);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns "" when the package lookup throws NameNotFoundException.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取渠道名称
     *
     * @param ctx
     * @return 如果没有获取成功，那么返回 "iCar"
     */
    public static String getInstallChannel(Context ctx) {
        String channelId = null;
        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                channelId = appInfo.metaData.getString("TD_CHANNEL_ID");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtils.isBlank(channelId)) {
            channelId = "iCar";
        }
        return channelId;
    }

    /**
     * 根据数字获取价格小数点两位
     *
     * @param price
     * @return
     */
    public static String getFormatPrice(String price) {
        if (StringUtils.isBlank(price)) {
            return "0.00";
        } else {
            try {
                double prices = Double.parseDouble(price);
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                return decimalFormat.format(prices);
            } catch (Exception e) {
                e.printStackTrace();
                return "0.00";
            }
        }
    }

    /**
     * 创建缓存目录
     * 缓存目录 SDcard/cargo/
     */
    public void createMainDir(Context context) {
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File file = new File(Environment.getExternalStorageDirectory()
                        + "/cargo/");
                if (!file.exists()) {
                    file.mkdirs();
                }
            } else {
                ToastMaster.showUniversalToast(context, context.getResources().getString(R.string.NoSD));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断服务是否开启
     */
    public boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext
                .getSystemService(android.content.Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(100);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName().toString();
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    /**
     * 新增适配android8.0手动安装
     *
     * @param context
     * @param filePath
     */
    public void installApk8(final Context context, final String filePath) {
        try {
            //8.0以上
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                boolean canInstall = context.getPackageManager().canRequestPackageInstalls();
                if (canInstall) {
                    installApk(context, filePath);
                } else {
                    EnsureDialog mEnsureDialog = new EnsureDialog(context);
                    mEnsureDialog.initWith("安装应用需要打开未知来源权限，请去设置中开启权限" ,new EnsureDialog.ButtonClickListener() {
                        @Override
                        public void onPositive(EnsureDialog mEnsureDialog) {
                            CacheManager.getInstance().cacheApkPath(filePath);
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                            ((Activity) context).startActivityForResult(intent, UNKNOWN_CODE);
                        }

                        @Override
                        public void onNegative(EnsureDialog mEnsureDialog) {

                        }
                    }).show();
                }
            } else {
                installApk(context, filePath);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到安装界面
     *
     * @param context 传入Activity
     */
    public void installApk(Context context, String filePath) {
        try {
            if (StringUtils.isBlank(filePath) || context == null) {
                return;
            }
            Intent installApkIntent = new Intent();
            installApkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installApkIntent.setAction(Intent.ACTION_VIEW);

            Uri contentUri;
            if (Build.VERSION.SDK_INT >= 24) {
                contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(filePath));
                installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//必须，表示对目标应用临时授权该Uri所代表的文件
            } else {
                contentUri = Uri.fromFile(new File(filePath));
            }
            installApkIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            context.startActivity(installApkIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制文件
     */
    public void copyFile(String oldPath, String newPath) {
        try {
            InputStream inStream = null;
            OutputStream fs = null;
            File newFile = new File(newPath);
            if (!newFile.exists()) {
                newFile.createNewFile();
            }
            int byteread = 0; // 读取的字节数
            inStream = new FileInputStream(oldPath);
            fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, which ends the loop.
            while ((byteread = inStream.read(buffer)) > 0) {
                fs.write(buffer, 0, byteread);
            }
            fs.flush();
            if (fs != null) {
                fs.close();
            }
            if (inStream != null) {
                inStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据路径删除文件
     *
     * @param filePath
     * @return
     */
    public boolean deleteFile(String filePath) {
        try {
            boolean flag = false;
            File file = new File(filePath);
            flag = file.delete();
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Meters to km with one decimal, e.g. 1234 gives "1.2"; zero or negative gives "0.0".
     */
    public static String getKmFromM(float meter) {
        if (meter > 0) {
            meter = meter / 1000;
        } else {
            meter = 0;
        }
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        return decimalFormat.format(meter);
    }

    /**
     * Minutes to hours with one decimal, e.g. 90 gives "1.5"; zero or negative gives "0.0".
     */
    public static String getHourFromMinute(float minute) {
        if (minute > 0) {
            minute = minute / 60;
        } else {
            minute = 0;
        }
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        return decimalFormat.format(minute);
    }

    /**
     * Seconds to hours with one decimal, e.g. 5400 gives "1.5"; zero or negative gives "0.0".
     */
    public static String getHourFromSecond(float second) {
        if (second > 0) {
            second = second / 3600;
        } else {
            second = 0;
        }
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        return decimalFormat.format(second);
    }

    /**
     * 时分秒
     *
     * @param second
     * @return
     */
    public static String getHourMinuteSecond(long second) {
        try {
            long hour = 0, minute = 0;
            hour = second / 3600;
            second = second - hour * 3600;
            minute = second / 60;
            second = second - minute * 60;
            return getHourMinuteSecondStr2(hour, minute, second);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 拼接为 x小时x分x秒，为0的部分省略
     *
     * @return
     */
    public static String getHourMinuteSecondStr(long hour, long minute, long second) {
        return (hour > 0 ? hour + "小时" : "") + (minute > 0 ? minute + "分" : "") + (second > 0 ? second + "秒" : "");
    }

    /**
     * 格式化为 HH:mm:ss，不足两位补0
     *
     * @return
     */
    public static String getHourMinuteSecondStr2(long hour, long minute, long second) {
        return (hour >= 10 ? hour : "0" + hour) + ":" + (minute >= 10 ? minute : "0" + minute) + ":" + (second >= 10 ? second : "0" + second);
    }

    /**
     * 跳转到下一个activity
     *
     * @param tc
     */
    public void go2Activity(Activity tc, Class<?> activity) {
        go2Activity(tc, activity, null);
    }

    /**
     * 跳转到下一个activity
     *
     * @param tc
     */
    public void go2Activity(Activity tc, Class<?> activity, Bundle b) {
        Intent intent = new Intent(tc, activity);

        if (b != null) {
            // 传递参数
            intent.putExtras(b);
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(tc, R.anim.slide_in_right, R.anim.slide_out_left);

        ActivityCompat.startActivity(tc, intent, options.toBundle());
    }

    /**
     * Same as go2Activity, but with the mirrored slide_in_left and slide_out_right animations.
     */
    public void go2Activity_inLeft_outRight(Activity tc, Class<?> activity, Bundle b) {
        Intent intent = new Intent(tc, activity);

        if (b != null) {
            // 传递参数
            intent.putExtras(b);
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(tc, R.anim.slide_in_left, R.anim.slide_out_right);
        ActivityCompat.startActivity(tc, intent, options.toBundle());
    }

    /**
     * 跳转到下一个activity，无动画
     *
     * @param tc
     */
    public void go2Activity_no_anim(Activity tc, Class<?> activity, Bundle b) {

        Intent intent = new Intent(tc, activity);

        if (b != null) {
            // 传递参数
            intent.putExtras(b);
        }
        // Null options leave the system's default transition.
        ActivityCompat.startActivity(tc, intent, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void go2ActivityWithShareElement(Activity tc, Class<?> activity, Bundle b, View view) {
        // The shared element is paired by the view's transition name, and the target activity
        // needs a view with the same name.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(tc, view, view.getTransitionName());
        Intent intent = new Intent(tc, activity);
        if (b != null) {
            intent.putExtras(b);
        }
        ActivityCompat.startActivity(tc, intent, options.toBundle());
    }

    /**
     * 判断是否安装了app
     *
     * @param context
     * @return
     */
    public static boolean isInstall(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pckInfos = pm.getInstalledPackages(0);
        List<String> pckNames = new ArrayList<String>();
        if (pckInfos != null) {
            for (int i = 0; i < pckInfos.size(); i++) {
                String pn = pckInfos.get(i).packageName;
                pckNames.add(pn);
            }
        }
        return pckNames.contains(pkgName);
    }


    /**
     * 切换语言
     */
    public void switchLanguage(Context context) {
        Resources resources = context.getResources();//获得res资源对象
        Configuration config = resources.getConfiguration();//获得设置对象
        DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
        int index = CacheManager.getInstance().getLanguageTypePosition();
        if (index == -1) {
            index = getSystemLanguageType();
        }
        switch (index) {
            case 0://简体中文
                config.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 1://繁体中文
                config.locale = Locale.TRADITIONAL_CHINESE;
                break;
            case 2://English
                config.locale = Locale.ENGLISH;
                break;
            default:
                break;
        }
        resources.updateConfiguration(config, dm);
    }

    /**
     * Returns the same indexes switchLanguage uses, e.g. zh-HK gives 1, zh-SG gives 0, en-US gives
     * 2, and fr-FR gives 0.
     */
    public int getSystemLanguageType() {
        Locale systemLocale = Locale.getDefault();
        String systemLanguage = systemLocale.getLanguage();//语言
        String systemCountry = systemLocale.getCountry();//地区
        if ("zh".equals(systemLanguage)) {
            if ("CN".equals(systemCountry)) {
                return 0;
            } else if ("TW".equals(systemCountry) || "HK".equals(systemCountry)) {
                return 1;
            } else {
                return 0;
            }
        } else if ("en".equals(systemLanguage)) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * 去掉交易对中的 "usdt" 并转为大写，得到币种名称
     *
     * @param symbol
     * @return
     */
    public String getCoinNameFromSymbol(String symbol) {
        // Removes every lowercase "usdt", then upper-cases, e.g. "btcusdt" gives "BTC". "BTCUSDT"
        // is unchanged because the match is case-sensitive, and null throws.
        return symbol.replace("usdt", "").toUpperCase();
    }


    /**
     * 缓存用户信息
     *
     * @param userRoleBean
     */
    public void cacheUserInfo(UserRoleBean userRoleBean) {
        String userInfo = new Gson().toJson(userRoleBean);
        CacheManager.getInstance().cacheUserInfo(userInfo);
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public UserRoleBean getUserInfo() {
        String userInfo = CacheManager.getInstance().getUserInfo();
        UserRoleBean userRoleBean = ParseUtils.parseBean(userInfo, UserRoleBean.class);
        if (userRoleBean == null) {
            userRoleBean = new UserRoleBean();
        }
        return userRoleBean;
    }

    /**
     * 缓存认证状态
     *
     * @param arrays
     */
    public void cacheAuthStatus(JsonArray arrays) {
        String authStatus = new Gson().toJson(arrays);
        CacheManager.getInstance().cacheAuthStatus(authStatus);
    }

    /**
     * 获取认证状态
     *
     * @return
     */
    public List<AuthStatusBean> getAuthStatus() {
        String authStatus = CacheManager.getInstance().getAuthStatus();
        List<AuthStatusBean> arrays = ParseUtils.parseList(authStatus, AuthStatusBean.class);
        if (arrays == null) {
            arrays = new ArrayList<>();
        }
        return arrays;
    }

    /**
     * 退出登录
     */
    public void exitLogin() {
        CacheManager.getInstance().clearLoginInfo();
        EventBus.getDefault().post(new ExitLoginEvent());
    }
}
