package com.norrinor.tenschoolunionapp.utils;

import android.graphics.Color;

public class ColorUtil {

    private static final int[] COURSE_COLORS = {
            Color.parseColor("#EF5350"), Color.parseColor("#AB47BC"), Color.parseColor("#5C6BC0"),
            Color.parseColor("#29B6F6"), Color.parseColor("#26A69A"), Color.parseColor("#9CCC65"),
            Color.parseColor("#FFA726"), Color.parseColor("#8D6E63"), Color.parseColor("#78909C"),
            Color.parseColor("#EC407A")};

    /**
     * Background colour of a timetable block; flags 0 to 9 each have their own, others wrap round.
     */
    public static int getCourseBgColor(int courseFlag) {
        // Java's % keeps the sign, so -3 gives -3, which is shifted to 7. For example, 12 gives 2.
        int i = courseFlag % COURSE_COLORS.length;
        return COURSE_COLORS[i < 0 ? i + COURSE_COLORS.length : i];
    }
}
