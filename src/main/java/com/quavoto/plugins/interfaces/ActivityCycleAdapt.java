/*
 * ActivityCycle that ignores every event, so a listener overrides only what it needs; it
 * consumes no key.
 */
package com.quavoto.plugins.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

/**
 * Every method is empty and onActivityKeyDown answers false, so a subclass registered through
 * CycleManager.addActivityCycle overrides only the events it handles.
 */
public class ActivityCycleAdapt implements ActivityCycle {
    /**
     * Called with a Context, not an Activity, unlike every other event here.
     */
    public void onActivityCreate(Context context) {
    }

    public void onActivityStart(Activity activity) {
    }

    public void onActivityRestart(Activity activity) {
    }

    public void onActivityResume(Activity activity) {
    }

    public void onActivityPause(Activity activity) {
    }

    public void onActivityStop(Activity activity) {
    }

    public void onActivityDestroy(Activity activity) {
    }

    public void onActivityNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityRes(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onActivityRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    /**
     * False reports the key as not consumed; an override returns true only for a key it handled
     * itself.
     */
    public boolean onActivityKeyDown(Activity activity, int keyCode, KeyEvent event) {
        return false;
    }
}
