package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.request.ApplySchemeRequest;
import com.norrinor.tenschoolunionapp.bean.request.ApplyStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.ChangeGPARequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

/**
 * Contract for applying to a scheme; the controller calls are meant to run in the order listed
 * below.
 */
public interface ApplyContract {
    interface Controller extends IController {

        //申请方案的顺序
        //1.获取当前正在申请的方案年级
        //2.可申请性判断
        //3.申请方案

        void getCurrentApplyYear();

        //可申请性判断
        void getStuCanApply(ApplyStatusRequest request);

        //申请方案
        void applySchenme(ApplySchemeRequest request);

        /**
         * Changing the GPA is separate from the three-step apply sequence and has its own success
         * and error callbacks.
         */
        void changeGPA(ChangeGPARequest request);
    }

    interface View extends IView {

        void showApplySuccess();
        void showApplyError(ResponseException e);

        void showGetCurrentYearSuccess(int currentYear);
        void showGetCurrentYearError(ResponseException e);

        /**
         * Reports the server's answer to the can-apply check; 1 means the student may apply.
         */
        void showGetStuCanApplySuccess(int result);
        /**
         * Error path for the can-apply check, as the apply flow has no dedicated error callback
         * for it; the year lookup reports through showGetCurrentYearError.
         */
        void showCommonNetError(ResponseException e);

        void showChangeGPASuccess();
        void showChangeGPAError(ResponseException e);
    }
}
