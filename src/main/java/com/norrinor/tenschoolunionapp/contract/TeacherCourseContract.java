/*
 * Pairs a teacher course query with its outcome: the Controller takes a GetTeacherCourseRequest
 * and the View receives a TeacherCourseInfo list on success or a ResponseException on failure.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.TeacherCourseInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetTeacherCourseRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface TeacherCourseContract {
    interface Controller extends IController {
        /**
         * Returns nothing; the result reaches the caller only through the View methods below.
         */
        void GetTeacherCourse(GetTeacherCourseRequest request);
    }

    interface View extends IView {
        void showGetTeacherCourseSuccess(List<TeacherCourseInfo> list);
        void showGetTeacherCourseError(ResponseException e);
    }
}
