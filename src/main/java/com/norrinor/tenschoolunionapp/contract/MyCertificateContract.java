/*
 * Declares loading the student's certificate from a GetCertificateRequest, shown as one
 * CertificateInfo or a ResponseException, with startProgress and stopProgress for the refresh
 * indicator.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.CertificateInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetCertificateRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

public interface MyCertificateContract {

    interface Controller extends IController {
        //获取证书信息
        void getCertificate(GetCertificateRequest request);
    }

    interface View extends IView {

        //刷新
        void startProgress();

        void stopProgress();

        //获取证书的显示信息
        void showGetCertificateSuccess(CertificateInfo certificateInfo);

        void showGetCertificateError(ResponseException e);
    }
}
