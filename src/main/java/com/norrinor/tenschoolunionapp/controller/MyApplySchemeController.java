/*
 * Loads the student's applied schemes for a list screen through the scheme network data source. A
 * progress indicator is shown around the request. Paging is fixed before sending, and onDestroy
 * cancels pending requests and then releases the view.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.ApplySchemeInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetApplySchemeRequest;
import com.norrinor.tenschoolunionapp.contract.MyApplySchemeContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.SchemeNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.List;

public class MyApplySchemeController implements MyApplySchemeContract.Controller{

    private MyApplySchemeContract.View mView;
    private SchemeNetDataSource mSchemeNetData;

    public MyApplySchemeController(MyApplySchemeContract.View view) {
        this.mView = view;
        mSchemeNetData = Injection.provideSchemeNetSource();
    }

    @Override
    public void onDestroy() {
        mSchemeNetData.cancelAll();
        mView = null;
    }

    @Override
    public void getApplySchemeList(GetApplySchemeRequest request) {
        // Started before the request is sent, and stopped in both callbacks so that a failure does
        // not leave the indicator running.
        mView.startProgress();//开启加载进度条
        // Overwrites whatever paging the caller set on its own request object: it always asks for
        // page 1 with up to 100 entries, so anything past that is never requested.
        request.setPage(1).setCount(100);
        mSchemeNetData.getApplySchemeList(request, new ControllerCallback<List<ApplySchemeInfo>>() {
            @Override
            public void onSuccess(List<ApplySchemeInfo> applySchemeInfos) {
                mView.stopProgress();//关闭加载进度条
                mView.showApplySchemeList(applySchemeInfos);
            }

            @Override
            public void onError(ResponseException e) {
                // stopProgress comes before showError, so the error is shown with the indicator
                // already gone.
                mView.stopProgress();//关闭加载进度条
                mView.showError(e);
            }
        });
    }
}
