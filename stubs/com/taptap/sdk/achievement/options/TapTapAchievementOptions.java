/*
 * Stand-in for the TapTap achievement options; the stand-in reads none of them.
 */
package com.taptap.sdk.achievement.options;

public class TapTapAchievementOptions {
    public TapTapAchievementOptions(boolean enable) {
    }
}
