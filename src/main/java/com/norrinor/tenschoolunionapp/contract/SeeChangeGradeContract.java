/*
 * Declares the paired roles for viewing grade-change records: the Controller issues one
 * SeeChangeGradeRequest and its View is told back with either a list of SeeChangeGradeInfo or a
 * ResponseException.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.SeeChangeGradeInfo;
import com.norrinor.tenschoolunionapp.bean.request.SeeChangeGradeRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface SeeChangeGradeContract {
    interface Controller extends IController {
        /**
         * Returns nothing; the answer arrives later through one of the two View methods below.
         */
        void GetSeeChangeGrade(SeeChangeGradeRequest request);
    }

    interface View extends IView {
        void showGetSeeGradeChangeError(ResponseException e);
        void showGetSeeGradeChangeSuccess(List<SeeChangeGradeInfo> list);
    }
}
