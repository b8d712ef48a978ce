/*
 * Declares the home screen's message handling: fetching a student's unread messages as a list of
 * MessageInfo and marking a message read, each with a success and a ResponseException callback on
 * the View.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.MessageInfo;
import com.norrinor.tenschoolunionapp.bean.request.SetMessageReadRequest;
import com.norrinor.tenschoolunionapp.bean.request.StudentMessageRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface HomeContract {

    interface Controller extends IController {
        void doGetUnreadMessage(StudentMessageRequest request);

        void setMessageRead(SetMessageReadRequest request);
    }

    interface View extends IView {
        void showMessageSuccess(List<MessageInfo> messageInfoList);

        void showMessageError(ResponseException e);

        /**
         * Named with set rather than show, these two report the outcome of setMessageRead.
         */
        void setMessageReadError(ResponseException e);

        void setMessageReadSuccess();
    }

}
