/*
 * Told by TomatoEnter which permissions of a request were granted and which denied.
 */
package com.quavoto.plugins.interfaces;

import java.util.List;

public interface PermissionCB {
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
