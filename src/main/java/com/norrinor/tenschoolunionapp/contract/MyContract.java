/*
 * Declares two lookups for the personal page: the unread message count, shown as a
 * MessageCountInfo, and the verification status, shown as an Integer or a ResponseException.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.MessageCountInfo;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.UnreadMessageRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

public interface MyContract {

    interface Controller extends IController {
        void getUnreadMessageCount(UnreadMessageRequest request);

        void getAuthenStatus(AuthenticateStatusRequest request);
    }

    /**
     * Only the status lookup has an error callback here; the unread count declares just its
     * success path.
     */
    interface View extends IView {
        //显示是否能直接跳转到认证界面
        void showGetAuthenStatusSuccess(Integer res);

        void showGetAuthenStatusError(ResponseException e);

        //显示未读消息数
        void showUnreadMessageCount(MessageCountInfo count);
    }

}
