/*
 * Covers a teacher's whole-class score sheet: the Controller loads the class scores, saves scores,
 * saves a ratio and commits scores, and the View gets the loaded list or an int result for each
 * write.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.TeacherGradeDetailInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetWholeClassScoreRequest;
import com.norrinor.tenschoolunionapp.bean.request.TeacherSaveRatioRequest;
import com.norrinor.tenschoolunionapp.bean.request.TeacherSaveScoresRequest;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface TeacherGradeDetailContract {
    interface Controller extends IController {
        void getWholeClassScore(GetWholeClassScoreRequest request);
        void saveScores(TeacherSaveScoresRequest request);
        void saveRatio(TeacherSaveRatioRequest request);
        /**
         * Takes the same TeacherSaveScoresRequest as saveScores; its outcome is reported
         * separately through showCommitScoresResult.
         */
        void commitScores(TeacherSaveScoresRequest request);
    }

    interface View extends IView {
        void showSuccess(List<TeacherGradeDetailInfo> list);
        void showSaveScoresResult(int result);
        void showSaveRatioResult(int result);
        void showCommitScoresResult(int result);

    }
}
