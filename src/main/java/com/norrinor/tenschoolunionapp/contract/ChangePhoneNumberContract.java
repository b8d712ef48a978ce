/*
 * Declares the phone number change steps: sending a verification code, checking the entered code,
 * and saving the new number, each with its own error callback and a success callback that carries
 * no data.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.request.JudgeVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.bean.request.ModifyPersonalInfoRequest;
import com.norrinor.tenschoolunionapp.bean.request.SendVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

public interface ChangePhoneNumberContract {

    interface Controller extends IController {

        void doSendVerifyCode(SendVerifyCodeRequest request);

        void doJudgeValidateCode(JudgeVerifyCodeRequest request);

        /**
         * Takes ModifyPersonalInfoRequest, the same type PersonalInfoContract.modifyUserInfo
         * takes, rather than a phone-specific request.
         */
        void doChangePhoneNumber(ModifyPersonalInfoRequest request);

    }

    interface View extends IView {

        void showSendVerifyCodeError(ResponseException e);

        void showSendVerifyCodeSuccess();

        void showJudgeValidateCodeError(ResponseException e);

        void showJudgeValidateCodeSuccess();

        void showChangePhoneError(ResponseException e);

        void showChangePhoneSuccess();
    }

}
