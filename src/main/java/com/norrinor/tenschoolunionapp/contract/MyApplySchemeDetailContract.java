/*
 * Declares the detail screen for a scheme the student has applied to: loading its lessons, the
 * verification status, the applied scheme list, the application and scheme statuses, and
 * cancelling the application. Each controller request returns void and is answered through View
 * callbacks, which pair specific error callbacks with the status and cancel requests and add a
 * general showError.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.ApplySchemeInfo;
import com.norrinor.tenschoolunionapp.bean.Info.ApplyStatusInfo;
import com.norrinor.tenschoolunionapp.bean.Info.LessonInfo;
import com.norrinor.tenschoolunionapp.bean.request.ApplyStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.CancelApplyRequest;
import com.norrinor.tenschoolunionapp.bean.request.GetApplySchemeRequest;
import com.norrinor.tenschoolunionapp.bean.request.SchemeDetailRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface MyApplySchemeDetailContract {

    /**
     * getApplyStatus and getSchemeStatus take the same ApplyStatusRequest type but report through
     * different View callbacks, an ApplyStatusInfo for the first and an int flag for the second.
     */
    interface Controller extends IController {
        //1.获取方案详细信息
        void getSchemeDetail(SchemeDetailRequest request);

        //2.获取认证状态
        void getAuthenStatus(AuthenticateStatusRequest request);

        //3.获取方案列表
        void getApplySchemeList(GetApplySchemeRequest request);

        //4.获取申请状态
        void getApplyStatus(ApplyStatusRequest request);

        //5.获取方案状态
        void getSchemeStatus(ApplyStatusRequest request);

        //6.取消申请
        void cancelApply(CancelApplyRequest request);
    }

    interface View extends IView {

        //显示方案下课程列表
        void showSchemeDetail(List<LessonInfo> lessonInfos);

        //显示申请中列表
        void showApplySchemeList(List<ApplySchemeInfo> applySchemeInfos);

        /**
         * The lesson and scheme list loads have no error callbacks of their own, unlike the status
         * and cancel requests below.
         */
        void showError(ResponseException e);

        //获取当前认证状态信息
        void showGetAuthenStatusSuccess(int status);

        void showGetAuthenStatusError(ResponseException e);

        //获取当前申请状态信息
        void getApplyStatusSuccess(ApplyStatusInfo applyStatus);

        void showGetApplyStatusError(ResponseException e);

        //获取当前方案状态信息
        void showGetSchemeStatusSuccess(int flag);

        void showGetSchemeStatusError(ResponseException e);

        //取消申请的返回信息
        void showCancelApplySuccess(int result);

        void showCancelApplyError(ResponseException e);
    }
}
