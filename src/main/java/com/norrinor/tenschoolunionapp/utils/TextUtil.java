package com.norrinor.tenschoolunionapp.utils;

public class TextUtil {

    private static final String DIGITS = "零一二三四五六七八九";

    /**
     * A number from 0 to 99 in Chinese numerals, e.g. 3 gives "三", 10 "十", 21 "二十一".
     */
    public static String intToZH(int n) {
        // n must be 0 to 99; the digit table has ten entries.
        if (n < 10) {
            return String.valueOf(DIGITS.charAt(n));
        }
        int tens = n / 10;
        int units = n % 10;
        // E.g. 35 has tens 3 and units 5, giving "三十五". A tens digit of 1 is dropped, so 15 is
        // "十五".
        return (tens == 1 ? "" : String.valueOf(DIGITS.charAt(tens))) + "十"
                + (units == 0 ? "" : String.valueOf(DIGITS.charAt(units)));
    }

    /**
     * Display width of a text in half-width places: an ASCII character takes 1, any other
     * character (a Chinese one) takes 2. Null takes 0.
     */
    public static int calculatePlaces(String text) {
        if (text == null) {
            return 0;
        }
        int places = 0;
        for (int i = 0; i < text.length(); i++) {
            // E.g. "ab中" gives 1 + 1 + 2 = 4.
            places += text.charAt(i) < 128 ? 1 : 2;
        }
        return places;
    }
}
