/*
 * Part of the AnyThink SDK stand-in: what its rewarded video and interstitial share, with no
 * network. load answers on the main thread: loaded, or failed when the placement id is empty.
 * show plays the loaded ad and uses it up; with none loaded the play fails.
 */
package com.anythink.core.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class StandInFullScreenAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private boolean ready;

    protected StandInFullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    onLoadFailed(new AdError("2", "placement id is empty"));
                } else {
                    ready = true;
                    onLoaded();
                }
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        final ATAdInfo info = new ATAdInfo(placementId);
        final boolean played = ready;
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (played) {
                    onPlayed(info);
                } else {
                    onPlayFailed(new AdError("3", "no ad is ready"), info);
                }
            }
        });
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    protected abstract void onPlayed(ATAdInfo info);

    protected abstract void onPlayFailed(AdError error, ATAdInfo info);
}
