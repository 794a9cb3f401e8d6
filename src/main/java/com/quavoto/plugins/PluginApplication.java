/*
 * The app's start: sets up the plug-in before any activity.
 */
package com.quavoto.plugins;

import android.app.Application;

public class PluginApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PluginAPI.initApplication(this);
    }
}
