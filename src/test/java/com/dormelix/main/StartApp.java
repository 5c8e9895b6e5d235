/*
 * Runs the app end to end under Robolectric: it starts ApiServer, launches SplashActivity and
 * follows each activity that the current one starts, saving a screenshot of every screen into a
 * screens folder beside the resource APK. follow and waitForNextScreen share one loop: idle the
 * main looper, grant any permission request, and hand the next started intent that has a component
 * to show, which builds it as a new activity. The fields dir and count are shared by start, follow
 * and shoot, so dir must be set before the first shot, and count numbers the PNG files in the
 * order they are taken. With start.phone and start.password set, and the app resting on
 * LoginActivity, the register and login forms are filled in and followed again.
 */
package com.dormelix.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.dormelix.login.activity.LoginActivity;
import com.dormelix.main.activity.SplashActivity;
import com.zk.frame.api.BaseConstants;
import com.zuoyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Properties;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, "Start"), not a test: starts the API server stand-in, then the app from
 * MyApplication and SplashActivity, follows it from screen to screen until it stops on one, and saves
 * a screenshot of each screen reached under the build folder's screens/. Run by: mvn -B test -Dtest=StartApp
 * With -Dstart.phone and -Dstart.password it then registers that account on the app's register screen and
 * logs in with it, as a person would, and follows the app on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer.start();
        System.out.println("[start] API server stand-in on " + BaseConstants.BASE_URL + " (SMS codes it sends are printed as [sms])");
        // the build folder (target/ by default) is where the build put the app's resources
        Properties build = new Properties();
        // If this properties resource is missing, in is null, load throws, and start fails before
        // any screen is built.
        try (InputStream in = StartApp.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            build.load(in);
        }
        File dir = new File(new File(build.getProperty("android_resource_apk")).getParentFile(), "screens");
        // The result of mkdirs is ignored: an existing folder is fine, and files with the same
        // number and name are overwritten on a later run.
        dir.mkdirs();

        // shoot reads this field, so it is set before follow takes the first screenshot.
        this.dir = dir;
        // the phone's external storage is mounted (Robolectric leaves it unmounted)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // setup takes SplashActivity through create, start and resume before follow waits on what
        // it starts.
        Activity screen = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        String phone = System.getProperty("start.phone"), password = System.getProperty("start.password");
        // Registration runs only when both properties are given and the app stopped on the login
        // screen; otherwise screen stays as follow returned it.
        if (phone != null && password != null && screen instanceof LoginActivity) {
            // the person registers on the register screen with the code the server sent, then logs in
            Activity login = screen;
            click(login, R.id.registerTV);
            // If the register screen is not started within 5 s, waitForNextScreen returns null and
            // show fails on it.
            Activity register = show(waitForNextScreen(login));
            type(register, R.id.phoneET, phone);
            click(register, R.id.getVerificationCodeTV);
            // This wait has no time limit; it idles until the server has an SMS code for the
            // phone.
            while (ApiServer.start().smsCode(phone) == null) {
                idle();
            }
            type(register, R.id.verifyCodeET, ApiServer.start().smsCode(phone));
            type(register, R.id.passET, password);
            type(register, R.id.ensurePassET, password);
            click(register, R.id.registerTV);
            // The password is typed on the login screen only after the register screen finishes;
            // login is still the activity built earlier.
            while (!register.isFinishing()) {
                idle();
            }
            type(login, R.id.passET, password);
            click(login, R.id.loginTV);
            // count is no longer zero here, so follow does not shoot the login screen a second
            // time; only screens started after it are shot.
            screen = follow(login);
        }
        System.out.println("[start] the app stays on " + screen.getClass().getSimpleName()
                + "; screenshots of the " + count + " screens reached are in " + dir.getAbsolutePath());
    }

    private File dir;
    private int count;

    /** Follows the app from this screen until it stays on one, which it returns. */
    private Activity follow(Activity screen) throws Exception {
        // Only the starting screen is shot here; every later screen is shot by show as it is
        // built.
        if (count == 0) {
            shoot(screen);
        }
        Intent next;
        // The loop ends when a screen starts nothing within 5 s, and that screen is returned.
        while ((next = waitForNextScreen(screen)) != null) {
            screen = show(next);
        }
        return screen;
    }

    private Activity show(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity; the intent
        // is passed on so the new screen gets its extras.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        shoot(screen);
        return screen;
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        // 25 rounds of idle, each with a 20 ms sleep, give roughly half a second for work that is
        // posted back to the main looper after the click.
        for (int i = 0; i < 25; i++) {
            idle();
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    /** Runs the app until the screen starts another (its intent), or for 5 s without one (null). */
    private static Intent waitForNextScreen(Activity screen) throws InterruptedException {
        ShadowActivity shadow = shadowOf(screen);
        // The same request can come back from getLastRequestedPermission on later rounds; answered
        // makes sure each request is granted only once.
        ShadowActivity.PermissionsRequest answered = null;
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != answered) {
                // the user allows what the screen asks for
                answered = request;
                // The application shadow is granted first, so later permission checks pass, and
                // then the screen gets all-granted results.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                System.out.println("[start] " + screen.getClass().getSimpleName() + " asks for "
                        + Arrays.toString(request.requestedPermissions) + ": allowed");
            }
            Intent intent = shadow.getNextStartedActivity();
            // the system's permission dialog is answered above; the app's screens are what is followed
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private void shoot(Activity screen) throws Exception {
        // count is incremented first, so files are numbered from 1, for example
        // 1-SplashActivity.png for the first screen.
        File file = new File(dir, ++count + "-" + screen.getClass().getSimpleName() + ".png");
        DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        View decor = screen.getWindow().getDecorView();
        // With the w360dp-h640dp-xxhdpi config the display is 1080 x 1920 px; the decor is
        // measured and laid out at exactly that size so it has bounds to draw into.
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen " + screen.getClass().getSimpleName() + ": " + file.getAbsolutePath());
    }
}
