/*
 * Static helper for a bottom navigation view; its method body performs no action on the view.
 */
package com.zk.frame.utils;

import android.annotation.SuppressLint;
import android.support.design.widget.BottomNavigationView;

public class BottomNavigationViewHelper {
    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView bottomNavigationView) {
    }
}
