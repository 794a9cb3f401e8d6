/*
 * Stand-in for the TapTap compliance options; the stand-in reads none of them.
 */
package com.taptap.sdk.compilance.option;

public class TapTapComplianceOptions {
    public TapTapComplianceOptions(boolean first, boolean second) {
    }
}
