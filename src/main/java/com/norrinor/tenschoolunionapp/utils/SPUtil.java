/*
 * Typed get and set calls over one private SharedPreferences file, opened once in the constructor.
 * Each setter commits through its own editor with apply, so later reads see the value at once
 * while the disk write happens in the background.
 */
package com.norrinor.tenschoolunionapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One named SharedPreferences file. Absent keys read as null, 0 and false unless the caller
 * passes its own default; a list is kept as a JSON array and always reads back as a mutable list.
 */
public class SPUtil {

    private final SharedPreferences sp;

    public SPUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public List<String> getDataList(String key) {
        String json = sp.getString(key, null);
        // A missing key skips Gson; stored text is parsed as an ArrayList of strings.
        List<String> list = json == null ? null
                : new Gson().<List<String>>fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
        // Gson returns null for the stored text "null", which is what setDataList writes for a
        // null list, so that case also comes back as an empty list.
        return list == null ? new ArrayList<String>() : list;
    }

    public void setDataList(String key, List<String> list) {
        sp.edit().putString(key, new Gson().toJson(list)).apply();
    }

    public void clear() {
        // Removes every key in this file, including keys that were not written through this class.
        sp.edit().clear().apply();
    }
}
