/*
 * Converts dp to whole pixels using the display density of the given context's resources.
 */
package com.zk.frame.utils;

import android.content.Context;

/**
 * Unit conversion for sizes set in code.
 */
public class DensityUtil {
    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int Dp2Px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds instead of truncating: 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dp * density + 0.5f);
    }
}
