package com.norrinor.tenschoolunionapp.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * A TextView on a filled background with rounded corners, made in code (timetable course blocks).
 */
public class CornerTextView extends TextView {

    public CornerTextView(Context context, int bgColor, int cornerRadius) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(bgColor);
        // The radius is in pixels; convert dp first, e.g. with ScreenUtil.dp2px. Each view builds
        // its own drawable, so no state is shared between views.
        background.setCornerRadius(cornerRadius);
        setBackgroundDrawable(background);
    }
}
