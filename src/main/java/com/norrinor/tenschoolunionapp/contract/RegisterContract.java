/*
 * Declares registration as sending a verification code, checking it, registering and logging in,
 * each with a success and a ResponseException callback on the View. Code sending, checking and
 * registering report booleans, and the login step returns UserInfo, matching LoginContract.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.JudgeVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.bean.request.LoginRequest;
import com.norrinor.tenschoolunionapp.bean.request.RegisterRequest;
import com.norrinor.tenschoolunionapp.bean.request.SendVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

public interface RegisterContract {

    interface Controller extends IController {

        void doSendVerifyCode(SendVerifyCodeRequest request);

        void doJudgeVerifyCode(JudgeVerifyCodeRequest request);

        void doRegister(RegisterRequest request);

        /**
         * Takes the same LoginRequest as LoginContract.doLogin, and its result arrives through
         * showLoginSuccess or showLoginError below.
         */
        void doLogin(LoginRequest request);

    }

    interface View extends IView {
        void showSendVerifyCodeSuccess(boolean res);

        void showSendVerifyCodeError(ResponseException e);

        void showJudgeValidateCodeSuccess(boolean res);

        void showJudgeValidateCodeError(ResponseException e);

        void showRegisterSuccess(boolean res);

        void showRegisterError(ResponseException e);

        void showLoginSuccess(UserInfo userInfo);

        void showLoginError(ResponseException e);
    }

}
