/*
 * Lets a teacher submit a grade change through the Controller, with the View receiving the outcome
 * as a bare int code rather than a data object or a ResponseException.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.request.TeacherChangeGradeRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.ui.IView;

public interface TeacherChangeGradeContract {
    interface Controller extends IController {
        void teacherChangeGrade(TeacherChangeGradeRequest request);
    }

    interface View extends IView {
        void showChangeGradeResult(int result);
    }
}
