/*
 * Application subclass that, at process start, publishes itself and an AppHelper built from its
 * application context through static fields, then passes itself to PlayerHelper.init and
 * StartupHelper.init in that order. Code that reads getApplication or appHelper gets null until
 * onCreate has run.
 */
package com.gartedex.freemusic.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.LinkedList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.AppHelperFactory;
import unnamed.Logger;
import unnamed.PlayerHelper;
import unnamed.StartupHelper;

public class MyApplication extends Application {

    private static final String TAG = MyApplication.class.getSimpleName();
    public static Application application;
    public static AppHelper appHelper;

    public static Application getApplication() {
        return application;
    }

    private static List<Activity> activities = new LinkedList<Activity>();
    private int activityCount = 0;

    //初始化任务
    Runnable initTask = new Runnable() {
        @Override
        public void run() {
            PlayerHelper.init(MyApplication.this);
            StartupHelper.init(MyApplication.this);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the helper calls below so that getApplication already returns this
        // instance while they run.
        application=this;
        Logger.log(TAG, "-------------------------onCreate");
        appHelper = AppHelperFactory.create(this.getApplicationContext());
        PlayerHelper.init(this);
        StartupHelper.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

}
