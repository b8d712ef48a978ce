/*
 * Backs the applied-scheme detail screen with six independent network calls spread over two data
 * sources. It covers lessons of a scheme, the user's authentication status, cancelling an
 * application, application status, the applied-scheme list and scheme status. Each method forwards
 * its request unchanged and relays the result or the ResponseException to the view. Status values
 * are passed on as raw Integers, so their meaning is set by the server and the view. None of the
 * calls depends on another, and no progress indicator is used. onDestroy cancels both sources
 * before dropping the view.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.ApplySchemeInfo;
import com.norrinor.tenschoolunionapp.bean.Info.ApplyStatusInfo;
import com.norrinor.tenschoolunionapp.bean.Info.LessonInfo;
import com.norrinor.tenschoolunionapp.bean.request.ApplyStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.CancelApplyRequest;
import com.norrinor.tenschoolunionapp.bean.request.GetApplySchemeRequest;
import com.norrinor.tenschoolunionapp.bean.request.SchemeDetailRequest;
import com.norrinor.tenschoolunionapp.contract.MyApplySchemeDetailContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.SchemeNetDataSource;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.List;

public class MyApplySchemeDetailController implements MyApplySchemeDetailContract.Controller{

    private MyApplySchemeDetailContract.View mView;
    /**
     * Serves scheme detail, cancel, apply status, list and scheme status requests.
     */
    private SchemeNetDataSource mSchemeNetData;
    /**
     * Serves only the authentication status request.
     */
    private UserNetDataSource mUserNetData;

    public MyApplySchemeDetailController(MyApplySchemeDetailContract.View view) {
        this.mView = view;
        mSchemeNetData = Injection.provideSchemeNetSource();
        mUserNetData = Injection.provideUserNetSource();
    }

    @Override
    public void getSchemeDetail(SchemeDetailRequest request) {
        // The lesson list is forwarded as is, with no check for an empty list.
        mSchemeNetData.getSchemeDetail(request, new ControllerCallback<List<LessonInfo>>() {
            @Override
            public void onSuccess(List<LessonInfo> data) {
                mView.showSchemeDetail(data);
            }

            @Override
            public void onError(ResponseException e) {
                // Shares showError with getApplySchemeList, so the view cannot tell from the
                // callback which of the two requests failed.
                mView.showError(e);
            }
        });
    }

    @Override
    public void getAuthenStatus(AuthenticateStatusRequest request) {
        // Same user-source call that MyController makes, here bound to this screen's view methods.
        mUserNetData.getAuthenStatus(request, new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // A raw Integer status; this controller does not interpret or validate it.
                mView.showGetAuthenStatusSuccess(integer);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetAuthenStatusError(e);
            }
        });
    }

    @Override
    public void cancelApply(CancelApplyRequest request) {
        // The Integer returned for a cancellation is forwarded without any interpretation, and the
        // controller does not refresh the list or status itself afterwards.
        mSchemeNetData.cancelApply(request, new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                mView.showCancelApplySuccess(integer);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showCancelApplyError(e);
            }
        });
    }

    @Override
    public void getApplyStatus(ApplyStatusRequest request) {
        // Takes the same request type as getSchemeStatus but returns a full ApplyStatusInfo
        // instead of an Integer.
        mSchemeNetData.getApplyStatus(request, new ControllerCallback<ApplyStatusInfo>() {
            @Override
            public void onSuccess(ApplyStatusInfo info) {
                mView.getApplyStatusSuccess(info);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetApplyStatusError(e);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Both sources must be cancelled, since requests may be pending on either of them.
        mSchemeNetData.cancelAll();
        mUserNetData.cancelAll();
        mView = null;
    }

    @Override
    public void getApplySchemeList(GetApplySchemeRequest request) {
        // Unlike MyApplySchemeController, this path leaves the paging on the request as the caller
        // set it.
        mSchemeNetData.getApplySchemeList(request, new ControllerCallback<List<ApplySchemeInfo>>() {
            @Override
            public void onSuccess(List<ApplySchemeInfo> applySchemeInfos) {
                mView.showApplySchemeList(applySchemeInfos);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showError(e);
            }
        });
    }

    @Override
    public void getSchemeStatus(ApplyStatusRequest request) {
        // Reuses ApplyStatusRequest and goes through the data source method spelled
        // getSchemeStauts.
        mSchemeNetData.getSchemeStauts(request, new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // A raw Integer status passed straight to the view.
                mView.showGetSchemeStatusSuccess(integer);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetSchemeStatusError(e);
            }
        });
    }

}
