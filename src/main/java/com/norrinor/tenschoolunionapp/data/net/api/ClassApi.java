/*
 * Retrofit declarations for the timetable endpoints; each one POSTs the map's entries as form
 * fields and returns the raw reply as a String for NetCallBack to parse.
 */
package com.norrinor.tenschoolunionapp.data.net.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 课程表的接口，返回JSON字符串
 */
public interface ClassApi {

    @FormUrlEncoded
    @POST("class/getClassInfo")
    Call<String> getClassInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("class/getWeekPlanInfo")
    Call<String> getWeekPlanInfo(@FieldMap Map<String, String> params);
}
