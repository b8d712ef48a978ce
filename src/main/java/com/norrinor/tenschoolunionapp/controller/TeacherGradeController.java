/*
 * Loads a teacher's grade list through the user network data source and relays the list or the
 * ResponseException to the view. Each callback first writes an Android error-level log line under
 * the tag "result", then calls the matching view method. The controller keeps no state besides the
 * view and the data source; onDestroy cancels data-source work and sets the view to null.
 */
package com.norrinor.tenschoolunionapp.controller;

import android.util.Log;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.TeacherGradeInfo;
import com.norrinor.tenschoolunionapp.bean.request.TeacherGradeRequest;
import com.norrinor.tenschoolunionapp.contract.TeacherGradeContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.List;

public class TeacherGradeController implements TeacherGradeContract.Controller{
    private TeacherGradeContract.View mView;
    private UserNetDataSource mUserNetData;
    public TeacherGradeController(TeacherGradeContract.View view){
        mView = view;
        mUserNetData = Injection.provideUserNetSource();
    }

    @Override
    public void GetTeacherGrade(TeacherGradeRequest request) {
        mUserNetData.getTeacherGrade(request, new ControllerCallback<List<TeacherGradeInfo>>() {
            @Override
            public void onSuccess(List<TeacherGradeInfo> info) {
                // Log.e is used for both outcomes, so a success is also logged at error level.
                Log.e("result","get info success");
                mView.showGetTeacherGradeSuccess(info);
            }

            @Override
            public void onError(ResponseException e) {
                Log.e("result","get info error");
                mView.showGetTeacherGradeError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        mUserNetData.cancelAll();
        mView = null;
    }
}
