/*
 * Pairs a teacher grade query with its outcome: the Controller takes a TeacherGradeRequest and the
 * View receives a TeacherGradeInfo list on success or a ResponseException on failure.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.TeacherGradeInfo;
import com.norrinor.tenschoolunionapp.bean.request.TeacherGradeRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface TeacherGradeContract {
    interface Controller extends IController {
        /**
         * Returns nothing; the result reaches the caller only through the View methods below.
         */
        void GetTeacherGrade(TeacherGradeRequest request);
    }

    interface View extends IView {
        void showGetTeacherGradeSuccess(List<TeacherGradeInfo> list);
        void showGetTeacherGradeError(ResponseException e);
    }
}
