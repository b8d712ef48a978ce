/*
 * Declares password recovery as three requests: send a verification code, check it, then save a
 * new password. Unlike the phone change contract, each success callback here receives a boolean
 * result, and each step has its own ResponseException callback.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.request.FindPasswordRequest;
import com.norrinor.tenschoolunionapp.bean.request.JudgeVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.bean.request.SendVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

public interface FindPasswordContract {

    interface Controller extends IController {

        /**
         * Uses the same SendVerifyCodeRequest and JudgeVerifyCodeRequest types as the phone change
         * and registration contracts.
         */
        void doSendVerifyCode(SendVerifyCodeRequest request);

        void doJudgeValidateCode(JudgeVerifyCodeRequest request);

        void doSavePassword(FindPasswordRequest request);

    }

    interface View extends IView {
        void showSaveSuccess(boolean res);

        void showSaveError(ResponseException e);

        void showSendVerifyCodeSuccess(boolean res);

        void showSendVerifyCodeError(ResponseException e);

        void showJudgeValidateCodeSuccess(boolean res);

        void showJudgeValidateCodeError(ResponseException e);
    }
}
