/*
 * Converts between dp and pixels using the display density, rounding to nearest by adding 0.5
 * before the int cast.
 */
package com.norrinor.tenschoolunionapp.utils;

import android.content.Context;

public class DpPxUtil {
    public static int Dp2Px(Context context, float dp) {
        if(context==null){
            // With no context the density is taken as 1.5, so 50dp gives 75px.
            return (int) (dp * 1.5f + 0.5f);
        }else{
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
        }
    }


    public static int Px2Dp(Context context, float px) {
        if(context==null){
            return (int) (px / 1.5f + 0.5f);
        }else{
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (px / scale + 0.5f);
        }
    }
}
