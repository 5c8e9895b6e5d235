// Stand-in for the StatusBarUtil library's StatusBarUtil (com.jaeger.library): colours the host window's
// status bar.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Sets the status bar to the colour, darkened by statusBarAlpha (0 keeps the colour, 255 makes it black).
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        float keep = 1 - statusBarAlpha / 255f;
        // Always applied through Window.setStatusBarColor here, which exists only from API 21; the
        // library instead tints a translucent status bar with an added view on KitKat.
        window.setStatusBarColor(Color.rgb((int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f),
                (int) (Color.blue(color) * keep + 0.5f)));
    }
}
