/*
 * Eagerly created singleton holding one Activity reference. App sets it on every resume, and
 * WXEntryActivity reads it when created. Nothing shown clears it, so it keeps the last resumed
 * activity even after that activity is destroyed.
 */
package com.drabevio.immortal.util;

import android.app.Activity;

public class ActivityColletor {
    private static final ActivityColletor instance = new ActivityColletor();
    private Activity currentActivity;

    public static ActivityColletor getActivityColletor() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
