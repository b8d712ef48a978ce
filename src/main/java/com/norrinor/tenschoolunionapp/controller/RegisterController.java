/*
 * Runs the registration and login flow: sending a verification code, checking it, registering and
 * logging in. Each step goes through the user data source from Injection, and its outcome is
 * passed to the view. Only login does more than notify the view: a successful login stores the
 * logged-in status and the returned user in local preferences first. The calls do not depend on
 * each other here, and onDestroy calls cancelAll and then drops the view.
 */
package com.norrinor.tenschoolunionapp.controller;

import android.util.Log;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.JudgeVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.bean.request.LoginRequest;
import com.norrinor.tenschoolunionapp.bean.request.RegisterRequest;
import com.norrinor.tenschoolunionapp.bean.request.SendVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.contract.RegisterContract;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

public class RegisterController implements RegisterContract.Controller {

    private UserNetDataSource userNetDataSource;
    private RegisterContract.View view;

    public RegisterController(RegisterContract.View mView){
        this.view = mView;
        userNetDataSource = Injection.provideUserNetSource();
    }

    @Override
    public void doSendVerifyCode(SendVerifyCodeRequest request) {
        // The Boolean result goes to the view as is, so the view decides what false means.
        userNetDataSource.doSendVerifyCode(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                view.showSendVerifyCodeSuccess(result);
            }

            @Override
            public void onError(ResponseException e) {
                view.showSendVerifyCodeError(e);
                // Logs the error code and message after the view is told, for debugging only.
                Log.i("aaa",e.getCode() + "   " + e.getMessage());
            }
        });
    }

    @Override
    public void doJudgeVerifyCode(JudgeVerifyCodeRequest request) {
        // The data source method is named doJudgeValidateCode, while the contract method and
        // request type say VerifyCode; both refer to the same step.
        userNetDataSource.doJudgeValidateCode(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                view.showJudgeValidateCodeSuccess(result);
            }

            @Override
            public void onError(ResponseException e) {
                view.showJudgeValidateCodeError(e);
                Log.i("aaa",e.getCode() + "  " + e.getMessage());
            }
        });
    }

    @Override
    public void doRegister(RegisterRequest request) {
        userNetDataSource.doRegister(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                view.showRegisterSuccess(result);
            }

            @Override
            public void onError(ResponseException e) {
                view.showRegisterError(e);
            }
        });
    }

    @Override
    public void doLogin(final LoginRequest request) {
        userNetDataSource.doLogin(request, new ControllerCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo response) {
                //登录成功，更改登录状态为已登录
                ConfigInfoPrefs.setLoginStatus(ConfigInfoPrefs.LOGIN_SUCCESS);
                //将验证成功的用户信息保存到本地
                UserInfoPrefs.setUserInfo(response);
                // The view is notified last, so anything it reads from ConfigInfoPrefs or
                // UserInfoPrefs already reflects the new login.
                view.showLoginSuccess(response);
            }

            @Override
            public void onError(ResponseException e) {
                view.showLoginError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        userNetDataSource.cancelAll();
        view = null;
    }
}
