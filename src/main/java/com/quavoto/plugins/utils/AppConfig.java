/*
 * Settings that initApplication reads from the config, and the context in front: the current
 * activity once one has started, else the application.
 */
package com.quavoto.plugins.utils;

import android.content.Context;

public class AppConfig {
    private static Context context;

    public static String channelId = "";
    /** 0: banner at the bottom, 1: at the top. */
    public static int bannerIsTop = 0;
    /** Set from the config's "debug" ("1"); LogHelper prints info lines only then. */
    public static boolean isDebugModel = false;

    public static void setContext(Context value) {
        context = value;
    }

    public static Context getContext() {
        return context;
    }
}
