/*
 * Retrofit declaration for the latest-version-code endpoint; it sends the map's entries as a URL
 * query string on a GET and returns the raw reply text.
 */
package com.norrinor.tenschoolunionapp.data.net.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 设置相关的接口，返回JSON字符串
 */
public interface SettingApi {

    @GET("setting/getLatestVersionCode")
    Call<String> getLatestVersionCode(@QueryMap Map<String, String> params);
}
