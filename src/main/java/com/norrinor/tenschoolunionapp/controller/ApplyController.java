/*
 * Drives the scheme application screen through the scheme network source: signing up, changing a
 * GPA, reading the current application year and checking whether a student may apply. Each call
 * passes its request to the data source with a callback that forwards the result to one View
 * method on success and another on failure. onDestroy drops the view and cancels the source's
 * pending work, so it belongs at the end of the screen's life.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.request.ApplySchemeRequest;
import com.norrinor.tenschoolunionapp.bean.request.ApplyStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.ChangeGPARequest;
import com.norrinor.tenschoolunionapp.contract.ApplyContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.SchemeNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

public class ApplyController implements ApplyContract.Controller {

    private ApplyContract.View mView;

    private SchemeNetDataSource schemeNetDataSource;

    public ApplyController(ApplyContract.View mView) {
        this.mView = mView;
        schemeNetDataSource = Injection.provideSchemeNetSource();
    }

    @Override
    public void onDestroy() {
        // The view is cleared first and pending requests are cancelled after it.
        mView = null;
        schemeNetDataSource.cancelAll();
    }

    @Override
    public void applySchenme(ApplySchemeRequest request) {
        // The view is told only that signing up succeeded; the Integer result is not passed on.
        schemeNetDataSource.signUpScheme(request, new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                mView.showApplySuccess();
            }

            @Override
            public void onError(ResponseException e) {
                mView.showApplyError(e);
            }
        });
    }

    @Override
    public void changeGPA(ChangeGPARequest request) {
        schemeNetDataSource.changeGPA(request, new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                mView.showChangeGPASuccess();
            }

            @Override
            public void onError(ResponseException e) {
                // GPA change failures reuse the apply error method, so the view shows both kinds
                // of failure the same way.
                mView.showApplyError(e);
            }
        });
    }

    @Override
    public void getCurrentApplyYear() {
        schemeNetDataSource.getCurrentApplyYear(new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // The current application year is passed on as the Integer the data source
                // returned.
                mView.showGetCurrentYearSuccess(integer);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetCurrentYearError(e);
            }
        });
    }

    @Override
    public void getStuCanApply(ApplyStatusRequest request) {
        schemeNetDataSource.getStuCanApply(request, new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                mView.showGetStuCanApplySuccess(integer);
            }

            @Override
            public void onError(ResponseException e) {
                // Failures here go to the common network error handler rather than to a method of
                // their own.
                mView.showCommonNetError(e);
            }
        });
    }
}
