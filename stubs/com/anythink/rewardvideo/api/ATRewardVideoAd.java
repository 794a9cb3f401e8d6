/*
 * Stand-in for the AnyThink SDK's rewarded video, with no network and nothing on screen (see
 * StandInFullScreenAd): a shown ad is watched to the end (start, reward, end, close), or closed
 * after its start when closedBeforeReward is set.
 */
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInFullScreenAd;

public class ATRewardVideoAd extends StandInFullScreenAd {
    /** Whether the user closes a shown video before its reward. */
    public static boolean closedBeforeReward;

    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    @Override
    protected void onPlayed(ATAdInfo info) {
        listener.onRewardedVideoAdPlayStart(info);
        if (!closedBeforeReward) {
            listener.onReward(info);
            listener.onRewardedVideoAdPlayEnd(info);
        }
        listener.onRewardedVideoAdClosed(info);
    }

    @Override
    protected void onPlayFailed(AdError error, ATAdInfo info) {
        listener.onRewardedVideoAdPlayFailed(error, info);
    }
}
