/*
 * Shows the application terms from a bundled HTML asset and keeps the agree option inactive during
 * a ten-second countdown. A Timer task posts one message per second to a main-thread Handler. The
 * handler lowers watchTime and updates the agree text; when the count reaches zero it enables the
 * option and cancels the timer. Agreeing records the choice in ConfigInfoPrefs and opens
 * ApplyActivity with the same scheme extras, while every other exit just finishes.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.utils.IOUtil;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ApplyShouldKnowActivity extends BaseActivity {
    @BindView(R.id.apply_should_know_back_btn_iv)
    ImageView applyShouldKnowBackBtnIv;
    @BindView(R.id.app_should_know_top_RL)
    RelativeLayout appShouldKnowTopRL;
    @BindView(R.id.apply_should_know_wv)
    WebView applyShouldKnowWv;
    @BindView(R.id.not_agree_tv)
    TextView notAgreeTv;
    @BindView(R.id.agree_tv)
    TextView agreeTv;

    // 同意阅读等待时间
    private int watchTime = 0;
    /**
     * A cancelled Timer cannot be scheduled again, so this single timer is scheduled only once, in
     * init.
     */
    private final Timer timer = new Timer();
    /**
     * The task runs on the timer's own thread, so it only sends a message and leaves all view
     * changes to the handler.
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The count is lowered before the test. Starting from 10, the first tick after one
            // second shows (9), and the tenth tick reaches 0 and enables agreeing.
            if(--watchTime > 0) {
                agreeTv.setTextColor(Color.rgb(158, 158, 158));
                agreeTv.setText("我同意上述条款("+watchTime+")");
                agreeTv.setClickable(false);
            } else {
                agreeTv.setTextColor(Color.rgb(0, 0, 0));
                agreeTv.setText("我同意上述条款");
                agreeTv.setClickable(true);
                timer.cancel();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_should_know;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // Must match the (10) written into the label below, since the handler counts down from
        // this value.
        watchTime = 10;
        String result = null;
        try {
            result = IOUtil.toString(getAssets().open("apply_should_know.html"));
        } catch (IOException e) {
            // On a read failure the error is only logged and result stays null.
            Logger.e(e, e.getMessage());
        }
        applyShouldKnowWv.loadDataWithBaseURL("", result, "text/html", "utf-8", null);
        agreeTv.setTextColor(Color.rgb(158, 158, 158));
        agreeTv.setText("我同意上述条款(10)");
        agreeTv.setClickable(false);
        timer.schedule(task, 1000, 1000);
    }


    @OnClick(R.id.apply_should_know_back_btn_iv)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.apply_should_know_back_txt)
    public void onBackTextClicked() {
        finish();
    }

    @OnClick(R.id.not_agree_tv)
    public void onNotAgreeClicked() {
        finish();
    }

    @OnClick(R.id.agree_tv)
    public void onAgreeClicked() {
        ConfigInfoPrefs.setAgreeApplyShouldKnow(true);
        Intent intent = new Intent(this, ApplyActivity.class);
        // Forwards the three extras unchanged, using 0 for missing ids. Finishing afterwards keeps
        // this screen off the back stack.
        intent.putExtra("schemeID", getIntent().getIntExtra("schemeID",0));
        intent.putExtra("schemeSchool", getIntent().getIntExtra("schemeSchool",0));
        intent.putExtra("schemeMajor", getIntent().getStringExtra("schemeMajor"));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks once the activity is gone, in case the countdown had not yet finished.
        timer.cancel();
    }
}
