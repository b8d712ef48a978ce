package com.norrinor.tenschoolunionapp.utils;

public class StringUtil {

    /**
     * True for null and for "". A string of blanks is not empty here.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
