/*
 * Defines the roles for the square news feed: the Controller loads a fresh page, a further page or
 * a title-filtered list from a SquareNewsRequest, and the View renders each list or a
 * ResponseException.
 */
package com.norrinor.tenschoolunionapp.contract;

import android.content.Context;

import com.norrinor.tenschoolunionapp.bean.Info.SquareNewsInfo;
import com.norrinor.tenschoolunionapp.bean.request.SquareNewsRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface SquareContract {
    interface Controller extends IController {
        void loadNewData(SquareNewsRequest request);
        void loadMoreData(SquareNewsRequest request);
        void loadDataByTitle(SquareNewsRequest request);

        void getBannerData();

    }

    interface View extends IView {
        Context getContext();
        void showNewDataList(List<SquareNewsInfo> list,boolean isNew);
        void showMoreDataList(List<SquareNewsInfo> list);
        /**
         * One error method serves every load call, so from it alone the view cannot tell which
         * request failed.
         */
        void showError(ResponseException e);
    }


}
