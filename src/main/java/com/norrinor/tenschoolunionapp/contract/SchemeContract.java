/*
 * Declares the scheme browsing screen: loading, refreshing and paging scheme lists, loading
 * subjects, searching by name, subscribing and cancelling, and reading the current application
 * year and whether applying is allowed. The subscription calls take a list position that their
 * success callbacks receive back, while their error callbacks carry only the ResponseException.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.SchemeInfo;
import com.norrinor.tenschoolunionapp.bean.Info.SubjectInfo;
import com.norrinor.tenschoolunionapp.bean.request.CancelSubscribeRequest;
import com.norrinor.tenschoolunionapp.bean.request.SchemeListRequest;
import com.norrinor.tenschoolunionapp.bean.request.SearchSchemeRequest;
import com.norrinor.tenschoolunionapp.bean.request.SubscribeSchemeRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface SchemeContract {

    /**
     * loadNewData, reloadData and loadMoreData all take SchemeListRequest; the View splits results
     * into showNewDataList, which carries an isPullToRefresh flag, and showMoreDataList.
     */
    interface Controller extends IController {
        //首次上拉获取方案信息
        void loadNewData(SchemeListRequest request);

        //更新方案信息
        void reloadData(SchemeListRequest request);

        //首次下拉拉更多方案信息
        void loadMoreData(SchemeListRequest request);

        //植入获取方案类别的方法
        void getSubjectList();

        //植入通过名字得到方案的方法
        void getSchemeByName(SearchSchemeRequest request);

        //订阅方案
        void SubscribeScheme(SubscribeSchemeRequest request, int position);

        //取消订阅方案
        void CancelSubscribeScheme(CancelSubscribeRequest request, int position);

        //获取当前申请的方案年级
        void getCurrentApplyYear();

        //判断当前能否进行方案申请
        void getCanApplyStatus();

    }

    /**
     * getCurrentApplyYear and getCanApplyStatus take no arguments, and their answers arrive as
     * plain ints on showGetCurrentYearSuccess and showCanApplySuccess.
     */
    interface View extends IView {

        //显示方案信息
        void showNewDataList(List<SchemeInfo> schemeInfoList, boolean isPullToRefresh);

        //显示新的方案信息加载报错
        void showNewError(ResponseException e);

        void showLoadingView();

        void hideLoadingView();

        //显示更多方案信息
        void showMoreDataList(List<SchemeInfo> schemeInfoList);

        //显示更多方案信息加载报错
        void showMoreError(ResponseException e);

        //显示方案类别
        void showGetSubjectSuccess(List<SubjectInfo> subjectInfoList);

        //显示方案类别加载报错
        void showGetSubjectError(ResponseException e);


        //显示订阅方案成功
        void showSubscribeSuccess(int position);

        void showSubscribeError(ResponseException e);

        //显示取消订阅方案成功
        void showCancelSubscribeSuccess(int position);

        void showCancelSubscribeError(ResponseException e);

        //提供年级的得到
        void showGetCurrentYearSuccess(int currentYear);

        void showGetCurrentYearError(ResponseException e);

        //提供申请方案可能性的判断
        void showCanApplySuccess(int status);

        /**
         * The can-apply error has its own callback here, while ApplyContract routes its can-apply
         * errors through showCommonNetError.
         */
        void showCanApplyError(ResponseException e);
    }
}
