/*
 * Stand-in for the AnyThink ad SDK's entry point. No ad network is here: init keeps the app id
 * and key, start logs them, and the ad classes beside it load and play without a network.
 */
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static String appId;
    private static String appKey;

    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    public static void start() {
        Log.i("ATSDK", "start, app " + appId + " key " + appKey);
    }
}
