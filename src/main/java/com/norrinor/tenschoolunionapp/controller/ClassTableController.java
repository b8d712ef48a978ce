/*
 * Requests class schedule data from the class network source, either by a ClassInfoRequest or by a
 * week number, and tells the view whether the request succeeded.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.CourseInfo;
import com.norrinor.tenschoolunionapp.bean.request.ClassInfoRequest;
import com.norrinor.tenschoolunionapp.contract.ClassTableContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.ClassNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

public class ClassTableController implements ClassTableContract.Controller{

    private ClassTableContract.View mView;

    private ClassNetDataSource mClassNetData;

    public ClassTableController(ClassTableContract.View mView) {
        this.mView = mView;
        mClassNetData = Injection.provideClassNetSource();
    }

    @Override
    public void onDestroy() {
        // Clears the view first and then cancels pending requests.
        mView = null;
        mClassNetData.cancelAll();
    }

    @Override
    public void getClassInfo(ClassInfoRequest request) {
        // Both lookups report through the same showGetClassInfoSuccess and showGetClassInfoError
        // methods.
        mClassNetData.getClassInfo(request, new ControllerCallback<CourseInfo>() {
            @Override
            public void onSuccess(CourseInfo courseInfo) {
                mView.showGetClassInfoSuccess();
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetClassInfoError(e);
            }
        });
    }

    @Override
    public void getWeekPlanInfo(int week) {
        // The week number goes to the data source as given, with no range check in this method.
        mClassNetData.getWeekPlanInfo(week, new ControllerCallback<CourseInfo>() {
            @Override
            public void onSuccess(CourseInfo courseInfo) {
                mView.showGetClassInfoSuccess();
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetClassInfoError(e);
            }
        });
    }
}
