/*
 * Declares the student verification flow between a controller and its screen: reading the current
 * verification status, asking whether verification may be repeated, filling department and major
 * dropdowns for a chosen school, and submitting details. Every controller method returns void, so
 * results come back only through the View callbacks, which include loading, success and failure
 * dialogs and a general showError.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.DepartmentMajorInfo;
import com.norrinor.tenschoolunionapp.bean.Info.SchoolDepartmentInfo;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateInfoRequest;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateRequest;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.CanReAuthenticateRequest;
import com.norrinor.tenschoolunionapp.bean.request.DepartmentMajorRequest;
import com.norrinor.tenschoolunionapp.bean.request.SchoolDepartmentRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface AuthenticateContract {

    interface Controller extends IController {
        void getAuthenStatus(AuthenticateStatusRequest request);

        void getCanReAuthenticate(CanReAuthenticateRequest request);

        void doReAuthenticate(AuthenticateRequest request);

        /**
         * Answered through showMajorSpinner, or showMajorEmpty when there is nothing to list; the
         * department lookup has no matching empty callback.
         */
        void getMajorByDepartment(DepartmentMajorRequest request);

        void getDepartmentBySchool(SchoolDepartmentRequest request);

        /**
         * Overloaded with the AuthenticateRequest version below, so the request type picks which
         * one runs; doReAuthenticate takes that same AuthenticateRequest type.
         */
        void doAuthenticate(AuthenticateInfoRequest request);

        void doAuthenticate(AuthenticateRequest request);
    }

    interface View extends IView {
        //显示当前是否是第一次提交认证
        void showGetAuthenStatusSuccess(Integer status);

        void showGetAuthenStatusError(ResponseException e);

        //提交的是真实的信息
        //中间可选对话框
        //认证结果的提交显示
        void showSuccessDialog();

        void showLoadingDialog();

        void showFailDialog(String msg);

        /**
         * Receives the user info returned after upload.
         */
        void showUploadAuthenticateInfoSuccess(UserInfo userInfo);

        //可再次认证的请求成功
        void showCanReAuthenticate(int status);

        //可再次认证请求失败的提示
        void showCannotReAuthenticate();

        //显示专业下拉框信息
        void showMajorSpinner(List<DepartmentMajorInfo> list);
        void showMajorEmpty();

        //显示院系下拉框信息
        void showDepartmentSpinner(List<SchoolDepartmentInfo> list);

        void showError(ResponseException e);
    }
}
