/*
 * Asks the current activity for permissions through EasyPermissions, with a rationale text;
 * cb, when given, joins the PermissionCBs that TomatoEnter tells of the outcome.
 */
package com.quavoto.plugins.utils;

import android.app.Activity;

import com.quavoto.plugins.interfaces.PermissionCB;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionUtils {
    public static void requestPermissions(String rationale, int requestCode, String[] perms, PermissionCB cb) {
        if (cb != null) {
            CycleManager.addPermissionCB(cb);
        }
        EasyPermissions.requestPermissions((Activity) AppConfig.getContext(), rationale, requestCode, perms);
    }
}
