/*
 * Loads paged system messages and marks them read, passing each network outcome from the notice
 * data source to the view. page holds the last page that loaded: a fresh load resets it to 1, and
 * a load of more asks for page+1, moving page forward only in the success callback. Only the fresh
 * load brackets its request with startProgress and stopProgress, calling stopProgress on both
 * success and error before the result method. onDestroy nulls the view and cancels data-source
 * work.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.MessageInfo;
import com.norrinor.tenschoolunionapp.bean.request.SetMessageReadRequest;
import com.norrinor.tenschoolunionapp.bean.request.SystemMessageRequest;
import com.norrinor.tenschoolunionapp.contract.SystemMessageContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.NoticeNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.List;

public class SystemMessageController implements SystemMessageContract.Controller {

    private SystemMessageContract.View mView;
    private NoticeNetDataSource mNoticeNetData;
    
    private int page = 1;
    /**
     * Page size written into each request through setCount; nothing in this class changes it.
     */
    private int count = 10;

    public SystemMessageController(SystemMessageContract.View view){
        mView = view;
        mNoticeNetData = Injection.provideNoticeNetSource();
    }

    @Override
    public void onDestroy() {
        mView = null;
        mNoticeNetData.cancelAll();
    }

    @Override
    public void getNewSystemMessage(SystemMessageRequest request) {
        // Progress starts before the page reset and the request, and both callbacks stop it first,
        // so the indicator is cleared whichever way the request ends.
        mView.startProgress();
        page = 1;
        request.setPage(page).setCount(count);
        mNoticeNetData.getSystemMessage(request, new ControllerCallback<List<MessageInfo>>() {
            @Override
            public void onSuccess(List<MessageInfo> info) {
                mView.stopProgress();
                mView.showGetNewSystemMessageSuccess(info);
            }

            @Override
            public void onError(ResponseException e) {
                mView.stopProgress();
                mView.showGetNewSystemMessageError(e);
            }
        });
    }

    @Override
    public void getMoreSystemMessage(SystemMessageRequest request) {
        // With page at 2 this sends page 3 and count 10; page stays 2 until the success callback
        // runs, so a failed load can be retried for page 3.
        request.setPage(page+1).setCount(count);
        mNoticeNetData.getSystemMessage(request, new ControllerCallback<List<MessageInfo>>() {
            @Override
            public void onSuccess(List<MessageInfo> info) {
                mView.showGetMoreSystemMessageSuccess(info);
                // the page only advances once the next page has been loaded
                page++;
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetMoreSystemMessageError(e);
            }
        });
    }

    @Override
    public void setSysMsgIsRead(SetMessageReadRequest request) {
        // Success only signals the view; the returned Boolean is not inspected.
        mNoticeNetData.setMessageIsRead(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean info) {
                mView.setMsgReadSuccess();
            }

            @Override
            public void onError(ResponseException e) {
                mView.showSetReadError(e);
            }
        });
    }
}
