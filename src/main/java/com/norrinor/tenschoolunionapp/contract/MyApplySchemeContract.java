/*
 * Declares fetching the student's applied schemes from a GetApplySchemeRequest, shown as a list of
 * ApplySchemeInfo or a ResponseException.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.ApplySchemeInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetApplySchemeRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface MyApplySchemeContract {


    interface Controller extends IController {
        //1.获取我的方案
        void getApplySchemeList(GetApplySchemeRequest request);
    }

    interface View extends IView {


        /**
         * Progress indicator hooks declared next to the list callbacks; the contract does not fix
         * when they are called relative to them.
         */
        void startProgress();

        void stopProgress();

        //显示申请中列表
        void showApplySchemeList(List<ApplySchemeInfo> applySchemeInfos);

        void showError(ResponseException e);
    }
}
