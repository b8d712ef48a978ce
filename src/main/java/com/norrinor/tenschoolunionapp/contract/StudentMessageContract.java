/*
 * Sets out the student notice flow: the Controller fetches a first page of notices, fetches
 * further pages and marks a notice read, and the View has one success and one error method for
 * each of these three calls.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.MessageInfo;
import com.norrinor.tenschoolunionapp.bean.request.SetMessageReadRequest;
import com.norrinor.tenschoolunionapp.bean.request.StudentMessageRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface StudentMessageContract {
    interface Controller extends IController {
        /**
         * The new-page and more-page calls take the same StudentMessageRequest type, and each
         * reports through its own pair of View methods.
         */
        void getNewStudentNotice(StudentMessageRequest studentMessageRequest);
        void getMoreStudentNotice(StudentMessageRequest studentMessageRequest);
        void setStudentNoticeRead(SetMessageReadRequest request);

    }

    interface View extends IView {
        void showGetNewStudentNoticeSuccess(List<MessageInfo> messageInfoList);
        void showGetNewStudentNoticeError(ResponseException e);
        void showGetMoreStudentNoticeSuccess(List<MessageInfo> messageInfoList);
        void showGetMoreStudentNoticeError(ResponseException e);
        /**
         * Marking read carries no data back, only the signal that the call worked.
         */
        void setStudentNoticeReadSuccess();
        void setStudentNoticeReadError(ResponseException e);

    }
}
