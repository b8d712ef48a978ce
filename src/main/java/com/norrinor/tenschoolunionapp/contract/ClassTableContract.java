/*
 * Declares two timetable loads, class info from a ClassInfoRequest and a week plan for a numbered
 * week, each reported to the View by a success callback without data or by a ResponseException.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.request.ClassInfoRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

public interface ClassTableContract {

    interface Controller extends IController {

        void getClassInfo(ClassInfoRequest request);
        void getWeekPlanInfo(int week);
    }

    interface View extends IView {
        void showGetClassInfoSuccess();
        void showGetClassInfoError(ResponseException e);


        void showGetWeekPlanError(ResponseException e);
        void showGetWeekPlanSuccess();
    }
}
