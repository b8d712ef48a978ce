/*
 * Sets up the process-wide services when the application starts and exposes the application, its
 * context and the foreground activity as statics. onCreate stores the instance, then runs logging,
 * preferences, database, push, router and screen-density setup in order, relaxes the StrictMode VM
 * policy on newer platforms, and registers lifecycle callbacks. The callbacks record the most
 * recently resumed activity in a weak reference, which getCurrentActivity and closeCurrentActivity
 * read later.
 */
package com.norrinor.tenschoolunionapp.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;

import java.lang.ref.WeakReference;

public class SchoolUnionApplication extends Application {

    /**
     * Stays 0 until onCreate has read the display metrics.
     */
    public static float screenDensity;

    public static final String DEFAULT_LOG_TAG = "SCHOOLLOG";

    /**
     * Null until onCreate runs; getInstance returns null before that.
     */
    private static SchoolUnionApplication instance;

    private static Context context;

    /**
     * Weak, so a recorded activity can still be garbage collected after it is gone.
     */
    private WeakReference<Activity> sCurrentActivityWeakRef;

    public static SchoolUnionApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because initPrefs and initARouter pass this static instead of this.
        instance = this;

        context = getApplicationContext();

        initLogger();
        //保存用户信息和配置信息
        initPrefs();
        //数据库
        initDB();
        //推送消息
        initJPush();
        //启动路由（用于activity跳转）
        initARouter();
        //获得屏幕密度
        getScreenDensity();

        if (Build.VERSION.SDK_INT >= 24){
            StrictMode.VmPolicy vpl = new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(vpl);
        }

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only resume updates the reference; pause and destroy leave it pointing at the
                // last resumed activity until another one resumes.
                sCurrentActivityWeakRef = new WeakReference<Activity>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * 初始化Logger
     *
     */
    private void initLogger() {
        // Logs under the SCHOOLLOG tag at full level, with two stack frames per entry and no
        // thread info.
        Logger
                .init(DEFAULT_LOG_TAG)
                .methodCount(2)
                .hideThreadInfo()
                .logLevel(LogLevel.FULL)
                .methodOffset(0);
    }

    /**
     * 初始化DB
     *
     */
    private void initDB() {
        // Must run before any DBFlow query; only error-level DBFlow logging is kept.
        FlowManager.init(new FlowConfig.Builder(this).build());
        FlowLog.setMinimumLoggingLevel(FlowLog.Level.E);
    }

    /**
     * 初始化Preferences
     *
     */
    private void initPrefs() {
        UserInfoPrefs.init(instance);
        ConfigInfoPrefs.init(instance);
    }

    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // A stored value of 0 stops push right after it is initialised; any other value leaves
        // push running.
        if (ConfigInfoPrefs.getReceiveMessagePush() == 0){
            JPushInterface.stopPush(this);
        }
    }

    //初始化路由
    private void initARouter(){
        ARouter.init(instance);
    }

    //获得屏幕的像素密度
    private void getScreenDensity() {
        screenDensity = this.getResources().getDisplayMetrics().density;
    }


    public static Context getContext() {
        return context;
    }

    /**
     * Returns null if no activity has resumed yet or if the last one has been collected.
     */
    public Activity getCurrentActivity() {
        if (sCurrentActivityWeakRef != null) {
            return sCurrentActivityWeakRef.get();
        } else {
            return null;
        }
    }

    public void closeCurrentActivity(){
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.finish();
            // Applies the slide-out-right exit animation to the activity just finished.
            currentActivity.overridePendingTransition(-1, android.R.anim.slide_out_right);
        }
    }
}
