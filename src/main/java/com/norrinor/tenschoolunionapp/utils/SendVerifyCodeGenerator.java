package com.norrinor.tenschoolunionapp.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * The countdown on a "get code" button after a code was sent: the button shows the seconds left
 * until a new code may be asked for. When the time is up, or endProgress is called, the listener
 * hears onSendComplete and puts the button back.
 */
public class SendVerifyCodeGenerator {

    public interface OnCompleteListener {
        void onSendComplete();
    }

    private static final int SECONDS = 60;

    private final OnCompleteListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TextView mButton;
    private int mSecondsLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The first tick comes 1 s after start. The text runs 60, 59 … 1, and the listener
            // hears at 60 s.
            mSecondsLeft--;
            if (mSecondsLeft <= 0) {
                // endProgress leaves the text as it is; the listener puts the button back.
                endProgress();
            } else {
                mButton.setText(mSecondsLeft + "秒后重新获取");
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public SendVerifyCodeGenerator(OnCompleteListener listener) {
        mListener = listener;
    }

    public void start(TextView button) {
        // A second start restarts at 60 instead of running two countdowns.
        mHandler.removeCallbacks(mTick);
        mButton = button;
        mSecondsLeft = SECONDS;
        button.setText(mSecondsLeft + "秒后重新获取");
        mHandler.postDelayed(mTick, 1000);
    }

    public void endProgress() {
        mHandler.removeCallbacks(mTick);
        // Every call notifies the listener, also when no countdown ran.
        mButton = null;
        mListener.onSendComplete();
    }
}
