/*
 * Declares the scheme detail screen: loading the scheme's lessons, the verification status and the
 * application status, and fetching a scheme by ID. Lessons go to showSchemeDetail, the two status
 * lookups have their own error callbacks, and the View also declares a general showError.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.ApplyStatusInfo;
import com.norrinor.tenschoolunionapp.bean.Info.LessonInfo;
import com.norrinor.tenschoolunionapp.bean.Info.SchemeInfo;
import com.norrinor.tenschoolunionapp.bean.request.ApplyStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.SchemeDetailRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface SchemeDetailContract {
    interface Controller extends IController {
        void getSchemeDetail(SchemeDetailRequest request);

        void getAuthenStatus(AuthenticateStatusRequest request);

        void getApplyStatus(ApplyStatusRequest request);

        /**
         * Takes an ApplyStatusRequest, the same type getApplyStatus uses, rather than a
         * scheme-specific request; the only View callback taking a SchemeInfo is setExtrasForPush.
         */
        void getSchemeByID(ApplyStatusRequest request);
    }

    interface View extends IView {

        //显示课程列表
        void showSchemeDetail(List<LessonInfo> lessonInfos);

        void showError(ResponseException e);

        //获取当前认证状态信息
        void showGetAuthenStatusSuccess(int status);

        void showGetAuthenStatusError(ResponseException e);

        //获取当前申请状态信息
        void getApplyStatusSuccess(ApplyStatusInfo applyStatus);

        void showGetApplyStatusError(ResponseException e);

        //用于标记是否是从外部进入
        void setExtrasForPush(SchemeInfo schemeInfo);

    }
}
