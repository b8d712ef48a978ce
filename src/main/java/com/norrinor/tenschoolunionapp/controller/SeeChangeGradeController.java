/*
 * Fetches the list of grade-change records through the user data source from Injection. It passes
 * either the list or the error to the view and logs a short debug tag in each case. onDestroy
 * calls cancelAll on the data source and then drops the view.
 */
package com.norrinor.tenschoolunionapp.controller;

import android.util.Log;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.SeeChangeGradeInfo;
import com.norrinor.tenschoolunionapp.bean.request.SeeChangeGradeRequest;
import com.norrinor.tenschoolunionapp.contract.SeeChangeGradeContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.List;

public class SeeChangeGradeController implements SeeChangeGradeContract.Controller {

    private SeeChangeGradeContract.View mView;
    private UserNetDataSource mUserNetData;

    public SeeChangeGradeController(SeeChangeGradeContract.View mView) {
        this.mView = mView;
        mUserNetData = Injection.provideUserNetSource();
    }

    @Override
    public void GetSeeChangeGrade(SeeChangeGradeRequest seeChangeGradeRequest) {
        mUserNetData.getSeeChangeGrade(seeChangeGradeRequest, new ControllerCallback<List<SeeChangeGradeInfo>>() {
            @Override
            public void onSuccess(List<SeeChangeGradeInfo> response) {
                // Debug log only; it carries nothing from the response.
                Log.d("success","ok");
                mView.showGetSeeGradeChangeSuccess(response);
            }

            @Override
            public void onError(ResponseException e) {
                Log.d("error","fail");
                mView.showGetSeeGradeChangeError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        mUserNetData.cancelAll();
        mView = null;
    }
}
