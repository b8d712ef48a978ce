/*
 * Logs a user in through the user network data source. On success it records the logged-in state
 * and the user info in local preferences. It then registers the student ID as the push alias and
 * tells the view. A login failure goes straight to the view. onDestroy cancels pending requests
 * and drops the view.
 */
package com.norrinor.tenschoolunionapp.controller;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.app.SchoolUnionApplication;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.LoginRequest;
import com.norrinor.tenschoolunionapp.contract.LoginContract;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.Set;

public class LoginController implements LoginContract.Controller {

    private LoginContract.View mView;
    /**
     * Source of the login request; the same field is cancelled in onDestroy.
     */
    private UserNetDataSource userNetDataSource;


    public LoginController (LoginContract.View view) {
        this.mView = view;
        userNetDataSource = Injection.provideUserNetSource();
    }

    @Override
    public void doLogin(LoginRequest request) {
        userNetDataSource.doLogin(request, new ControllerCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {

                // 将登陆状态置为已登录
                ConfigInfoPrefs.setLoginStatus(ConfigInfoPrefs.LOGIN_SUCCESS);

                // 将已登录的用户信息存到本地
                UserInfoPrefs.setUserInfo(userInfo);

                //极光推送 将学号设置为别名
                JPushInterface.setAlias(SchoolUnionApplication.getContext(), String.valueOf(userInfo.getStudentID()),
                        new TagAliasCallback() {
                            // Runs asynchronously and may arrive after showLoginSuccess has
                            // already been called.
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                // A result code of 0 means the alias was set. Either way the
                                // outcome is only logged, so a failed alias never blocks or undoes
                                // the login.
                                if (i==0) {
                                    Log.i("别名设置","设置成功！");
                                } else {
                                    Log.i("别名设置","设置失败！");
                                }
                            }
                        });

                // 通知界面显示登陆成功
                mView.showLoginSuccess(userInfo);
            }

            @Override
            public void onError(ResponseException e) {
                // On failure nothing is written to the preferences, so the stored login status
                // stays as it was.
                mView.showLoginError(e);
            }
        });

    }

    /**
     * The prefs are written before the view is notified during login, so the view can read them.
     * Teardown cancels requests first and only then releases the view.
     */
    public void onDestroy() {
        userNetDataSource.cancelAll();
        mView = null;
    }
}
