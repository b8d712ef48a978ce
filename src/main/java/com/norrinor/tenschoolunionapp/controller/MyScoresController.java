package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.contract.MyScoresContract;

/**
 * getScores has an empty body; only the view reference is kept.
 */
public class MyScoresController implements MyScoresContract.Controller{

    private MyScoresContract.View mView;

    public MyScoresController(MyScoresContract.View view) {
        mView=view;
    }

    @Override
    public void getScores() {

    }

    /**
     * Clears the view reference; this controller holds nothing else.
     */
    @Override
    public void onDestroy() {
        mView=null;
    }
}
