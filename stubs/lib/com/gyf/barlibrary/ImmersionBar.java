/*
 * Stand-in for ImmersionBar (com.gyf.barlibrary, not served by any registry): colours the system
 * bars of the window of an activity or of a fragment's activity. Only the setters the app calls
 * are here; init() applies them. With the status bar colour transform off (the only setting the
 * app uses) the status bar keeps the theme's colour.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity mActivity;
    private boolean mStatusBarColorTransformEnable = true;
    private int mNavigationBarColorRes;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColorTransformEnable(boolean enable) {
        mStatusBarColorTransformEnable = enable;
        return this;
    }

    public ImmersionBar navigationBarColor(@ColorRes int colorRes) {
        mNavigationBarColorRes = colorRes;
        return this;
    }

    public void init() {
        if (mActivity == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = mActivity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (mNavigationBarColorRes != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(mActivity, mNavigationBarColorRes));
        }
    }
}
