/*
 * Fetches a teacher's course list from the user network data source and forwards either the list
 * or the ResponseException to the view. GetTeacherCourse keeps no state between calls, so each
 * result goes straight to the matching view callback. onDestroy cancels pending data-source work
 * and clears the view, after which no further fetches should be started.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.TeacherCourseInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetTeacherCourseRequest;
import com.norrinor.tenschoolunionapp.contract.TeacherCourseContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.List;

public class TeacherCourseController implements TeacherCourseContract.Controller{
    private TeacherCourseContract.View mView;
    private UserNetDataSource mUserNetData;

    public TeacherCourseController(TeacherCourseContract.View view){
        mView = view;
        // The data source is obtained from Injection, not passed in.
        mUserNetData = Injection.provideUserNetSource();
    }

    @Override
    public void GetTeacherCourse(GetTeacherCourseRequest request) {
        mUserNetData.getTeacherCourse(request, new ControllerCallback<List<TeacherCourseInfo>>() {
            @Override
            public void onSuccess(List<TeacherCourseInfo> info) {
                mView.showGetTeacherCourseSuccess(info);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetTeacherCourseError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        mUserNetData.cancelAll();
        mView = null;
    }
}
