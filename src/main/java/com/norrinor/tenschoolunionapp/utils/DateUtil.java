/*
 * Reads the current date and time through Calendar and formats it, and takes the date part from a
 * space-separated date-time string.
 */
package com.norrinor.tenschoolunionapp.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String getSimpleDate(String allDate) {
        try {
            // A null input throws inside the try and yields 未知; a string with no space comes back
            // whole.
            return allDate.split(" ")[0];
        } catch (Exception e) {
            return "未知";
        }
    }

    public static String getCurrentTimeStr() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return simpleDateFormat.format(new Date());
    }

    public static int getYear() {
        Calendar date = Calendar.getInstance();
        return date.get(Calendar.YEAR);
    }

    public static int getWeekDay() {
        Calendar date = Calendar.getInstance();
        int wd = date.get(Calendar.DAY_OF_WEEK);//一周的第几天，周日为1
        // Shifts Calendar's Sunday=1 numbering to Monday=1 through Sunday=7; Sunday becomes 0,
        // then 7.
        wd --;
        if (wd <= 0) {
            wd = 7;
        }
        return wd;
    }

    public static int getMonth(){
        Calendar date = Calendar.getInstance();
        // Calendar months start at 0.
        return date.get(Calendar.MONTH) + 1;
    }

}
