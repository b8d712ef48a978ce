/*
 * Issues asynchronous course lookups. Each method flattens its input into a string map with
 * JsonUtil, gets a Call from ClassApi and enqueues it with a NetCallBack that holds the caller's
 * ControllerCallback and the expected result Type. It then records the call in the inherited
 * mCallList. The methods return void before any reply arrives, so results reach the caller only
 * through the callback.
 */
package com.norrinor.tenschoolunionapp.data.net.datasource;

import com.google.gson.reflect.TypeToken;
import com.norrinor.tenschoolunionapp.bean.Info.CourseInfo;
import com.norrinor.tenschoolunionapp.bean.request.ClassInfoRequest;
import com.norrinor.tenschoolunionapp.controller.ControllerCallback;
import com.norrinor.tenschoolunionapp.data.net.ApiProvider;
import com.norrinor.tenschoolunionapp.data.net.BaseNetDataSource;
import com.norrinor.tenschoolunionapp.data.net.NetCallBack;
import com.norrinor.tenschoolunionapp.data.net.api.ClassApi;
import com.norrinor.tenschoolunionapp.utils.JsonUtil;

import java.util.Map;

import retrofit2.Call;

/**
 * Class相关Net数据请求
 */
public class ClassNetDataSource extends BaseNetDataSource {
    /**
     * Obtained from ApiProvider once per instance, when the object is constructed.
     */
    private ClassApi mClassApi = ApiProvider.getClassApi();

    /**
     * 获取课程详情
     * @param classInfoRequest
     * @param callback
     */
    public void getClassInfo(ClassInfoRequest classInfoRequest, ControllerCallback<CourseInfo> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(classInfoRequest);
        Call<String> call = mClassApi.getClassInfo(params);
        // The anonymous TypeToken subclass supplies the result Type that NetCallBack is given
        // alongside the callback.
        call.enqueue(new NetCallBack<CourseInfo>(callback, new TypeToken<CourseInfo>(){}.getType()));
        mCallList.add(call);
    }

    /**
     * 获取一周的排课详情
     * @param currentWeek
     * @param callback
     */
    public void getWeekPlanInfo(int currentWeek, ControllerCallback<CourseInfo> callback){
        // The bare week number is handed to the converter here, not a request object.
        Map<String, String> params = JsonUtil.convertObject2Map(currentWeek);
        Call<String> call = mClassApi.getWeekPlanInfo(params);
        call.enqueue(new NetCallBack<CourseInfo>(callback, new TypeToken<CourseInfo>(){}.getType()));
        mCallList.add(call);
    }
}
