package com.dormelix.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.dormelix.main.activity.SplashActivity;
import com.zk.frame.api.BaseConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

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
        try (InputStream in = StartApp.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            build.load(in);
        }
        File dir = new File(new File(build.getProperty("android_resource_apk")).getParentFile(), "screens");
        dir.mkdirs();

        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        int count = 1;
        shoot(screen, new File(dir, count + "-" + screen.getClass().getSimpleName() + ".png"));
        Intent next;
        while ((next = waitForNextScreen(screen)) != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            count++;
            shoot(screen, new File(dir, count + "-" + type.getSimpleName() + ".png"));
        }
        System.out.println("[start] the app stays on " + screen.getClass().getSimpleName()
                + "; screenshots of the " + count + " screens reached are in " + dir.getAbsolutePath());
    }

    /** Runs the app until the screen starts another (its intent), or for 5 s without one (null). */
    private static Intent waitForNextScreen(Activity screen) throws InterruptedException {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.PermissionsRequest answered = null;
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != answered) {
                // the user allows what the screen asks for
                answered = request;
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

    private static void shoot(Activity screen, File file) throws Exception {
        DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen " + screen.getClass().getSimpleName() + ": " + file.getAbsolutePath());
    }
}
