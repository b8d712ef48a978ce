/*
 * Fetches the latest app version code from the settings network source and hands the number, or
 * the failure, to the about screen's view.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.request.VersionCodeRequest;
import com.norrinor.tenschoolunionapp.contract.AboutAppContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.SettingNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

public class AboutAppController implements AboutAppContract.Controller {
    private AboutAppContract.View mView;
    /**
     * Obtained from Injection in the constructor, so the controller uses whatever settings source
     * Injection provides.
     */
    private SettingNetDataSource dataSource;
    public AboutAppController(AboutAppContract.View view){
        mView = view;
        dataSource = Injection.provideSettingNetSource();
    }

    @Override
    public void getLatestVersionCode(VersionCodeRequest request) {
        // The Integer from the data source is forwarded to the view unchanged.
        dataSource.getLatestVersionCode(request, new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                mView.showGetVerCodeSuccess(integer);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetVerCodeError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests, then drops the view reference so the controller no longer
        // holds the screen.
        dataSource.cancelAll();
        mView = null;
    }
}
