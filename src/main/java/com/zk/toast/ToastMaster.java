/*
 * Shows messages through one static Toast built on the application context and cancels the
 * previous one first, so a new message replaces the old. The error type maps to the long duration.
 */
package com.zk.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts through one shared Toast, so a new message replaces the one still showing.
 */
public class ToastMaster {
    private static Toast toast;

    /**
     * @param type 不传为普通提示，3为错误提示（显示时间长一些）
     */
    public static void showUniversalToast(Context context, String msg, int... type) {
        // Only the first vararg counts. No argument, or any value other than 3, gives the short
        // duration.
        boolean isError = type != null && type.length > 0 && type[0] == 3;
        show(context, msg, isError ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    private static void show(Context context, String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }
}
