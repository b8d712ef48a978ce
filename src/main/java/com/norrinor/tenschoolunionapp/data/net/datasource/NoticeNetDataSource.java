/*
 * Sends notice and message requests to NoticeApi without blocking. Every method converts its
 * request object to a Map<String, String> with JsonUtil and builds a Call<String>. It enqueues
 * that call with a NetCallBack carrying the caller's ControllerCallback and the Type the result is
 * declared as, then appends the call to the inherited mCallList. No state is kept beyond the API
 * handle and that list, and the methods need no particular call order.
 */
package com.norrinor.tenschoolunionapp.data.net.datasource;

import com.google.gson.reflect.TypeToken;
import com.norrinor.tenschoolunionapp.bean.Info.MessageCountInfo;
import com.norrinor.tenschoolunionapp.bean.Info.MessageDetailInfo;
import com.norrinor.tenschoolunionapp.bean.Info.MessageInfo;
import com.norrinor.tenschoolunionapp.bean.Info.SquareNewsInfo;
import com.norrinor.tenschoolunionapp.bean.request.MessageDetailRequest;
import com.norrinor.tenschoolunionapp.bean.request.SetMessageReadRequest;
import com.norrinor.tenschoolunionapp.bean.request.SquareNewsRequest;
import com.norrinor.tenschoolunionapp.bean.request.StudentMessageRequest;
import com.norrinor.tenschoolunionapp.bean.request.SystemMessageRequest;
import com.norrinor.tenschoolunionapp.bean.request.UnreadMessageRequest;
import com.norrinor.tenschoolunionapp.controller.ControllerCallback;
import com.norrinor.tenschoolunionapp.data.net.ApiProvider;
import com.norrinor.tenschoolunionapp.data.net.BaseNetDataSource;
import com.norrinor.tenschoolunionapp.data.net.NetCallBack;
import com.norrinor.tenschoolunionapp.data.net.api.NoticeApi;
import com.norrinor.tenschoolunionapp.utils.JsonUtil;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Notice相关Net数据请求
 */
public class NoticeNetDataSource extends BaseNetDataSource {
    /**
     * Fetched from ApiProvider when each instance is created and shared by all six request
     * methods.
     */
    private NoticeApi mNoticeApi = ApiProvider.getNoticeApi();

    /**
     * 获取通知列表
     *
     * @param squareNewsRequest
     * @param callback
     */
    public void getNoticeList(SquareNewsRequest squareNewsRequest, ControllerCallback<List<SquareNewsInfo>> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(squareNewsRequest);
        Call<String> call = mNoticeApi.getNoticeList(params);
        // The anonymous TypeToken subclass keeps the full generic type List<SquareNewsInfo> at
        // runtime, which a class literal cannot express because of type erasure.
        call.enqueue(new NetCallBack<List<SquareNewsInfo>>(callback, new TypeToken<List<SquareNewsInfo>>() {
        }.getType()));
        // Stored after enqueueing, so every call this source starts is recorded in the list shared
        // with BaseNetDataSource.
        mCallList.add(call);
    }

    /**
     * 获取系统通知
     */
    public void getSystemMessage(SystemMessageRequest systemMessageRequest, ControllerCallback<List<MessageInfo>> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(systemMessageRequest);
        Call<String> call = mNoticeApi.getSystemMessage(params);
        call.enqueue(new NetCallBack<List<MessageInfo>>(callback, new TypeToken<List<MessageInfo>>() {
        }.getType()));
        mCallList.add(call);
    }

    /**
     * 获取学生通知
     */
    public void getStudentNotice(StudentMessageRequest studentMessageRequest, ControllerCallback<List<MessageInfo>> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(studentMessageRequest);
        Call<String> call = mNoticeApi.getStudentNotice(params);
        call.enqueue(new NetCallBack<List<MessageInfo>>(callback, new TypeToken<List<MessageInfo>>() {
        }.getType()));
        mCallList.add(call);
    }

    /**
     * 获取通知详情
     */
    public void getMessageDetail(MessageDetailRequest messageDetailRequest, ControllerCallback<List<MessageDetailInfo>> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(messageDetailRequest);
        // Detail lookups go to the getSystemMessageDetail endpoint, and the result type is a list
        // of MessageDetailInfo rather than a single item.
        Call<String> call = mNoticeApi.getSystemMessageDetail(params);
        call.enqueue(new NetCallBack<List<MessageDetailInfo>>(callback, new TypeToken<List<MessageDetailInfo>>() {
        }.getType()));
        mCallList.add(call);
    }

    /**
     * 将已读消息传至服务器端
     */
    public void setMessageIsRead(SetMessageReadRequest setMessageReadRequest, ControllerCallback<Boolean> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(setMessageReadRequest);
        // Marking a message as read goes through the setSysMsgIsRead endpoint.
        Call<String> call = mNoticeApi.setSysMsgIsRead(params);
        // A plain Boolean.class is enough here because the result type has no generic parameters.
        call.enqueue(new NetCallBack<Boolean>(callback, Boolean.class));
        mCallList.add(call);
    }

    /**
     * 获取未读消息数目
     */
    public void getUnreadMessageCount(UnreadMessageRequest unreadMessageRequest, ControllerCallback<MessageCountInfo> callback) {
        Map<String, String> params = JsonUtil.convertObject2Map(unreadMessageRequest);
        Call<String> call = mNoticeApi.getUnreadMessageCount(params);
        // The single MessageCountInfo is wrapped in a TypeToken, which for a non-generic class
        // yields the same Type as the class literal.
        call.enqueue(new NetCallBack<MessageCountInfo>(callback, new TypeToken<MessageCountInfo>() {
        }.getType()));
        mCallList.add(call);
    }
}
