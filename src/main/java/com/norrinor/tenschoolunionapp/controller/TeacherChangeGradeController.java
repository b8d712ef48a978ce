/*
 * Sends a teacher's grade change through the user network data source and reports the outcome to
 * the view as a single integer. Both callbacks end in showChangeGradeResult: success passes the
 * returned Integer, and failure passes the code from the ResponseException, so the view must tell
 * results apart by value. onDestroy cancels data-source work and drops the view.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.request.TeacherChangeGradeRequest;
import com.norrinor.tenschoolunionapp.contract.TeacherChangeGradeContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

public class TeacherChangeGradeController implements TeacherChangeGradeContract.Controller {
    private TeacherChangeGradeContract.View mView;
    private UserNetDataSource mUserNetData;

    public TeacherChangeGradeController(TeacherChangeGradeContract.View view){
        mView = view;
        mUserNetData = Injection.provideUserNetSource();
    }
    @Override
    public void onDestroy() {
        mUserNetData.cancelAll();
        mView = null;
    }

    @Override
    public void teacherChangeGrade(TeacherChangeGradeRequest request) {
        mUserNetData.teacherChangeGrade(request, new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer info) {
                mView.showChangeGradeResult(info);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showChangeGradeResult(e.getCode());
            }
        });
    }
}
