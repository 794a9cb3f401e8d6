/*
 * Stand-in for the TapTap compliance listener: a result code and its details.
 */
package com.taptap.sdk.compilance;

import java.util.Map;

public interface TapTapComplianceCallback {
    void onComplianceResult(int code, Map<String, ?> extras);
}
