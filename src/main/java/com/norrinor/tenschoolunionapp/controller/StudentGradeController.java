/*
 * Bridges a student-grade screen to the user network data source: GetStudentGrade passes the
 * request on, and the callback hands either the grade list or the ResponseException back to the
 * matching view method. No state is kept between calls. onDestroy cancels pending work on the data
 * source and drops the view reference, so it should be the last call made on this controller.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.StudentGradeInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetStudentGradeRequest;
import com.norrinor.tenschoolunionapp.contract.StudentGradeContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.List;

public class StudentGradeController implements StudentGradeContract.Controller{
    private StudentGradeContract.View mView;
    private UserNetDataSource mUserNetData;
    /**
     * The data source comes from Injection rather than the caller, so the view only supplies
     * itself.
     */
    public StudentGradeController(StudentGradeContract.View view){
        mView = view;
        mUserNetData = Injection.provideUserNetSource();
    }

    @Override
    public void GetStudentGrade(GetStudentGradeRequest request) {
        mUserNetData.getStudentGrade(request, new ControllerCallback<List<StudentGradeInfo>>() {
            @Override
            public void onSuccess(List<StudentGradeInfo> info) {
                mView.showGetStudentGradeSuccess(info);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetStudentGradeError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        mUserNetData.cancelAll();
        mView = null;
    }
}
