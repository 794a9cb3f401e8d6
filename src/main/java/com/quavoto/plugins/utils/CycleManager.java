/*
 * The listeners that TomatoEnter tells of its events (ActivityCycle) and of permission results
 * (PermissionCB), in the order they were added.
 */
package com.quavoto.plugins.utils;

import com.quavoto.plugins.interfaces.ActivityCycle;
import com.quavoto.plugins.interfaces.PermissionCB;

import java.util.ArrayList;
import java.util.List;

public class CycleManager {
    private static final List<ActivityCycle> activityCycles = new ArrayList<>();
    private static final List<PermissionCB> permissionCBs = new ArrayList<>();

    public static void addActivityCycle(ActivityCycle cycle) {
        activityCycles.add(cycle);
    }

    public static List<ActivityCycle> getActivityCycles() {
        return activityCycles;
    }

    public static void addPermissionCB(PermissionCB cb) {
        permissionCBs.add(cb);
    }

    public static List<PermissionCB> getPermissionCBs() {
        return permissionCBs;
    }
}
