package com.norrinor.tenschoolunionapp.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

/**
 * Starts a screen in one chain: from(activity).to(Target.class)[.parcelableExtra(p)][.closeSelf()].start().
 */
public class OpenActUtil {

    /**
     * Key of the Parcelable given to parcelableExtra; the started screen reads it under this key.
     */
    public static final String EXTRA_PARCELABLE = "parcelable_extra";

    private final Activity mFrom;
    private final Intent mIntent = new Intent();
    private boolean mCloseSelf;

    private OpenActUtil(Activity from) {
        mFrom = from;
    }

    public static OpenActUtil from(Activity from) {
        return new OpenActUtil(from);
    }

    public OpenActUtil to(Class<?> target) {
        // to() must come before start(); without it the intent has no target.
        mIntent.setClass(mFrom, target);
        return this;
    }

    public OpenActUtil parcelableExtra(Parcelable value) {
        // There is only one extra key, so a second call replaces the first Parcelable.
        mIntent.putExtra(EXTRA_PARCELABLE, value);
        return this;
    }

    /**
     * Finishes the starting screen once the new one is started.
     */
    public OpenActUtil closeSelf() {
        mCloseSelf = true;
        return this;
    }

    public void start() {
        // finish comes after startActivity, so the current screen stays until the new one has been
        // asked for. Calling start twice starts the screen twice.
        mFrom.startActivity(mIntent);
        if (mCloseSelf) {
            mFrom.finish();
        }
    }
}
