package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.ScoresInfo;
import com.norrinor.tenschoolunionapp.bean.request.ScoresRequest;
import com.norrinor.tenschoolunionapp.contract.MyScoresContract;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.List;

/**
 * Fetches the logged-in student's scores of every term. The contract has no error callback, so a
 * failure leaves the view as it is.
 */
public class MyScoresController implements MyScoresContract.Controller{

    private MyScoresContract.View mView;
    private UserNetDataSource mUserNetData = Injection.provideUserNetSource();

    public MyScoresController(MyScoresContract.View view) {
        mView=view;
    }

    @Override
    public void getScores() {
        mUserNetData.getScores(new ScoresRequest().setStudentId(UserInfoPrefs.getStuID()), new ControllerCallback<List<ScoresInfo>>() {
            @Override
            public void onSuccess(List<ScoresInfo> scoresInfos) {
                mView.showRecyclerScores(scoresInfos);
            }

            @Override
            public void onError(ResponseException e) {
            }
        });
    }

    /**
     * Cancels pending requests, then clears the view reference.
     */
    @Override
    public void onDestroy() {
        mUserNetData.cancelAll();
        mView=null;
    }
}
