/*
 * Drives the screen of schemes the user subscribes to. It sends subscribe, unsubscribe and list
 * requests to the scheme data source from Injection, and turns each callback into one call on the
 * view. The list is paged ten rows at a time. page holds the last page that loaded:
 * GetSubscribeScheme resets it to 1, and GetMoreSubscribeScheme moves it on only after a success.
 * onDestroy drops the view and calls cancelAll on the data source.
 */
package com.norrinor.tenschoolunionapp.controller;

import android.util.Log;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.SchemeInfo;
import com.norrinor.tenschoolunionapp.bean.request.CancelSubscribeRequest;
import com.norrinor.tenschoolunionapp.bean.request.GetSubscribeSchemeRequest;
import com.norrinor.tenschoolunionapp.bean.request.SubscribeSchemeRequest;
import com.norrinor.tenschoolunionapp.contract.MySubscribeSchemeContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.SchemeNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.List;

public class MySubscribeController implements MySubscribeSchemeContract.Controller {

    private MySubscribeSchemeContract.View mView;
    private SchemeNetDataSource mSchemeNetData;
    /**
     * Last page that loaded, starting at 1. count is the page size sent with every list request.
     */
    private int page = 1;
    private int count = 10;

    public MySubscribeController(MySubscribeSchemeContract.View mView) {
        this.mView = mView;
        mSchemeNetData = Injection.provideSchemeNetSource();
    }

    @Override
    public void onDestroy() {
        mView = null;
        mSchemeNetData.cancelAll();
    }

    @Override
    public void SubscribeScheme(SubscribeSchemeRequest request) {
        // The Boolean result is not read; reaching onSuccess is what counts as success.
        mSchemeNetData.subscribeScheme(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                mView.showSubscribeSuccess();
            }

            @Override
            public void onError(ResponseException e) {
                mView.showSubscribeError(e);
            }
        });
    }

    @Override
    public void CancelSubscribeScheme(CancelSubscribeRequest request) {
        mSchemeNetData.cancelSubscribeScheme(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                mView.showCancelSubscribeSuccess();
            }

            @Override
            public void onError(ResponseException e) {
                mView.showCancelSubscribeError(e);
            }
        });
    }

    @Override
    public void GetSubscribeScheme(GetSubscribeSchemeRequest request) {
        // This is the refresh path. The progress indicator starts here, and both callbacks stop it
        // and hide the loading view.
        mView.startProgress();
        // Resetting to 1 makes the list start over, so a later GetMoreSubscribeScheme asks for
        // page 2.
        page = 1;
        request.setPage(page).setCount(count);
        mSchemeNetData.getSubscribeSchemeList(request, new ControllerCallback<List<SchemeInfo>>() {
            @Override
            public void onSuccess(List<SchemeInfo> response) {
                mView.stopProgress();
                Log.i("aaa",response.toString());
                mView.hideLoadingView();
                mView.showGetSubscribeSchemeSuccess(response);
            }

            @Override
            public void onError(ResponseException e) {
                mView.stopProgress();
                mView.hideLoadingView();
                mView.showGetSubscribeSchemeError(e);
            }
        });
    }

    @Override
    public void GetMoreSubscribeScheme(GetSubscribeSchemeRequest request) {
        // Asks for the page after the last one loaded, e.g. page 2 after a refresh. page is raised
        // only in onSuccess, so after a failure the next call asks for the same page again.
        int nextPage = page+1;
        request.setPage(nextPage).setCount(count);
        mSchemeNetData.getSubscribeSchemeList(request, new ControllerCallback<List<SchemeInfo>>() {
            @Override
            public void onSuccess(List<SchemeInfo> response) {
                mView.hideLoadingView();
                mView.showGetMoreSubscribeSchemeSuccess(response);
                // Raised after the view has the rows, so page always matches what was shown.
                page++;
            }

            @Override
            public void onError(ResponseException e) {
                mView.hideLoadingView();
                mView.showGetMoreSubscribeSchemeError(e);
            }
        });
    }
}
