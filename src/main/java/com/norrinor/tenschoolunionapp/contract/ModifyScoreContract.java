/*
 * Declares one fetch of score modification records from a ModifyScoreRequest, answered on the View
 * with a list of ModifyScoreInfo or a ResponseException.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.ModifyScoreInfo;
import com.norrinor.tenschoolunionapp.bean.request.ModifyScoreRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface ModifyScoreContract {


    /**
     * Its method name starts with a capital G, so callers must match that spelling exactly.
     */
    interface Controller extends IController {

        //获取改分列表
        void GetModifyScore(ModifyScoreRequest request);
    }

    interface View extends IView {

        //显示改分列表
        void showGetModifyScoreSuccess(List<ModifyScoreInfo> modifyScoreInfos);

        void showGetModifyScoreError(ResponseException e);

    }
}
