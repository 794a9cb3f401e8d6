/*
 * Stand-in for the TapTap SDK's language choice.
 */
package com.taptap.sdk.core;

public enum TapTapLanguage {
    AUTO
}
