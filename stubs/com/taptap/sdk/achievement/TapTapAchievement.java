/*
 * Stand-in for TapTap achievements; TapTap's service and its achievement page are not rebuilt.
 * The steps of each achievement are counted in memory; unlock and increment report the new state
 * to the registered callback.
 */
package com.taptap.sdk.achievement;

import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TapTapAchievement {
    private static TapAchievementCallback callback;
    private static final Map<String, Integer> steps = new HashMap<>();
    private static final Set<String> unlocked = new HashSet<>();

    public static void registerCallback(TapAchievementCallback cb) {
        callback = cb;
    }

    public static void showAchievements() {
        Log.i("TapTapAchievement", "achievements: steps " + steps + ", unlocked " + unlocked);
    }

    public static void unlock(String id) {
        unlocked.add(id);
        report(id);
    }

    public static void increment(String id, int count) {
        steps.put(id, steps.getOrDefault(id, 0) + count);
        report(id);
    }

    private static void report(String id) {
        if (callback != null) {
            callback.onAchievementSuccess(0, new TapTapAchievementResult(id, steps.getOrDefault(id, 0), unlocked.contains(id)));
        }
    }
}
