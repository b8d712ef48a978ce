/*
 * Backs the personal page with two independent requests. It reads the user's authentication status
 * from the user network data source. It also reads the unread-notice count from the notice network
 * data source. Each result goes to its own view method. onDestroy releases the view and cancels
 * both sources.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.MessageCountInfo;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.UnreadMessageRequest;
import com.norrinor.tenschoolunionapp.contract.MyContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.NoticeNetDataSource;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

public class MyController implements MyContract.Controller {

    private MyContract.View mView;
    /**
     * Used only for the authentication status request.
     */
    private UserNetDataSource mUserNetDataSource;
    /**
     * Used only for the unread-count request.
     */
    private NoticeNetDataSource mNoticeNetDataSource;

    public MyController(MyContract.View view) {
        this.mView = view;
        mUserNetDataSource = Injection.provideUserNetSource();
        mNoticeNetDataSource = Injection.provideNoticeNetSource();
    }

    @Override
    public void onDestroy() {
        // The view is dropped before either source is cancelled, and the callbacks do not check
        // mView for null.
        mView = null;
        mUserNetDataSource.cancelAll();
        mNoticeNetDataSource.cancelAll();
    }

    @Override
    public void getAuthenStatus(AuthenticateStatusRequest request) {
        // The status arrives as a raw Integer that this controller passes on without interpreting
        // it.
        mUserNetDataSource.getAuthenStatus(request, new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer status) {
                mView.showGetAuthenStatusSuccess(status);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetAuthenStatusError(e);
            }
        });
    }

    /**
     * An error is dropped: the unread mark keeps its last state.
     */
    @Override
    public void getUnreadMessageCount(UnreadMessageRequest request) {
        mNoticeNetDataSource.getUnreadMessageCount(request, new ControllerCallback<MessageCountInfo>() {
            @Override
            public void onSuccess(MessageCountInfo data) {
                // The whole MessageCountInfo is forwarded, and the view decides how to show the
                // count.
                mView.showUnreadMessageCount(data);
            }

            @Override
            public void onError(ResponseException e) {

            }
        });
    }
}
