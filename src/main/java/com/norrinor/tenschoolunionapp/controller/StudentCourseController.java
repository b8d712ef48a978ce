/*
 * Loads the student's course list through the user data source from Injection and reports either
 * the list or the error to the view. onDestroy calls cancelAll on the data source and then drops
 * the view.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.StudentCourseInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetStudentCourseRequest;
import com.norrinor.tenschoolunionapp.contract.StudentCourseContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.List;

public class StudentCourseController implements StudentCourseContract.Controller {

    private StudentCourseContract.View mView;
    private UserNetDataSource mUserNetData;

    public StudentCourseController(StudentCourseContract.View mView) {
        this.mView = mView;
        mUserNetData = Injection.provideUserNetSource();
    }

    @Override
    public void GetStudentCourse(GetStudentCourseRequest request) {
        // The list is passed straight through; this method does no paging or filtering.
        mUserNetData.getStudentCourse(request, new ControllerCallback<List<StudentCourseInfo>>() {
            @Override
            public void onSuccess(List<StudentCourseInfo> response) {
                mView.showGetStudentCourseSuccess(response);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetStudentCourseError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        mUserNetData.cancelAll();
        mView = null;
    }
}
