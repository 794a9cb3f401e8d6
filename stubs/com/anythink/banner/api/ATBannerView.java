/*
 * Stand-in for the AnyThink SDK's banner view, with no network: a plain dark bar with the word
 * "AD" takes the place of the ad. loadAd answers on the main thread: loaded, or failed when the
 * placement id is empty. A loaded banner reports itself shown when it is made visible.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATBannerView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;
    private boolean loaded;

    public ATBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onBannerFailed(new AdError("2", "placement id is empty"));
                } else {
                    loaded = true;
                    setText("AD");
                    listener.onBannerLoaded();
                }
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE && loaded && listener != null) {
            listener.onBannerShow(new ATAdInfo(placementId));
        }
    }
}
