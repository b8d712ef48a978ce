/*
 * Builds and shows a first-run NewbieGuide overlay for one screen type and tracks, per type,
 * whether it has been shown. Callers chain addView calls, then call show or showWithListener. That
 * call first writes a false flag under a per-type key in a private preferences file, then posts a
 * delayed Runnable that configures the overlay for the type and displays it. The static
 * isNeverShowed reads the same key, so callers can check it before building a manager.
 */
package com.norrinor.tenschoolunionapp.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.utils.ScreenUtil;

/**
 * Desc 新手导航管理类
 */

public class NewbieGuideManager {
    /**
     * Each type both picks the switch branch in show and suffixes the preference key: TAG+0 gives
     * newbie_guide0, TAG+2 gives newbie_guide2.
     */
    public static final int TYPE_SQUARE_FRAGMENT = 0;
    public static final int TYPE_SCHEME_FRAGMENT = 1;
    public static final int TYPE_MY_FRAGMENT = 2;

    private static final String TAG = "newbie_guide";
    private NewbieGuide mNewbieGuide;
    private Activity mActivity;
    private SharedPreferences sp;
    private int mType;

    public NewbieGuideManager(Activity activity,int type) {
        mNewbieGuide = new NewbieGuide(activity);
        // One preferences file named by TAG holds every type's flag, and isNeverShowed opens the
        // same file.
        this.sp = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        this.mActivity = activity;
        this.mType = type;
    }

    /**
     * Returns this so calls chain, for example addView(a, shape).addView(b, shape).show().
     */
    public NewbieGuideManager addView(View view, int shape) {
        mNewbieGuide.addHighLightView(view, shape);
        return this;
    }

    public void show() {
        show(0);
    }

    /**
     * 延时开启引导层
     */
    public void show(int delay) {
            //设置已经展示
        SharedPreferences.Editor edit = sp.edit();
        // The flag is written before the overlay is built, so isNeverShowed returns false from
        // here on even if the delayed display never runs.
        edit.putBoolean(TAG+mType, false);
        edit.apply();

        // new Handler() binds to the calling thread's Looper, so show must be called on a thread
        // that has one, normally the UI thread; delay is in milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // TYPE_MY_FRAGMENT has no case here, so for it no overlay is shown, yet its flag
                // was still set to false above.
                switch (mType){
                    case TYPE_SQUARE_FRAGMENT:
                        // Taps on the mask do not dismiss this guide; the first text gets a
                        // negative dp offset, and the second is placed relative to screen height.
                        mNewbieGuide
                                .setEveryWhereTouchable(false)//设置蒙层点击不消失
                                .addMsgAndKnowTv("<-左右滑动也可以切换界面->",-ScreenUtils
                                        .dpToPx(mActivity,250))
                                .addMessage("点击标签可以切换界面", ScreenUtil.dp2px(mActivity,20),
                                        ScreenUtils.getScreenHeight(mActivity) - ScreenUtil.dp2px(mActivity,100))
                                .show();
                        break;
                    case TYPE_SCHEME_FRAGMENT:
                        // Here any tap on the mask dismisses the guide; one indicator image and
                        // one message are added.
                        mNewbieGuide
                                .setEveryWhereTouchable(true)//点击任意一处蒙层消失
                                .addIndicateImg(R.drawable.right, ScreenUtils
                                        .dpToPx(mActivity,-50), ScreenUtils.dpToPx(mActivity,150))
                                .addMessage("关注后可以在我的关注界面查看相应的培养方案", ScreenUtil.dp2px(mActivity,20),
                                        ScreenUtil.dp2px(mActivity,360))
                                .show();
                        break;
                }
            }
        }, delay);
    }

    public void showWithListener(int delay,NewbieGuide.OnGuideChangedListener listener) {
        // The listener is set before show, so it is already attached when the delayed Runnable
        // displays the guide.
        mNewbieGuide.setOnGuideChangedListener(listener);
        show(delay);
    }

    /**
     * 通过sparedpreferences判断该界面是否是第一次打开
     */
    public static boolean isNeverShowed(Activity activity,int type) {
        // Defaults to true when the key is absent, so a type counts as never shown until show
        // first writes false for it.
        SharedPreferences sp = activity.getSharedPreferences(TAG,Context.MODE_PRIVATE);
        return sp.getBoolean(TAG+type,true);
    }
}
