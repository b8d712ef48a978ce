/*
 * Checks NameIdUtil's school name and id mapping against the app's string arrays, and the phone
 * and blank-input checks of CheckValidityUtil.
 */
package com.norrinor.tenschoolunionapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.app.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RulesTest extends AppTest {

    @Test
    public void schoolIdsFollowTheSchoolArrays() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String[] withAll = res.getStringArray(R.array.ten_schools);
        // Entry 0 of ten_schools maps to id 0; every later entry's index is its id, in both
        // directions.
        assertEquals(0, NameIdUtil.schoolToId(withAll[0]));
        for (int id = 1; id < withAll.length; id++) {
            assertEquals(id, NameIdUtil.schoolToId(withAll[id]));
            assertEquals(withAll[id], NameIdUtil.idToSchool(id));
        }
        String[] spinner = res.getStringArray(R.array.ten_schools_exclude_all);
        for (int position = 0; position < spinner.length; position++) {
            // The spinner array lacks that first entry, so spinner position p maps to id
            // getSchoolBase() + p.
            assertEquals(spinner[position], NameIdUtil.idToSchool(NameIdUtil.getSchoolBase() + position));
        }
        // the constant's leading blank does not matter
        assertEquals(10, NameIdUtil.schoolToId(Constants.TEN_HUE));
        // Id 11 lies past the ids 0 to 10 checked below and gives 未知.
        assertEquals("未知", NameIdUtil.idToSchool(11));
        for (int id = 0; id <= 10; id++) {
            // Among ids 0 to 10, only id 2 has supply info.
            assertEquals(id == 2, NameIdUtil.hasSchoolSupplyInfo(id));
        }
    }

    @Test
    public void phoneAndEmptyInput() {
        assertTrue(CheckValidityUtil.isValidPhone("13912345678"));
        // Only the 11-digit number starting 13 passes; 10 digits, a 12 prefix or a letter each
        // fail.
        assertFalse(CheckValidityUtil.isValidPhone("1391234567"));
        assertFalse(CheckValidityUtil.isValidPhone("12912345678"));
        assertFalse(CheckValidityUtil.isValidPhone("1391234567a"));
        // A lone space in the second value counts as empty; with text in both values the result is
        // false.
        assertTrue(CheckValidityUtil.isEmpty("13912345678", " "));
        assertFalse(CheckValidityUtil.isEmpty("13912345678", "pwd"));
    }
}
