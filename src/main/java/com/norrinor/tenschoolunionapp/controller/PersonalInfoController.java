/*
 * Handles the personal-info screen. Profile changes and head-image uploads go through the user
 * data source from Injection, and each outcome reaches the view through the matching success or
 * error method. onDestroy calls cancelAll on the data source and then drops the view.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.request.ModifyPersonalInfoRequest;
import com.norrinor.tenschoolunionapp.bean.request.UploadHeadImgRequest;
import com.norrinor.tenschoolunionapp.contract.PersonalInfoContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

public class PersonalInfoController implements PersonalInfoContract.Controller {

    PersonalInfoContract.View mView;

    private UserNetDataSource userNetData;

    public PersonalInfoController(PersonalInfoContract.View mView){
        this.mView = mView;
        userNetData = Injection.provideUserNetSource();
    }

    @Override
    public void modifyUserInfo(ModifyPersonalInfoRequest modifyPersonalInfoRequest) {
        // Only success or failure is reported; the Boolean result is not inspected.
        userNetData.modifyStudentInfo(modifyPersonalInfoRequest, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                mView.showModifyUserInfoSuccess();
            }

            @Override
            public void onError(ResponseException e) {
                mView.showModifyUserInfoError(e);
            }
        });
    }

    @Override
    public void uploadHeadImg(UploadHeadImgRequest uploadHeadImgRequest) {
        // The String given to onSuccess is passed to the view unchanged as the upload result.
        userNetData.uploadHeadImg(uploadHeadImgRequest, new ControllerCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.showUploadHeadImgSuccess(result);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showUploadHeadImgError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        userNetData.cancelAll();
        mView = null;
    }
}
