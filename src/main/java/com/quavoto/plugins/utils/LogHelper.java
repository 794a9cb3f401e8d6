/*
 * The plug-in's log: errors always, info lines only in debug mode.
 */
package com.quavoto.plugins.utils;

import android.util.Log;

public class LogHelper {
    private static final String TAG = "PluginAPI";

    public static void printI(String message) {
        if (AppConfig.isDebugModel) {
            Log.i(TAG, message);
        }
    }

    public static void printE(String message) {
        Log.e(TAG, message);
    }
}
