/*
 * Loads the student's notices for the home screen and marks a notice as read, both through the
 * notice network data source. A fetched list is filtered before it reaches the view, while the
 * read-mark call reports only success or failure. onDestroy releases the view and cancels the
 * source's pending requests.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.MessageInfo;
import com.norrinor.tenschoolunionapp.bean.request.SetMessageReadRequest;
import com.norrinor.tenschoolunionapp.bean.request.StudentMessageRequest;
import com.norrinor.tenschoolunionapp.contract.HomeContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.NoticeNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.ArrayList;
import java.util.List;

public class HomeController implements HomeContract.Controller{

    private HomeContract.View mView;
    private NoticeNetDataSource mNoticeNetData;

    public HomeController(HomeContract.View view) {
        this.mView = view;
        mNoticeNetData = Injection.provideNoticeNetSource();
    }

    @Override
    public void onDestroy() {
        // Here the view is nulled before cancelAll, so any callback that still fires in between
        // would dereference null.
        mView = null;
        mNoticeNetData.cancelAll();
    }

    @Override
    public void doGetUnreadMessage(StudentMessageRequest request) {
        // The request is sent unchanged, so the server returns read and unread notices alike and
        // the filtering happens on the client.
        mNoticeNetData.getStudentNotice(request, new ControllerCallback<List<MessageInfo>>() {
            @Override
            public void onSuccess(List<MessageInfo> info) {
                // the home list shows the unread messages only
                List<MessageInfo> unread = new ArrayList<>();
                for (MessageInfo messageInfo : info) {
                    // Only entries equal to MessageInfo.NOT_READ are kept; for example, three
                    // notices with one unread give the view a one-element list, and an empty
                    // response gives it an empty list rather than an error.
                    if (messageInfo.getIsRead() == MessageInfo.NOT_READ) {
                        unread.add(messageInfo);
                    }
                }
                mView.showMessageSuccess(unread);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showMessageError(e);
            }
        });
    }

    @Override
    public void setMessageRead(SetMessageReadRequest request) {
        mNoticeNetData.setMessageIsRead(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The Boolean from the server is ignored, so a false result still counts as
                // success for the view.
                mView.setMessageReadSuccess();
            }

            @Override
            public void onError(ResponseException e) {
                mView.setMessageReadError(e);
            }
        });
    }
}
