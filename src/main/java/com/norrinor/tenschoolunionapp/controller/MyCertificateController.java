/*
 * Fetches the user's certificate through the user network data source, with a progress indicator
 * around the request. The view gets either the CertificateInfo or the error. onDestroy cancels
 * pending requests before releasing the view.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.CertificateInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetCertificateRequest;
import com.norrinor.tenschoolunionapp.contract.MyCertificateContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

public class MyCertificateController implements MyCertificateContract.Controller{

    private MyCertificateContract.View mView;
    private UserNetDataSource mUserNetData;

    public MyCertificateController(MyCertificateContract.View view) {
        this.mView = view;
        mUserNetData = Injection.provideUserNetSource();
    }

    @Override
    public void onDestroy() {
        mUserNetData.cancelAll();
        mView = null;
    }

    @Override
    public void getCertificate(GetCertificateRequest request) {
        // Shown before the request so the screen signals loading until one of the callbacks
        // arrives.
        mView.startProgress();
        mUserNetData.getCertificate(request, new ControllerCallback<CertificateInfo>() {
            @Override
            public void onSuccess(CertificateInfo info) {
                // Stopped before the result is shown, matching the error path, so the indicator
                // never outlives the request.
                mView.stopProgress();
                mView.showGetCertificateSuccess(info);
            }

            @Override
            public void onError(ResponseException e) {
                mView.stopProgress();
                // Network errors reach the view unchanged, after the progress indicator has been
                // stopped.
                mView.showGetCertificateError(e);
            }
        });
    }
}
