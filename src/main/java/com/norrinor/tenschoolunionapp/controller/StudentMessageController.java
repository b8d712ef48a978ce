/*
 * Drives a paged student-notice list and the marking of notices as read, relaying each network
 * result from the notice data source to the view. The page field is the only state shared across
 * calls: getNewStudentNotice resets it to 1, and getMoreStudentNotice requests the page after it,
 * advancing it only after a successful load. Page and page size are written into each request
 * here, so callers need not set them. onDestroy nulls the view and cancels work on the data
 * source.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.MessageInfo;
import com.norrinor.tenschoolunionapp.bean.request.SetMessageReadRequest;
import com.norrinor.tenschoolunionapp.bean.request.StudentMessageRequest;
import com.norrinor.tenschoolunionapp.contract.StudentMessageContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.NoticeNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.List;

public class StudentMessageController implements StudentMessageContract.Controller {
    private StudentMessageContract.View mView;
    private NoticeNetDataSource mNoticeNetData;
    /**
     * Last page that loaded; it starts at 1, so the first "more" request asks for page 2.
     */
    private int page = 1;
    private final int pageSize = 10;
    public StudentMessageController(StudentMessageContract.View view){
        mView = view;
        mNoticeNetData = Injection.provideNoticeNetSource();
    }


    @Override
    public void onDestroy() {
        mView = null;
        mNoticeNetData.cancelAll();
    }

    @Override
    public void getNewStudentNotice(StudentMessageRequest request) {
        // Refreshing restarts paging, so a later getMoreStudentNotice asks for page 2 again.
        page = 1;
        request.setPage(page).setPageSize(pageSize);
        mNoticeNetData.getStudentNotice(request, new ControllerCallback<List<MessageInfo>>() {
            @Override
            public void onSuccess(List<MessageInfo> info) {
                mView.showGetNewStudentNoticeSuccess(info);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetNewStudentNoticeError(e);
            }
        });
    }

    @Override
    public void getMoreStudentNotice(StudentMessageRequest request) {
        // Asks for page+1 without changing page yet; with page at 3 the request carries page 4 and
        // size 10, and a failure leaves page at 3 so the same page is asked for again.
        request.setPage(page+1).setPageSize(pageSize);
        mNoticeNetData.getStudentNotice(request, new ControllerCallback<List<MessageInfo>>() {
            @Override
            public void onSuccess(List<MessageInfo> info) {
                mView.showGetMoreStudentNoticeSuccess(info);
                // the page only advances once the next page has been loaded
                page++;
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetMoreStudentNoticeError(e);
            }
        });
    }

    @Override
    public void setStudentNoticeRead(SetMessageReadRequest request) {
        // The Boolean result is ignored; any success just notifies the view.
        mNoticeNetData.setMessageIsRead(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean info) {
                mView.setStudentNoticeReadSuccess();
            }

            @Override
            public void onError(ResponseException e) {
                mView.setStudentNoticeReadError(e);
            }
        });
    }
}
