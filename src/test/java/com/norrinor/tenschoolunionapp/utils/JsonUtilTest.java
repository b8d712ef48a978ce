/*
 * Checks that convertObject2Map turns a request into string parameters keyed by its field names.
 * Set fields and the int professionID, left at 0, appear, while unset String fields are dropped.
 */
package com.norrinor.tenschoolunionapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.norrinor.tenschoolunionapp.bean.request.AuthenticateInfoRequest;

import org.junit.Test;

import java.util.Map;

public class JsonUtilTest {

    @Test
    public void requestBecomesParametersNamedAsItsFieldsWithoutNulls() {
        Map<String, String> params = JsonUtil.convertObject2Map(
                new AuthenticateInfoRequest().setIDNumber("42010219970101123X").setSchoolID(2));

        assertEquals("42010219970101123X", params.get("IDNumber"));
        assertEquals("2", params.get("schoolID"));
        assertEquals("0", params.get("professionID"));
        assertFalse(params.containsKey("name"));
        assertFalse(params.containsKey("phoneNum"));
    }
}
