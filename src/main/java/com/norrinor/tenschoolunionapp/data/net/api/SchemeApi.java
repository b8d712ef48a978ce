/*
 * Retrofit declarations for the scheme, application and subscription endpoints. All of them except
 * getApplySchemeCount return the reply as a raw String, which NetCallBack parses.
 */
package com.norrinor.tenschoolunionapp.data.net.api;

import com.norrinor.tenschoolunionapp.data.net.CommonResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 培养方案、报名与关注的接口，返回JSON字符串（由NetCallBack解析）
 */
public interface SchemeApi {

    @FormUrlEncoded
    @POST("scheme/getSchemeList")
    Call<String> getSchemeList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("scheme/getSchemeDetail")
    Call<String> getSchemeDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("scheme/getSchemeByID")
    Call<String> getSchemeByID(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("scheme/getSchemeByName")
    Call<String> getSchemeByName(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("scheme/signUpScheme")
    Call<String> signUpScheme(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("scheme/changeGPA")
    Call<String> changeGPA(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("scheme/getApplySchemeList")
    Call<String> getApplySchemeList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("scheme/getApplyStatus")
    Call<String> getApplyStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("scheme/getSchemeStatus")
    Call<String> getSchemeStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("scheme/subscribeScheme")
    Call<String> subscribeScheme(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("scheme/cancelSubscribeScheme")
    Call<String> cancelSubscribeScheme(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("scheme/getSubscribeSchemeList")
    Call<String> getSubscribeSchemeList(@FieldMap Map<String, String> params);

    /**
     * getStuCanApply and getCanApplyStatus are separate endpoints: the first is a POST with form
     * fields, the second a GET with none.
     */
    @FormUrlEncoded
    @POST("scheme/getStuCanApply")
    Call<String> getStuCanApply(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("scheme/cancelApply")
    Call<String> cancelApply(@FieldMap Map<String, String> params);

    /**
     * These three GET methods take no parameters, so each request is just its path resolved
     * against BASE_URL.
     */
    @GET("scheme/getSubjectList")
    Call<String> getSubjectList();

    @GET("scheme/getCurrentApplyYear")
    Call<String> getCurrentApplyYear();

    @GET("scheme/getCanApplyStatus")
    Call<String> getCanApplyStatus();

    /**
     * Declared as Call<CommonResponse>, so Gson parses the envelope before NetCallBack sees it,
     * unlike the String methods above.
     */
    @FormUrlEncoded
    @POST("scheme/getApplySchemeCount")
    Call<CommonResponse> getApplySchemeCount(@FieldMap Map<String, String> params);
}
