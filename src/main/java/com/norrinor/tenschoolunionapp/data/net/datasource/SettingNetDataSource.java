/*
 * Asks SettingApi asynchronously for the latest version code. The request is converted to a string
 * map and sent as a Call<String>. That call is enqueued with a NetCallBack expecting an Integer
 * and recorded in the inherited mCallList.
 */
package com.norrinor.tenschoolunionapp.data.net.datasource;

import com.norrinor.tenschoolunionapp.bean.request.VersionCodeRequest;
import com.norrinor.tenschoolunionapp.controller.ControllerCallback;
import com.norrinor.tenschoolunionapp.data.net.ApiProvider;
import com.norrinor.tenschoolunionapp.data.net.BaseNetDataSource;
import com.norrinor.tenschoolunionapp.data.net.NetCallBack;
import com.norrinor.tenschoolunionapp.data.net.api.SettingApi;
import com.norrinor.tenschoolunionapp.utils.JsonUtil;

import java.util.Map;

import retrofit2.Call;

/**
 * Setting相关Net数据请求
 */
public class SettingNetDataSource extends BaseNetDataSource {
    /**
     * Obtained from ApiProvider when the instance is created.
     */
    private SettingApi mSettingApi = ApiProvider.getSettingApi();

    /**
     * 获得最新的versionCode
     */
    public void getLatestVersionCode(VersionCodeRequest versionCodeRequest, ControllerCallback<Integer> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(versionCodeRequest);
        Call<String> call = mSettingApi.getLatestVersionCode(params);
        // Integer.class tells NetCallBack the result type the callback is declared for, since the
        // method itself returns void.
        call.enqueue(new NetCallBack<Integer>(callback, Integer.class));
        mCallList.add(call);
    }
}
