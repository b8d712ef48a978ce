/*
 * Runs the identity-authentication screen against the user network source. Three submit paths, a
 * plain request, a request with extra info and re-authentication, each show a loading dialog first
 * and then end in the same two outcomes: the returned UserInfo on success, or a fail dialog with
 * the exception's message. The remaining calls read the authentication status, whether
 * re-authentication is allowed, the departments of a school and the majors of a department, the
 * last two feeding the screen's spinners. onDestroy cancels pending requests and then releases the
 * view.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.DepartmentMajorInfo;
import com.norrinor.tenschoolunionapp.bean.Info.SchoolDepartmentInfo;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateInfoRequest;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateRequest;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.CanReAuthenticateRequest;
import com.norrinor.tenschoolunionapp.bean.request.DepartmentMajorRequest;
import com.norrinor.tenschoolunionapp.bean.request.SchoolDepartmentRequest;
import com.norrinor.tenschoolunionapp.contract.AuthenticateContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.utils.CollectionUtil;

import java.util.List;

public class AuthenticateController implements AuthenticateContract.Controller {

    private AuthenticateContract.View mView;

    private UserNetDataSource mUserNetDataSource;

    public AuthenticateController(AuthenticateContract.View view) {
        mView = view;
        mUserNetDataSource = Injection.provideUserNetSource();
    }

    @Override
    public void doAuthenticate(AuthenticateRequest request) {
        // The dialog goes up before the request starts; neither callback here dismisses it
        // explicitly, so the View's success and fail methods are left to replace it.
        mView.showLoadingDialog();
        mUserNetDataSource.authenticate(request, new ControllerCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                mView.showUploadAuthenticateInfoSuccess(userInfo);
            }

            @Override
            public void onError(ResponseException exception) {
                // Only the message text reaches the view, not the exception itself.
                mView.showFailDialog(exception.getMessage());
            }
        });

    }

    @Override
    public void doAuthenticate(AuthenticateInfoRequest request) {
        mView.showLoadingDialog();
        mUserNetDataSource.authenticateWithInfo(request, new ControllerCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                mView.showUploadAuthenticateInfoSuccess(userInfo);
            }

            @Override
            public void onError(ResponseException exception) {
                mView.showFailDialog(exception.getMessage());
            }
        });
    }

    @Override
    public void doReAuthenticate(AuthenticateRequest request) {
        mView.showLoadingDialog();
        // Re-authentication shares the success and failure handling of a first submission, so the
        // view cannot tell the two apart from these callbacks.
        mUserNetDataSource.reAuthenticate(request, new ControllerCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                mView.showUploadAuthenticateInfoSuccess(userInfo);
            }

            @Override
            public void onError(ResponseException exception) {
                mView.showFailDialog(exception.getMessage());
            }
        });
    }

    @Override
    public void getAuthenStatus(AuthenticateStatusRequest request) {
        // Unlike the submit paths, no loading dialog is shown for the status query.
        mUserNetDataSource.getAuthenStatus(request, new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                mView.showGetAuthenStatusSuccess(integer);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetAuthenStatusError(e);
            }
        });
    }

    @Override
    public void getCanReAuthenticate(CanReAuthenticateRequest request) {
        mUserNetDataSource.getCanReAuthenticate(request, new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                mView.showCanReAuthenticate(integer);
            }

            @Override
            public void onError(ResponseException e) {
                // Any failure is treated as a no: the exception is dropped and the view is told
                // that re-authentication is not possible.
                mView.showCannotReAuthenticate();
            }
        });
    }

    @Override
    public void getDepartmentBySchool(SchoolDepartmentRequest request) {
        mUserNetDataSource.getDepartmentBySchool(request, new ControllerCallback<List<SchoolDepartmentInfo>>() {
            @Override
            public void onSuccess(List<SchoolDepartmentInfo> schoolDepartmentInfoList) {
                // The department list is handed to the spinner as received, with no empty check,
                // unlike the major list below.
                mView.showDepartmentSpinner(schoolDepartmentInfoList);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showError(e);
            }
        });
    }

    @Override
    public void getMajorByDepartment(DepartmentMajorRequest request) {
        mUserNetDataSource.getMajorByDepartment(request, new ControllerCallback<List<DepartmentMajorInfo>>() {
            @Override
            public void onSuccess(List<DepartmentMajorInfo> departmentMajorInfoList) {
                // An empty major list gets its own view state instead of an empty spinner; for
                // example a department with zero majors calls showMajorEmpty and never
                // showMajorSpinner.
                if (CollectionUtil.isEmpty(departmentMajorInfoList)) {
                    mView.showMajorEmpty();
                } else {
                    mView.showMajorSpinner(departmentMajorInfoList);
                }
            }

            @Override
            public void onError(ResponseException e) {
                mView.showError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels outstanding requests before clearing the view.
        mUserNetDataSource.cancelAll();
        mView = null;
    }
}
