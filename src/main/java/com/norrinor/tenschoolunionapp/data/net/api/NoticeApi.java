/*
 * Retrofit declarations for the notice and message endpoints; every method POSTs its map as form
 * fields and returns the reply body unparsed as a String.
 */
package com.norrinor.tenschoolunionapp.data.net.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 通知公告与消息的接口，返回JSON字符串
 */
public interface NoticeApi {

    /**
     * Retrofit rejects a null map, or a null value inside one, with IllegalArgumentException when
     * it builds the request, so every parameter needs a non-null value.
     */
    @FormUrlEncoded
    @POST("notice/getNoticeList")
    Call<String> getNoticeList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("notice/getSystemMessage")
    Call<String> getSystemMessage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("notice/getStudentNotice")
    Call<String> getStudentNotice(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("notice/getSystemMessageDetail")
    Call<String> getSystemMessageDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("notice/setSysMsgIsRead")
    Call<String> setSysMsgIsRead(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("notice/getUnreadMessageCount")
    Call<String> getUnreadMessageCount(@FieldMap Map<String, String> params);
}
