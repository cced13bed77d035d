/*
 * Sets up process-wide state when the application starts. It keeps the application Context in a
 * static field for helpers that have no Context of their own. It creates and registers the IWXAPI
 * and IWBAPI handles, which are exposed as static fields. It also records the most recently
 * resumed activity in ActivityColletor. Other classes read these statics, so they only hold values
 * after onCreate has run.
 */
package com.drabevio.immortal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.drabevio.immortal.util.ActivityColletor;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class App extends Application {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static Context context;
    public static IWXAPI mWxApi;
    public static IWBAPI mIWBAPI;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that getContext returns non-null for any code triggered later in this
        // process; it stays null until onCreate runs.
        context = getApplicationContext();
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
        mIWBAPI = WBAPIFactory.createWBAPI(this);
        mIWBAPI.registerApp(this, new AuthInfo(this, "YOUR_WB_APP_KEY", "http://www.sina.com", ""));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only resume is tracked, so the collector holds the activity most recently
                // brought to the foreground; none of these callbacks clear it on pause or destroy.
                ActivityColletor.getActivityColletor().setCurrentActivity(activity);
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

    public static Context getContext() {
        return context;
    }
}
