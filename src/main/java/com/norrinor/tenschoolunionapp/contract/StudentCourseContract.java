/*
 * Pairs a student course query with its outcome: the Controller takes a GetStudentCourseRequest
 * and reports back to the View with a StudentCourseInfo list on success or a ResponseException on
 * failure.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.StudentCourseInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetStudentCourseRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface StudentCourseContract {
    interface Controller extends IController {
        /**
         * Returns nothing; the result reaches the caller only through the View methods below.
         */
        void GetStudentCourse(GetStudentCourseRequest request);
    }

    interface View extends IView {
        void showGetStudentCourseSuccess(List<StudentCourseInfo> list);
        void showGetStudentCourseError(ResponseException e);
    }
}
