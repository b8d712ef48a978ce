package com.norrinor.tenschoolunionapp.utils;

import android.os.Handler;
import android.os.Looper;

import com.dd.processbutton.ProcessButton;

/**
 * Runs the progress of a process button while a request is out: start moves it towards 99,
 * endProgress puts the button back to its normal state and tells the listener.
 */
public class ProgressGenerator {

    public interface OnCompleteListener {
        void onComplete();
    }

    private static final int STEP_MS = 150;

    private final OnCompleteListener mListener;
    /**
     * On the main looper, so every step runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ProcessButton mButton;
    private int mProgress;

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            // Each step moves an eighth of the remaining way plus 1, so integer division never
            // stalls it: 1 → 14 → 25 → 35 …, then 1 per step, reaching 99 after 23 steps (about
            // 3.5 s at 150 ms).
            mProgress = Math.min(99, mProgress + (99 - mProgress) / 8 + 1);
            mButton.setProgress(mProgress);
            // Stops at 99, never 100; after that only endProgress changes the button.
            if (mProgress < 99) {
                mHandler.postDelayed(this, STEP_MS);
            }
        }
    };

    public ProgressGenerator(OnCompleteListener listener) {
        mListener = listener;
    }

    public void start(ProcessButton button) {
        // A repeated start restarts from 1 instead of running a second step chain alongside the
        // first.
        mHandler.removeCallbacks(mStep);
        mButton = button;
        mProgress = 1;
        button.setProgress(mProgress);
        mHandler.postDelayed(mStep, STEP_MS);
    }

    public void endProgress() {
        mHandler.removeCallbacks(mStep);
        if (mButton != null) {
            mButton.setProgress(0);
            mButton = null;
        }
        // Called even when start never ran.
        mListener.onComplete();
    }
}
