/*
 * Pairs a student grade query with its outcome: the Controller takes a GetStudentGradeRequest and
 * the View receives a StudentGradeInfo list on success or a ResponseException on failure.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.StudentGradeInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetStudentGradeRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface StudentGradeContract {
    interface Controller extends IController {
        /**
         * Returns nothing; the result reaches the caller only through the View methods below.
         */
        void GetStudentGrade(GetStudentGradeRequest request);
    }

    interface View extends IView {
        void showGetStudentGradeSuccess(List<StudentGradeInfo> list);
        void showGetStudentGradeError(ResponseException e);
    }
}
