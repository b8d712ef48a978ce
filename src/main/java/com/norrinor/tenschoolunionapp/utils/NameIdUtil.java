package com.norrinor.tenschoolunionapp.utils;

import com.norrinor.tenschoolunionapp.app.Constants;

/**
 * School ids and the other coded values the server sends. The ten schools have ids 1 to 10 in
 * the order of R.array.ten_schools_exclude_all (the server uses the same ids); 0 is "全部", every
 * school. Names are compared without surrounding blanks.
 */
public class NameIdUtil {

    private static final String ALL = "全部";
    private static final String UNKNOWN = "未知";

    private static final String[] SCHOOLS = {
            Constants.TEN_ZUEL, Constants.TEN_SCUEC, Constants.TEN_HBUT, Constants.TEN_WIT,
            Constants.TEN_WTU, Constants.TEN_HBUE, Constants.TEN_HUP, Constants.TEN_WIPE,
            Constants.TEN_HIFA, Constants.TEN_HUE};

    /**
     * Id of the first school, the one at position 0 of a spinner over the ten schools.
     */
    public static int getSchoolBase() {
        // Spinner position p maps to id p + 1, e.g. position 0 is the school with id 1.
        return 1;
    }

    public static String idToSchool(int schoolId) {
        // Id 0 ("全部") is not a school here and gives "未知", as do negative ids and ids above 10.
        if (schoolId >= 1 && schoolId <= SCHOOLS.length) {
            return SCHOOLS[schoolId - 1].trim();
        }
        return UNKNOWN;
    }

    /**
     * 0 for "全部", the school's id for a school name, -1 for anything else.
     */
    public static int schoolToId(String schoolName) {
        if (schoolName == null) {
            return -1;
        }
        // Both sides are trimmed, here and on each constant, so padding on either side never stops
        // a match.
        String name = schoolName.trim();
        if (ALL.equals(name)) {
            return 0;
        }
        for (int i = 0; i < SCHOOLS.length; i++) {
            if (SCHOOLS[i].trim().equals(name)) {
                // Ids are the array index + 1, so reordering SCHOOLS changes every id the server
                // expects.
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Whether the school supplies its student roster, so that binding needs no more than the
     * name and student number: only 中南民族大学 does.
     */
    public static boolean hasSchoolSupplyInfo(int schoolId) {
        // Looked up through schoolToId so it follows the SCHOOLS order; with the current order
        // this is id 2.
        return schoolId == schoolToId(Constants.TEN_SCUEC);
    }

    public static String sexToString(int sex) {
        // 0 and 1 are the server's codes; any other value shows "未知".
        if (sex == 0) {
            return "男";
        } else if (sex == 1) {
            return "女";
        }
        return UNKNOWN;
    }

    public static String gradeLenToString(int gradeLen) {
        // E.g. 4 gives "4年"; there is no range check.
        return gradeLen + "年";
    }
}
