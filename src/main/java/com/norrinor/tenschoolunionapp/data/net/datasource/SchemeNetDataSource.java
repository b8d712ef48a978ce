/*
 * Sends course-scheme requests to SchemeApi asynchronously. These cover listing, searching and
 * looking up schemes, signing up and cancelling, subscribing, submitting GPA, and querying apply
 * status and year. Each method flattens its request object into a string map with JsonUtil, gets a
 * Call<String> from the API and enqueues it with a NetCallBack holding the caller's
 * ControllerCallback and the result Type. It then appends the call to the inherited mCallList.
 * Three methods take no request and send their call with no parameters. Every method returns void,
 * so results reach callers only through the callback.
 */
package com.norrinor.tenschoolunionapp.data.net.datasource;

import com.google.gson.reflect.TypeToken;
import com.norrinor.tenschoolunionapp.bean.Info.ApplySchemeInfo;
import com.norrinor.tenschoolunionapp.bean.Info.ApplyStatusInfo;
import com.norrinor.tenschoolunionapp.bean.Info.LessonInfo;
import com.norrinor.tenschoolunionapp.bean.Info.SchemeInfo;
import com.norrinor.tenschoolunionapp.bean.Info.SubjectInfo;
import com.norrinor.tenschoolunionapp.bean.request.ApplySchemeRequest;
import com.norrinor.tenschoolunionapp.bean.request.ApplyStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.CancelApplyRequest;
import com.norrinor.tenschoolunionapp.bean.request.CancelSubscribeRequest;
import com.norrinor.tenschoolunionapp.bean.request.ChangeGPARequest;
import com.norrinor.tenschoolunionapp.bean.request.GetApplySchemeRequest;
import com.norrinor.tenschoolunionapp.bean.request.GetSubscribeSchemeRequest;
import com.norrinor.tenschoolunionapp.bean.request.SchemeDetailRequest;
import com.norrinor.tenschoolunionapp.bean.request.SchemeListRequest;
import com.norrinor.tenschoolunionapp.bean.request.SearchSchemeRequest;
import com.norrinor.tenschoolunionapp.bean.request.SubscribeSchemeRequest;
import com.norrinor.tenschoolunionapp.controller.ControllerCallback;
import com.norrinor.tenschoolunionapp.data.net.ApiProvider;
import com.norrinor.tenschoolunionapp.data.net.BaseNetDataSource;
import com.norrinor.tenschoolunionapp.data.net.NetCallBack;
import com.norrinor.tenschoolunionapp.data.net.api.SchemeApi;
import com.norrinor.tenschoolunionapp.utils.JsonUtil;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Scheme相关Net数据请求
 */
public class SchemeNetDataSource extends BaseNetDataSource {
    /**
     * Created through ApiProvider when the instance is constructed; every method here issues its
     * call through it.
     */
    private SchemeApi mSchemeApi = ApiProvider.getSchemeApi();

    /**
     * 获得Scheme列表
     * @param schemeRequest
     * @param callback
     */
    public void getSchemeList(SchemeListRequest schemeRequest, ControllerCallback<List<SchemeInfo>> callback) {
        // JsonUtil turns the request object into the key-value map that the API method takes.
        Map<String, String> params = JsonUtil.convertObject2Map(schemeRequest);
        Call<String> call = mSchemeApi.getSchemeList(params);
        // A TypeToken subclass is needed for List<SchemeInfo> because, with erasure, a class
        // literal could only give List without its element type.
        call.enqueue(new NetCallBack<List<SchemeInfo>>(callback, new TypeToken<List<SchemeInfo>>() {
        }.getType()));
        // Kept in the inherited list after enqueueing, so the base class holds every call this
        // source has started.
        mCallList.add(call);
    }

    /**
     * 获取课表
     * @param schemeDetailRequest
     * @param callback
     */
    public void getSchemeDetail(SchemeDetailRequest schemeDetailRequest, ControllerCallback<List<LessonInfo>> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(schemeDetailRequest);
        Call<String> call = mSchemeApi.getSchemeDetail(params);
        // The detail result is typed as a list of LessonInfo entries, not a single SchemeInfo.
        call.enqueue(new NetCallBack<List<LessonInfo>>(callback, new TypeToken<List<LessonInfo>>() {
        }.getType()));
        mCallList.add(call);
    }

    /**
     * 根据ID获取课程详情
     * @param applyStatusRequest
     * @param callback
     */
    public void getSchemeByID(ApplyStatusRequest applyStatusRequest, ControllerCallback<SchemeInfo> callback) {
        // ApplyStatusRequest doubles as the lookup key here, as it does for getApplyStatus,
        // getSchemeStauts and getStuCanApply.
        Map<String, String> params = JsonUtil.convertObject2Map(applyStatusRequest);
        Call<String> call = mSchemeApi.getSchemeByID(params);
        call.enqueue(new NetCallBack<SchemeInfo>(callback, new TypeToken<SchemeInfo>() {
        }.getType()));
        mCallList.add(call);
    }

    /**
     * 按名称搜索课程
     * @param searchSchemeRequest
     * @param callback
     */
    public void getSearchScheme(SearchSchemeRequest searchSchemeRequest, ControllerCallback<List<SchemeInfo>> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(searchSchemeRequest);
        // Name search goes to the API's getSchemeByName endpoint and is typed as a list of
        // SchemeInfo.
        Call<String> call = mSchemeApi.getSchemeByName(params);
        call.enqueue(new NetCallBack<List<SchemeInfo>>(callback, new TypeToken<List<SchemeInfo>>() {
        }.getType()));
        mCallList.add(call);
    }

    /**
     * 获取课程所属学科列表
     * @param callback
     */
    public void getSubjectList(ControllerCallback<List<SubjectInfo>> callback) {
        // No request object is built; the subject list call carries no parameters.
        Call<String> call = mSchemeApi.getSubjectList();
        call.enqueue(new NetCallBack<List<SubjectInfo>>(callback, new TypeToken<List<SubjectInfo>>() {
        }.getType()));
        mCallList.add(call);
    }

    /**
     * 报名课程
     * @param applySchemeRequest
     * @param callback
     */
    public void signUpScheme(ApplySchemeRequest applySchemeRequest, ControllerCallback<Integer> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(applySchemeRequest);
        Call<String> call = mSchemeApi.signUpScheme(params);
        // The sign-up result is declared as Integer, so the callback receives a number rather than
        // a Boolean.
        call.enqueue(new NetCallBack<Integer>(callback, Integer.class));
        mCallList.add(call);
    }

    /**
     * 提交课程GPA
     * @param changeGPARequest
     * @param callback
     */
    public void changeGPA(ChangeGPARequest changeGPARequest, ControllerCallback<Integer> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(changeGPARequest);
        Call<String> call = mSchemeApi.changeGPA(params);
        // GPA submission also delivers an Integer through the callback.
        call.enqueue(new NetCallBack<Integer>(callback, Integer.class));
        mCallList.add(call);
    }

    /**
     * 获得当前报名的学年
     * @param callback
     */
    public void getCurrentApplyYear(ControllerCallback<Integer> callback) {
        // Parameterless like getSubjectList; the year is typed as an Integer.
        Call<String> call = mSchemeApi.getCurrentApplyYear();
        call.enqueue(new NetCallBack<Integer>(callback, Integer.class));
        mCallList.add(call);
    }

    /**
     * 得到学生选课详情
     * @param getApplySchemeRequest
     * @param callback
     */
    public void getApplySchemeList(GetApplySchemeRequest getApplySchemeRequest, ControllerCallback<List<ApplySchemeInfo>> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(getApplySchemeRequest);
        Call<String> call = mSchemeApi.getApplySchemeList(params);
        // Each student's selections come back typed as a list of ApplySchemeInfo.
        call.enqueue(new NetCallBack<List<ApplySchemeInfo>>(callback, new TypeToken<List<ApplySchemeInfo>>() {
        }.getType()));
        mCallList.add(call);
    }

    /**
     * 获得学生所报课程的信息
     * @param applyStatusRequest
     * @param callback
     */
    public void getApplyStatus(ApplyStatusRequest applyStatusRequest, ControllerCallback<ApplyStatusInfo> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(applyStatusRequest);
        Call<String> call = mSchemeApi.getApplyStatus(params);
        // ApplyStatusInfo is not generic, so its class literal serves as the Type.
        call.enqueue(new NetCallBack<ApplyStatusInfo>(callback, ApplyStatusInfo.class));
        mCallList.add(call);
    }

    /**
     * 获得课程报名情况
     * @param applyStatusRequest
     * @param callback
     */
    public void getSchemeStauts(ApplyStatusRequest applyStatusRequest, ControllerCallback<Integer> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(applyStatusRequest);
        Call<String> call = mSchemeApi.getSchemeStatus(params);
        // TypeToken<Integer> gives the same Type as the Integer.class used by signUpScheme, so
        // both forms hand NetCallBack the same information.
        call.enqueue(new NetCallBack<Integer>(callback, new TypeToken<Integer>(){}.getType()));
        mCallList.add(call);
    }

    /**
     * 订阅课程
     * @param subscribeSchemeRequest
     * @param callback
     */
    public void subscribeScheme(SubscribeSchemeRequest subscribeSchemeRequest, ControllerCallback<Boolean> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(subscribeSchemeRequest);
        Call<String> call = mSchemeApi.subscribeScheme(params);
        // Subscribe and cancel-subscribe both report a Boolean, unlike sign-up and cancel-apply,
        // which report an Integer.
        call.enqueue(new NetCallBack<Boolean>(callback, Boolean.class));
        mCallList.add(call);
    }

    /**
     * 取消订阅课程
     * @param cancelSubscribeRequest
     * @param callback
     */
    public void cancelSubscribeScheme(CancelSubscribeRequest cancelSubscribeRequest, ControllerCallback<Boolean> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(cancelSubscribeRequest);
        // Cancelling sends its own CancelSubscribeRequest rather than reusing
        // SubscribeSchemeRequest.
        Call<String> call = mSchemeApi.cancelSubscribeScheme(params);
        call.enqueue(new NetCallBack<Boolean>(callback, Boolean.class));
        mCallList.add(call);
    }

    /**
     * 获得学生订阅的课程列表
     * @param getSubscribeSchemeRequest
     * @param callback
     */
    public void getSubscribeSchemeList(GetSubscribeSchemeRequest getSubscribeSchemeRequest, ControllerCallback<List<SchemeInfo>> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(getSubscribeSchemeRequest);
        Call<String> call = mSchemeApi.getSubscribeSchemeList(params);
        // Subscribed schemes reuse SchemeInfo, the same element type as getSchemeList and
        // getSearchScheme.
        call.enqueue(new NetCallBack<List<SchemeInfo>>(callback, new TypeToken<List<SchemeInfo>>(){}.getType()));
        mCallList.add(call);
    }

    /**
     * 判断能否开始本学期选课
     * @param callback
     */
    public void getCanApplyStatus(ControllerCallback<Integer> callback) {
        // Course-wide check with no parameters; getStuCanApply below asks the same per student by
        // sending an ApplyStatusRequest.
        Call<String> call = mSchemeApi.getCanApplyStatus();
        call.enqueue(new NetCallBack<Integer>(callback, new TypeToken<Integer>(){}.getType()));
        mCallList.add(call);
    }

    /**
     * 判断单个学生能否开始本学期选课
     * @param applyStatusRequest
     * @param callback
     */
    public void getStuCanApply(ApplyStatusRequest applyStatusRequest, ControllerCallback<Integer> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(applyStatusRequest);
        Call<String> call = mSchemeApi.getStuCanApply(params);
        call.enqueue(new NetCallBack<Integer>(callback, new TypeToken<Integer>(){}.getType()));
        mCallList.add(call);
    }

    /**
     * 取消报名课程
     * @param cancelApplyRequest
     * @param callback
     */
    public void cancelApply(CancelApplyRequest cancelApplyRequest, ControllerCallback<Integer> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(cancelApplyRequest);
        Call<String> call = mSchemeApi.cancelApply(params);
        // Cancellation is typed as Integer, matching signUpScheme.
        call.enqueue(new NetCallBack<Integer>(callback, new TypeToken<Integer>(){}.getType()));
        mCallList.add(call);
    }
}
