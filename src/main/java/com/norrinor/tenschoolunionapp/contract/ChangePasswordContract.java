/*
 * Declares one password change request, taking a ChangePasswordRequest, and its two screen
 * outcomes: a boolean result on success or a ResponseException on failure.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.request.ChangePasswordRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

/**
 * Password change contract.
 */
public interface ChangePasswordContract {

    interface Controller extends IController {
        void doChangePassword(ChangePasswordRequest request);
    }

    interface View extends IView {
        void showChangePasswordSuccess(boolean res);

        void showChangePasswordError(ResponseException e);
    }
}
