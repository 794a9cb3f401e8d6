/*
 * Stand-in for an achievement's state after a change: its steps and whether it is unlocked.
 */
package com.taptap.sdk.achievement;

public class TapTapAchievementResult {
    public final String achievementId;
    public final int steps;
    public final boolean unlocked;

    TapTapAchievementResult(String achievementId, int steps, boolean unlocked) {
        this.achievementId = achievementId;
        this.steps = steps;
        this.unlocked = unlocked;
    }
}
