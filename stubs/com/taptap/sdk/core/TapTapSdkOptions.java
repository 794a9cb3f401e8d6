/*
 * Stand-in for the TapTap SDK's options; of them, the stand-in uses the client id alone.
 */
package com.taptap.sdk.core;

import org.json.JSONObject;

public class TapTapSdkOptions {
    final String clientId;

    public TapTapSdkOptions(String clientId, String clientToken, int region, String channel, String gameVersion,
                            boolean autoEvents, boolean overrideParameters, JSONObject properties,
                            String oaidCert, boolean enableLog, TapTapLanguage language) {
        this.clientId = clientId;
    }
}
