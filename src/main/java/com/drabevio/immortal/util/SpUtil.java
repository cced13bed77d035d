/*
 * Reads and writes the app's private preferences file named config. Every value is stored as a
 * String through String.valueOf, so a null becomes "null" and numbers must be parsed back. getData
 * also returns a String, with the default stringified the same way.
 */
package com.drabevio.immortal.util;

import android.content.Context;

public class SpUtil {
    private static final String FILE_NAME = "config";

    public static void saveData(Context context, String key, Object value) {
        // apply updates memory at once and writes to disk in the background.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object getData(Context context, String key, Object defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, String.valueOf(defaultValue));
    }
}
