/*
 * Lazily creates one Handler bound to the main Looper, so any thread can post work to the UI
 * thread; synchronized so concurrent first calls share one Handler.
 */
package com.drabevio.immortal.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {
    private static Handler mainHandler;

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
