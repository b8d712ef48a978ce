/*
 * Passes a click on to onNoDoubleClick only when more than 1500 ms have gone by since the last
 * click passed on; clicks within that window are dropped.
 */
package com.norrinor.tenschoolunionapp.ui.listener;

import android.view.View;

import java.util.Calendar;

/**
 * 防止按钮多次响应点击事件
 */
public abstract class AvoidMutiClickListener implements View.OnClickListener {

    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 1500;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The test is strictly greater, so a click exactly 1500 ms later is still ignored.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }
    protected abstract void onNoDoubleClick(View v);
}
