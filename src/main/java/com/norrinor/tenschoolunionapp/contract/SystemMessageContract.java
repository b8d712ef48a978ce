/*
 * Sets out the system message flow in the same shape as the student notices: a first page, further
 * pages and marking a message read, each with View callbacks for success and error.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.MessageInfo;
import com.norrinor.tenschoolunionapp.bean.request.SetMessageReadRequest;
import com.norrinor.tenschoolunionapp.bean.request.SystemMessageRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface SystemMessageContract {
    interface Controller extends IController {
        void getNewSystemMessage(SystemMessageRequest systemMessageRequest);
        void getMoreSystemMessage(SystemMessageRequest request);
        void setSysMsgIsRead(SetMessageReadRequest request);

    }

    interface View extends IView {
        void showGetNewSystemMessageSuccess(List<MessageInfo> messageInfoList);
        void showGetNewSystemMessageError(ResponseException e);
        void showGetMoreSystemMessageSuccess(List<MessageInfo> messageInfoList);
        void showGetMoreSystemMessageError(ResponseException e);
        void setMsgReadSuccess();
        void showSetReadError(ResponseException e);
        /**
         * startProgress and stopProgress form a pair, so code that starts the indicator needs to
         * stop it on both the success and the error path.
         */
        void startProgress();
        void stopProgress();

    }
}
