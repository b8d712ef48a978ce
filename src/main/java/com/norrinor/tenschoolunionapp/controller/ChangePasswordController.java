/*
 * Sends a password change through the user network source and forwards the server's Boolean
 * answer, or the ResponseException, to the view.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.request.ChangePasswordRequest;
import com.norrinor.tenschoolunionapp.contract.ChangePasswordContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

public class ChangePasswordController implements ChangePasswordContract.Controller {
    private ChangePasswordContract.View view;
    private UserNetDataSource userNetDataSource;

    public ChangePasswordController(ChangePasswordContract.View view) {
        this.view = view;
        userNetDataSource = Injection.provideUserNetSource();
    }

    @Override
    public void doChangePassword(ChangePasswordRequest request) {
        userNetDataSource.doChangePassword(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The Boolean is handed on as is, so a false answer still lands in the success
                // method and the view must check it.
                view.showChangePasswordSuccess(aBoolean);
            }

            @Override
            public void onError(ResponseException e) {
                view.showChangePasswordError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the view is cleared.
        userNetDataSource.cancelAll();
        view = null;
    }
}
