/*
 * Stand-in for the TapTap SDK's entry point. TapTap's servers are not here: init keeps the
 * application context and the client id, which the stand-in login reads.
 */
package com.taptap.sdk.core;

import android.content.Context;

public class TapTapSdk {
    private static Context context;
    private static String clientId = "";

    public static void init(Context ctx, TapTapSdkOptions options, Object... moduleOptions) {
        context = ctx.getApplicationContext();
        clientId = options.clientId == null ? "" : options.clientId;
    }

    public static Context getContext() {
        return context;
    }

    public static String getClientId() {
        return clientId;
    }
}
