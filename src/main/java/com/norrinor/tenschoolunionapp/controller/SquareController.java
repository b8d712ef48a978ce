/*
 * Feeds the square news screen. Notices are loaded ten per page from the notice data source from
 * Injection, either fresh, by title or as the next page, and passed to the view. Fresh and title
 * loads reset page to 1 and replace the list; loadMoreData appends rows and advances page. All
 * three loads report failure through the same showError. onDestroy calls cancelAll on the data
 * source and then drops the view.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.SquareNewsInfo;
import com.norrinor.tenschoolunionapp.bean.request.SquareNewsRequest;
import com.norrinor.tenschoolunionapp.contract.SquareContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.NoticeNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.List;

public class SquareController implements SquareContract.Controller {

    private SquareContract.View mView;
    private NoticeNetDataSource mNoticeNetData;

    /**
     * Last page loaded, starting at 1. count is the page size sent with every request.
     */
    private int page = 1;
    private int count = 10;

    public SquareController(SquareContract.View mView) {
        this.mView = mView;
        mNoticeNetData = Injection.provideNoticeNetSource();
    }

    @Override
    public void loadNewData(SquareNewsRequest request) {
        page = 1;
        request.setPage(page).setCount(count);
        mNoticeNetData.getNoticeList(request, new ControllerCallback<List<SquareNewsInfo>>() {
            @Override
            public void onSuccess(List<SquareNewsInfo> response) {
                mView.showNewDataList(response,true);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showError(e);
            }
        });
    }

    @Override
    public void loadMoreData(SquareNewsRequest request) {
        // Asks for the next page, e.g. page 2 after a fresh load. page is raised in onSuccess
        // before the view gets the rows, so a failure leaves it unchanged and the same page is
        // asked for again.
        request.setPage(page + 1).setCount(count);
        mNoticeNetData.getNoticeList(request, new ControllerCallback<List<SquareNewsInfo>>() {
            @Override
            public void onSuccess(List<SquareNewsInfo> response) {
                page++;
                mView.showMoreDataList(response);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showError(e);
            }
        });
    }

    @Override
    public void loadDataByTitle(SquareNewsRequest request){
        // A title search always asks for the first page of ten, and a later loadMoreData goes on
        // from there.
        page = 1;
        request.setPage(page).setCount(count);
        mNoticeNetData.getNoticeList(request, new ControllerCallback<List<SquareNewsInfo>>() {
            @Override
            public void onSuccess(List<SquareNewsInfo> response) {
                mView.showNewDataList(response, true);
            }

            @Override
            public void onError(ResponseException e) {
                mView.showError(e);
            }
        });
    }

    @Override
    public void getBannerData() {

    }

    @Override
    public void onDestroy() {
        mNoticeNetData.cancelAll();
        mView = null;
    }
}
