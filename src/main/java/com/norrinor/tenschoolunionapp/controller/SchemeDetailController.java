/*
 * Serves the scheme detail screen, which uses two data sources from Injection. The scheme data
 * source supplies lessons, the scheme itself and the apply status; the user data source supplies
 * the authentication status. Each request maps to a pair of view methods, except that the lesson
 * list and the scheme lookup share showError for failures. onDestroy calls cancelAll on both
 * sources and then drops the view.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.ApplyStatusInfo;
import com.norrinor.tenschoolunionapp.bean.Info.LessonInfo;
import com.norrinor.tenschoolunionapp.bean.Info.SchemeInfo;
import com.norrinor.tenschoolunionapp.bean.request.ApplyStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.SchemeDetailRequest;
import com.norrinor.tenschoolunionapp.contract.SchemeDetailContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.SchemeNetDataSource;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.List;

public class SchemeDetailController implements SchemeDetailContract.Controller {

    private SchemeDetailContract.View mView;
    private SchemeNetDataSource mSchemeNetData;
    private UserNetDataSource mUserNetData;

    public SchemeDetailController(SchemeDetailContract.View mView) {
        this.mView = mView;
        mSchemeNetData = Injection.provideSchemeNetSource();
        mUserNetData = Injection.provideUserNetSource();
    }

    @Override
    public void getSchemeDetail(SchemeDetailRequest request) {
        mSchemeNetData.getSchemeDetail(request, new ControllerCallback<List<LessonInfo>>() {
            @Override
            public void onSuccess(List<LessonInfo> response) {
               mView.showSchemeDetail(response);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showError(e);
            }
        });
    }

    @Override
    public void getSchemeByID(ApplyStatusRequest request) {
        // Looks the scheme up with the same ApplyStatusRequest type that getApplyStatus uses. The
        // result goes to setExtrasForPush rather than being displayed.
        mSchemeNetData.getSchemeByID(request, new ControllerCallback<SchemeInfo>() {
            @Override
            public void onSuccess(SchemeInfo response) {
                mView.setExtrasForPush(response);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showError(e);
            }
        });
    }

    @Override
    public void getAuthenStatus(AuthenticateStatusRequest request) {
        // The authentication status arrives as an Integer and is passed on as is; the view reads
        // its codes.
        mUserNetData.getAuthenStatus(request, new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                mView.showGetAuthenStatusSuccess(response);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetAuthenStatusError(e);
            }
        });
    }

    @Override
    public void getApplyStatus(ApplyStatusRequest request) {
        mSchemeNetData.getApplyStatus(request, new ControllerCallback<ApplyStatusInfo>() {
            @Override
            public void onSuccess(ApplyStatusInfo response) {
                mView.getApplyStatusSuccess(response);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetApplyStatusError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both sources are cancelled, because this controller can have requests pending on either
        // one.
        mSchemeNetData.cancelAll();
        mUserNetData.cancelAll();
        mView = null;
    }
}
