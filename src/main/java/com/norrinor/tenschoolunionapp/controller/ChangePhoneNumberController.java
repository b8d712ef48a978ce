/*
 * Walks a phone number change through three calls on the user network source: sending a
 * verification code, checking the code and saving the new number. Each call turns a false Boolean
 * into a local ResponseException carrying a fixed failure message, so the view has one error path
 * per step whether the server declined or the request failed. This controller does not enforce the
 * order of the three steps; the caller has to.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.request.JudgeVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.bean.request.ModifyPersonalInfoRequest;
import com.norrinor.tenschoolunionapp.bean.request.SendVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.contract.ChangePhoneNumberContract;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

public class ChangePhoneNumberController implements ChangePhoneNumberContract.Controller {

    private ChangePhoneNumberContract.View mView;

    private UserNetDataSource userNetDataSource;

    public ChangePhoneNumberController(ChangePhoneNumberContract.View view) {
        this.mView = view;
        userNetDataSource = Injection.provideUserNetSource();
    }

    @Override
    public void onDestroy() {
        // The view is cleared first and pending requests are cancelled after it.
        mView = null;
        userNetDataSource.cancelAll();
    }

    @Override
    public void doSendVerifyCode(SendVerifyCodeRequest request) {
        userNetDataSource.doSendVerifyCode(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // A false result is the server declining, as an error code would be.
                if (Boolean.FALSE.equals(aBoolean)) {
                    // The view receives a freshly built exception; a null result counts as
                    // success, since only Boolean.FALSE is matched.
                    mView.showSendVerifyCodeError(new ResponseException("发送验证码失败"));
                } else {
                    mView.showSendVerifyCodeSuccess();
                }
            }

            @Override
            public void onError(ResponseException e) {
                mView.showSendVerifyCodeError(e);
            }
        });
    }

    @Override
    public void doJudgeValidateCode(JudgeVerifyCodeRequest request) {
        userNetDataSource.doJudgeValidateCode(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // Same rule as the send step: FALSE is reported as a failed check, while true or
                // null go to the success method.
                if (Boolean.FALSE.equals(aBoolean)) {
                    mView.showJudgeValidateCodeError(new ResponseException("验证码验证失败"));
                } else {
                    mView.showJudgeValidateCodeSuccess();
                }
            }

            @Override
            public void onError(ResponseException e) {
                mView.showJudgeValidateCodeError(e);
            }
        });
    }

    @Override
    public void doChangePhoneNumber(ModifyPersonalInfoRequest request) {
        // The phone change reuses the general personal-info update, so sex, user name and user ID
        // are filled from UserInfoPrefs first and sent with whatever the caller set; each setter
        // returns the request, which lets them chain.
        request.setSex(UserInfoPrefs.getGender()).setUserName(UserInfoPrefs.getUserName()).setUserID(UserInfoPrefs.getUserID());
        userNetDataSource.modifyStudentInfo(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (Boolean.FALSE.equals(aBoolean)) {
                    mView.showChangePhoneError(new ResponseException("修改手机号失败"));
                } else {
                    mView.showChangePhoneSuccess();
                }
            }

            @Override
            public void onError(ResponseException e) {
                mView.showChangePhoneError(e);
            }
        });
    }
}
