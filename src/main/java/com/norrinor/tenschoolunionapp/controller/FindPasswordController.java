/*
 * Runs the password-recovery screen's three network steps: sending a verification code, checking
 * the code the user entered and saving the new password. Each step passes its request unchanged to
 * the user network data source with an anonymous callback. That callback hands the Boolean result
 * or the ResponseException to the matching pair of view methods. The controller adds no checks of
 * its own. Nothing here forces the three steps into order, so the view must call them in sequence.
 * onDestroy cancels the source's requests and then drops the view reference.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.request.FindPasswordRequest;
import com.norrinor.tenschoolunionapp.bean.request.JudgeVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.bean.request.SendVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.contract.FindPasswordContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

public class FindPasswordController implements FindPasswordContract.Controller{

    private FindPasswordContract.View view;
    /**
     * Shared by all three steps, so the single cancelAll in onDestroy covers every request this
     * controller started.
     */
    private UserNetDataSource userNetDataSource;

    public FindPasswordController(FindPasswordContract.View view) {
        this.view = view;
        this.userNetDataSource = Injection.provideUserNetSource();
    }

    @Override
    public void doSendVerifyCode(SendVerifyCodeRequest request) {
        userNetDataSource.doSendVerifyCode(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The Boolean is forwarded as is, so a false result still arrives through the
                // success method and the view must check the value itself.
                view.showSendVerifyCodeSuccess(aBoolean);
            }

            @Override
            public void onError(ResponseException e) {
                view.showSendVerifyCodeError(e);
            }
        });
    }

    @Override
    public void doJudgeValidateCode(JudgeVerifyCodeRequest request) {
        userNetDataSource.doJudgeValidateCode(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                view.showJudgeValidateCodeSuccess(aBoolean);
            }

            @Override
            public void onError(ResponseException e) {
                view.showJudgeValidateCodeError(e);
            }
        });
    }

    @Override
    public void doSavePassword(FindPasswordRequest request) {
        userNetDataSource.doSavePassword(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                view.showSaveSuccess(aBoolean);
            }

            @Override
            public void onError(ResponseException e) {
                view.showSaveError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Requests are cancelled while the view is still set; only after that is the reference
        // cleared, and the callbacks use view without a null check.
        userNetDataSource.cancelAll();
        view = null;
    }
}
