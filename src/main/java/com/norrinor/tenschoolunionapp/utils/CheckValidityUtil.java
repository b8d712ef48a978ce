package com.norrinor.tenschoolunionapp.utils;

import java.util.regex.Pattern;

/**
 * Checks on what the user typed.
 */
public class CheckValidityUtil {

    /**
     * A mainland mobile number: 11 digits, starting with 1 and then 3 to 9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True when any of the strings is null or blank.
     */
    public static boolean isEmpty(String... strings) {
        // A null array counts as empty. A call with no arguments returns false, since the loop
        // never runs.
        if (strings == null) {
            return true;
        }
        for (String s : strings) {
            if (s == null || s.trim().length() == 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidPhone(String phone) {
        // Surrounding spaces are trimmed before matching, so a padded number still passes.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
