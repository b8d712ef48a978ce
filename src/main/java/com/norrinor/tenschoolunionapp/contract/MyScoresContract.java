/*
 * Declares a score history fetch that takes no request object; the View receives the scores as a
 * list of ScoresInfo and declares no error callback.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.bean.Info.ScoresInfo;
import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.ui.IView;

import java.util.List;

public interface MyScoresContract {


    interface Controller extends IController {
        //获取历史成绩
        void getScores();
    }

    interface View extends IView {

        //在RecyclerView里显示成绩列表
        void showRecyclerScores(List<ScoresInfo> scoresInfoList);
    }
}
