/*
 * Stand-in for the TapTap compliance check; TapTap's service is not rebuilt. startup answers the
 * registered callback on the main thread with 500, the code that lets the user play.
 */
package com.taptap.sdk.compilance;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class TapTapCompliance {
    private static TapTapComplianceCallback callback;

    public static void registerComplianceCallback(TapTapComplianceCallback cb) {
        callback = cb;
    }

    public static void startup(Activity activity, String userIdentifier) {
        final TapTapComplianceCallback cb = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onComplianceResult(500, Collections.<String, Object>emptyMap());
                }
            }
        });
    }
}
