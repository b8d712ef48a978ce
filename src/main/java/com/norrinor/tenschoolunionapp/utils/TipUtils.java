/*
 * Shows a message as a short Android toast on the given context.
 */
package com.norrinor.tenschoolunionapp.utils;

import android.content.Context;
import android.widget.Toast;

public class TipUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
