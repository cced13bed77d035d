/*
 * Shows a short toast with App's stored Context from any thread. On the main thread it shows at
 * once. Elsewhere it posts the same call through ThreadManager's main Handler, because toasts need
 * a Looper thread.
 */
package com.drabevio.immortal.util;

import android.os.Looper;
import android.widget.Toast;

import com.drabevio.immortal.App;

public class ToastUtil {

    public static void showShort(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            ThreadManager.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
