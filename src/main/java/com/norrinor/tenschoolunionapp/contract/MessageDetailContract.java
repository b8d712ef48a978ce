/*
 * Declares a single lookup of one message's details from a MessageDetailRequest, delivered to the
 * View as a MessageDetailInfo or, on failure, through showError.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.MessageDetailInfo;
import com.norrinor.tenschoolunionapp.bean.request.MessageDetailRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

public interface MessageDetailContract {

    interface Controller extends IController {
        void getMessageDetail(MessageDetailRequest request);
    }

    interface View extends IView {
        void showMessageDetail(MessageDetailInfo info);

        void showError(ResponseException e);
    }

}
