/*
 * Declares two profile edits, uploading a head image and modifying user info, each answered by a
 * View success or ResponseException callback.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.request.ModifyPersonalInfoRequest;
import com.norrinor.tenschoolunionapp.bean.request.UploadHeadImgRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

public interface PersonalInfoContract {

    interface Controller extends IController {
        void uploadHeadImg(UploadHeadImgRequest request);

        void modifyUserInfo(ModifyPersonalInfoRequest request);
    }

    interface View extends IView {

        /**
         * Receives a String path after the upload, while the user info success callback carries no
         * data.
         */
        void showUploadHeadImgSuccess(String path);

        void showUploadHeadImgError(ResponseException e);

        void showModifyUserInfoSuccess();

        void showModifyUserInfoError(ResponseException e);
    }

}
