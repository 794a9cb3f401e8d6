/*
 * Runs work on the main thread: posted at once, or after a delay in seconds.
 */
package com.quavoto.plugins.utils;

import android.os.Handler;
import android.os.Looper;

import com.quavoto.plugins.callbacks.BooleanResultCB;

public class GlobalHandler {
    private static GlobalHandler instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized GlobalHandler getInstance() {
        if (instance == null) {
            instance = new GlobalHandler();
        }
        return instance;
    }

    public void executeOnMainThread(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Answers cb with true on the main thread once the seconds have passed.
     */
    public void waitForSeconds(int seconds, final BooleanResultCB cb) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cb.OnResult(true);
            }
        }, seconds * 1000L);
    }
}
