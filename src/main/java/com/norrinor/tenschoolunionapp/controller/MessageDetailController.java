/*
 * Fetches one notice's detail through the notice network data source and shows a single entry. An
 * empty result is turned into an error, so the view gets exactly one of showMessageDetail or
 * showError per request. onDestroy drops the view and cancels pending requests.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.MessageDetailInfo;
import com.norrinor.tenschoolunionapp.bean.request.MessageDetailRequest;
import com.norrinor.tenschoolunionapp.contract.MessageDetailContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.NoticeNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.utils.CollectionUtil;

import java.util.List;

public class MessageDetailController implements MessageDetailContract.Controller{

    private MessageDetailContract.View mView;
    private NoticeNetDataSource mNoticeNetData;

    public MessageDetailController(MessageDetailContract.View view) {
        this.mView = view;
        mNoticeNetData = Injection.provideNoticeNetSource();
    }

    @Override
    public void onDestroy() {
        // The view is cleared before cancelAll, so the callbacks depend on cancellation stopping
        // delivery.
        mView = null;
        mNoticeNetData.cancelAll();
    }

    @Override
    public void getMessageDetail(MessageDetailRequest request) {
        mNoticeNetData.getMessageDetail(request, new ControllerCallback<List<MessageDetailInfo>>() {
            @Override
            public void onSuccess(List<MessageDetailInfo> messageDetailInfos) {
                // Only the first element is shown; an empty list is reported as an error.
                if (CollectionUtil.isEmpty(messageDetailInfos)) {
                    // A ResponseException is built here so that an empty response and a network
                    // failure reach the view through the same showError method.
                    mView.showError(new ResponseException("没有消息详情"));
                } else {
                    mView.showMessageDetail(messageDetailInfos.get(0));
                }
            }

            @Override
            public void onError(ResponseException e) {
                // Network failures are passed through without any change to the exception.
                mView.showError(e);
            }
        });
    }
}
