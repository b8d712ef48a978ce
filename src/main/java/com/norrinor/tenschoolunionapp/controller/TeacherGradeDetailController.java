/*
 * Backs a teacher's whole-class grade screen: it loads each student's score, saves the scoring
 * ratio, saves scores and commits scores, each through one call on the user network data source.
 * The three write operations share one pattern: the success Integer and, on failure, the
 * ResponseException code go to the same view result method, so the view sees one number per
 * action. Loading differs: success goes to showSuccess, but an error is only logged and no view
 * method is called. onDestroy cancels data-source work and clears the view.
 */
package com.norrinor.tenschoolunionapp.controller;

import android.util.Log;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.TeacherGradeDetailInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetWholeClassScoreRequest;
import com.norrinor.tenschoolunionapp.bean.request.TeacherSaveRatioRequest;
import com.norrinor.tenschoolunionapp.bean.request.TeacherSaveScoresRequest;
import com.norrinor.tenschoolunionapp.contract.TeacherGradeDetailContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.List;

public class TeacherGradeDetailController implements TeacherGradeDetailContract.Controller {
    private TeacherGradeDetailContract.View mView;
    private UserNetDataSource mUserNetData;
    public TeacherGradeDetailController(TeacherGradeDetailContract.View view){
        mView = view;
        mUserNetData = Injection.provideUserNetSource();
    }

    @Override
    public void onDestroy() {
        mUserNetData.cancelAll();
        mView = null;
    }

    @Override
    public void getWholeClassScore(GetWholeClassScoreRequest request) {
        mUserNetData.getWholeClassStudentScore(request, new ControllerCallback<List<TeacherGradeDetailInfo>>() {
            @Override
            public void onSuccess(List<TeacherGradeDetailInfo> info) {
                mView.showSuccess(info);
            }

            @Override
            public void onError(ResponseException e) {
                // Nothing reaches the view here, so a failed load leaves the screen with neither a
                // success nor an error call.
                Log.e("TeacherGradeDetail","error");
            }
        });
    }

    @Override
    public void saveRatio(TeacherSaveRatioRequest request) {
        mUserNetData.teacherSaveRatio(request, new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                mView.showSaveRatioResult(integer);
            }

            // Failure reuses showSaveRatioResult with the exception's code, so the error code and
            // the success value share one channel.
            @Override
            public void onError(ResponseException e) {
                mView.showSaveRatioResult(e.getCode());
            }
        });
    }

    @Override
    public void saveScores(TeacherSaveScoresRequest request) {
        mUserNetData.teacherSaveScores(request, new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                mView.showSaveScoresResult(integer);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showSaveScoresResult(e.getCode());
            }
        });
    }

    /**
     * Takes the same TeacherSaveScoresRequest type as saveScores but calls teacherCommitScores, so
     * one request can be either saved or committed.
     */
    @Override
    public void commitScores(TeacherSaveScoresRequest request) {
        mUserNetData.teacherCommitScores(request, new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                mView.showCommitScoresResult(integer);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showCommitScoresResult(e.getCode());
            }
        });
    }
}
