/*
 * Converts sizes using the display metrics of the given context's resources.
 */
package com.norrinor.tenschoolunionapp.utils;

import android.content.Context;

public class ScreenUtil {

    /**
     * Height of the display in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
