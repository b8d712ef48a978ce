/*
 * Declares the subscribed-scheme list: a first load and a load-more call sharing
 * GetSubscribeSchemeRequest, plus subscribing and cancelling. The View keeps separate callbacks
 * for first and further pages, two indicator pairs (startProgress/stopProgress and
 * showLoadingView/hideLoadingView), and a success and error callback for each subscription change.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.SchemeInfo;
import com.norrinor.tenschoolunionapp.bean.request.CancelSubscribeRequest;
import com.norrinor.tenschoolunionapp.bean.request.GetSubscribeSchemeRequest;
import com.norrinor.tenschoolunionapp.bean.request.SubscribeSchemeRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface MySubscribeSchemeContract {
    /**
     * Method names here start with capitals, as SchemeContract's subscribe methods do, but unlike
     * SchemeContract these subscribe calls take no list position.
     */
    interface Controller extends IController {
        //1.首次获取方案列表
        void GetSubscribeScheme(GetSubscribeSchemeRequest request);

        //2.获取更多方案
        void GetMoreSubscribeScheme(GetSubscribeSchemeRequest request);

        //3.取消订阅方案
        void CancelSubscribeScheme(CancelSubscribeRequest request);

        //4.订阅方案
        void SubscribeScheme(SubscribeSchemeRequest request);
    }

    interface View extends IView {

        void startProgress();

        void stopProgress();


        /**
         * Receives the first page; further pages arrive through showGetMoreSubscribeSchemeSuccess.
         */
        void showGetSubscribeSchemeSuccess(List<SchemeInfo> schemeInfos);

        void showGetSubscribeSchemeError(ResponseException e);


        void showLoadingView();

        void hideLoadingView();

        void showGetMoreSubscribeSchemeSuccess(List<SchemeInfo> schemeInfos);

        void showGetMoreSubscribeSchemeError(ResponseException e);


        void showCancelSubscribeSuccess();

        void showCancelSubscribeError(ResponseException e);


        void showSubscribeSuccess();

        void showSubscribeError(ResponseException e);
    }
}
