/*
 * Backs the scheme list screen. It loads schemes page by page and searches them by name. It also
 * fetches the subject list, the apply status and the current apply year, and subscribes or
 * unsubscribes the scheme at a given row. All calls go to the scheme data source from Injection,
 * and each outcome becomes one view call; list callbacks hide the loading view first. page holds
 * the last page loaded: loadNewData resets it, loadMoreData moves it on after a success, and
 * reloadData fetches everything shown so far in one request without changing it.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.SchemeInfo;
import com.norrinor.tenschoolunionapp.bean.Info.SubjectInfo;
import com.norrinor.tenschoolunionapp.bean.request.CancelSubscribeRequest;
import com.norrinor.tenschoolunionapp.bean.request.SchemeListRequest;
import com.norrinor.tenschoolunionapp.bean.request.SearchSchemeRequest;
import com.norrinor.tenschoolunionapp.bean.request.SubscribeSchemeRequest;
import com.norrinor.tenschoolunionapp.contract.SchemeContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.SchemeNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.List;

public class SchemeController implements SchemeContract.Controller {

    private SchemeContract.View mView;
    private SchemeNetDataSource mSchemeNetData;

    /**
     * Number of pages currently shown, starting at 1. Together with count, the page size of 10, it
     * decides what loadMoreData and reloadData ask for.
     */
    private int page = 1;
    private int count = 10;

    public SchemeController(SchemeContract.View mView) {
        this.mView = mView;
        mSchemeNetData = Injection.provideSchemeNetSource();
    }

    @Override
    public void onDestroy() {
        mSchemeNetData.cancelAll();
        mView = null;
    }

    @Override
    public void loadNewData(SchemeListRequest request) {
        page = 1;
        request.setPage(page).setCount(count);
        mSchemeNetData.getSchemeList(request, new ControllerCallback<List<SchemeInfo>>() {
            @Override
            public void onSuccess(List<SchemeInfo> response) {
                mView.hideLoadingView();
                // true is passed with every fresh list in this class, here and in reloadData and
                // getSchemeByName; what it means is up to the view.
                mView.showNewDataList(response,true);
            }

            @Override
            public void onError(ResponseException e) {
                mView.hideLoadingView();
                mView.showNewError(e);
            }
        });
    }

    @Override
    public void reloadData(SchemeListRequest request) {
        // Fetches all loaded rows again in one request. After three pages, page is 3, so this asks
        // for page 1 with count 30. page is left unchanged, so a later loadMoreData still asks for
        // page 4.
        request.setPage(1).setCount(page * count);
        mSchemeNetData.getSchemeList(request, new ControllerCallback<List<SchemeInfo>>() {
            @Override
            public void onSuccess(List<SchemeInfo> response) {
                mView.hideLoadingView();
                mView.showNewDataList(response,true);
            }

            @Override
            public void onError(ResponseException e) {
                mView.hideLoadingView();
                mView.showNewError(e);
            }
        });
    }

    @Override
    public void loadMoreData(SchemeListRequest request) {
        // Asks for the page after the last one loaded. page is raised only in onSuccess, after the
        // view has the rows, so a failed load-more retries the same page.
        request.setPage(page + 1).setCount(count);
        mSchemeNetData.getSchemeList(request, new ControllerCallback<List<SchemeInfo>>() {
            @Override
            public void onSuccess(List<SchemeInfo> response) {
                mView.hideLoadingView();
                mView.showMoreDataList(response);
                page++;
            }

            @Override
            public void onError(ResponseException e) {
                mView.hideLoadingView();
                mView.showMoreError(e);
            }
        });
    }

    @Override
    public void getSchemeByName(SearchSchemeRequest request) {
        // Search results replace the list like a refresh, but page and count are not set here; the
        // request is sent as the caller built it.
        mSchemeNetData.getSearchScheme(request, new ControllerCallback<List<SchemeInfo>>() {
            @Override
            public void onSuccess(List<SchemeInfo> response) {
                mView.hideLoadingView();
                mView.showNewDataList(response,true);
            }

            @Override
            public void onError(ResponseException e) {
                mView.hideLoadingView();
                mView.showNewError(e);
            }
        });
    }

    @Override
    public void getSubjectList() {
        mSchemeNetData.getSubjectList(new ControllerCallback<List<SubjectInfo>>() {
            @Override
            public void onSuccess(List<SubjectInfo> response) {
                mView.showGetSubjectSuccess(response);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetSubjectError(e);
            }
        });
    }

    @Override
    public void SubscribeScheme(SubscribeSchemeRequest request, final int position) {
        // position is passed through unchanged so the view knows which row to update. It is final
        // so the anonymous callback can capture it.
        mSchemeNetData.subscribeScheme(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                mView.showSubscribeSuccess(position);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showSubscribeError(e);
            }
        });
    }

    @Override
    public void CancelSubscribeScheme(CancelSubscribeRequest request, final int position) {
        // Same as subscribing: the row position comes back only on success, and errors carry no
        // position.
        mSchemeNetData.cancelSubscribeScheme(request, new ControllerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                mView.showCancelSubscribeSuccess(position);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showCancelSubscribeError(e);
            }
        });
    }

    @Override
    public void getCanApplyStatus() {
        // The Integer status is passed to the view without interpretation, as is the year in
        // getCurrentApplyYear.
        mSchemeNetData.getCanApplyStatus(new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                mView.showCanApplySuccess(response);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showCanApplyError(e);
            }
        });
    }

    @Override
    public void getCurrentApplyYear() {
        mSchemeNetData.getCurrentApplyYear(new ControllerCallback<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                mView.showGetCurrentYearSuccess(response);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showGetCurrentYearError(e);
            }
        });
    }
}
