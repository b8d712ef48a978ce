/*
 * Pairs a request for the latest version code with the two screen callbacks that report it: the
 * code as an Integer on success, or a ResponseException on failure.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.request.VersionCodeRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

public interface AboutAppContract {
    interface Controller extends IController {
        //进行版本更新
        void getLatestVersionCode(VersionCodeRequest request);

    }

    interface View extends IView {

        void showGetVerCodeSuccess(Integer code);

        void showGetVerCodeError(ResponseException e);
    }
}
