package com.norrinor.tenschoolunionapp.guide;

import android.content.Context;

/**
 * Measures for the guide overlay.
 */
public class ScreenUtils {

    /**
     * dp to pixels, rounded; negative values give negative pixels.
     */
    public static int dpToPx(Context context, int dp) {
        // For example, 6dp at density 2.75 is 16.5, which rounds to 17px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
