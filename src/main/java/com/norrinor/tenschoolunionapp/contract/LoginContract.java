/*
 * Declares a login request whose outcome reaches the View as the logged-in UserInfo or a
 * ResponseException; RegisterContract declares the same doLogin and showLoginSuccess signatures.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.LoginRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

public interface LoginContract {

    interface Controller extends IController {
        //发起登陆请求
        void doLogin(LoginRequest request);
    }

    interface View extends IView {
        void showLoginSuccess(UserInfo res);

        void showLoginError(ResponseException e);
    }
}
