/*
 * Listener for the game activity's events; TomatoEnter hands each one to every ActivityCycle in
 * CycleManager. onActivityKeyDown returns true when it consumed the key.
 */
package com.quavoto.plugins.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

public interface ActivityCycle {
    void onActivityCreate(Context context);

    void onActivityStart(Activity activity);

    void onActivityRestart(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityStop(Activity activity);

    void onActivityDestroy(Activity activity);

    void onActivityNewIntent(Activity activity, Intent intent);

    void onActivityRes(Activity activity, int requestCode, int resultCode, Intent data);

    void onActivityRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onActivityConfigurationChanged(Activity activity, Configuration newConfig);

    boolean onActivityKeyDown(Activity activity, int keyCode, KeyEvent event);
}
