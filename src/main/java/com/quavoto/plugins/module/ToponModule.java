/*
 * Adapts the AnyThink ad SDK to the plugin's Module framework. When an activity is created, the
 * SDK is initialised from the configured app id and key. Reward video, interstitial and banner ads
 * are then built as ModuleAd objects, and each one uses its ControlItem's mUnitParam as the
 * placement id. Every ad object follows the same order: doInit creates the SDK ad and its
 * listener, and doLoad stores a BooleanResultCB in status.mInitCB and starts a load. The listener
 * later answers that callback with true or false, and doPlay shows the ad. Video results go back
 * through status.mPlayCB, while banner display is handled by BannerUtil.
 */
package com.quavoto.plugins.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.interfaces.ActivityCycleAdapt;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.BannerUtil;
import com.quavoto.plugins.utils.CycleManager;
import com.quavoto.plugins.utils.LogHelper;
import com.quavoto.plugins.utils.PermissionUtils;
import com.quavoto.plugins.utils.PropertyHelper;

public class ToponModule extends Module {

    private boolean firstRequested = false;

    private void requestPermissions() {
        if (firstRequested) {
            return;
        }
        firstRequested = true;
        PermissionUtils.requestPermissions("我们需要【电话状态】权限来展示广告并提供更好的用户体验。", 123, new String[]{
                Manifest.permission.READ_PHONE_STATE
        }, null);
    }

    public ToponModule() {
        // If the app id or key is missing from config, an empty string is passed instead, and
        // start runs right after init inside the same activity-create callback.
        CycleManager.addActivityCycle(new ActivityCycleAdapt() {
            public void onActivityCreate(Context context) {

                ATSDK.init(context,
                        PropertyHelper.readConfig(context, "topon_appid", ""),
                        PropertyHelper.readConfig(context, "topon_appkey", ""));

                ATSDK.start();

            }
        });

    }

    @Override
    protected ModuleAd createVideoAd(ControlItem item) {
        return new ModuleAd(item) {
            // Only set in doInit; doLoad, isLoaded and doPlay all dereference it, so doInit has to
            // run before any of them.
            ATRewardVideoAd mRewardVideoAd;

            public void doInit() {
                mRewardVideoAd = new ATRewardVideoAd(AppConfig.getContext(), item.mUnitParam);
                mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                    // This flag belongs to the listener and spans one showing: onReward sets it,
                    // and close reads it and then clears it.
                    boolean isSuccess = false;

                    @Override
                    public void onRewardedVideoAdLoaded() {
                        LogHelper.printI("onRewardedVideoAdLoaded");
                        // status.mInitCB is read when the callback fires, so the answer goes to
                        // whichever callback the latest doLoad stored.
                        status.mInitCB.OnResult(true);
                    }

                    @Override
                    public void onRewardedVideoAdFailed(AdError adError) {//广告请求失败回调
                        LogHelper.printE("onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                        status.mInitCB.OnResult(false);
                    }

                    @Override
                    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                        // Calls the inherited load() as soon as playback starts, not after the ad
                        // is closed.
                        load();
                    }

                    @Override
                    public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                    }

                    @Override
                    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                        LogHelper.printE("onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                        // A failed showing reports text rather than "0", for example "视频展示错误 5"
                        // for error code 5.
                        String result = "视频展示错误 " + adError.getCode();
                        status.mPlayCB.OnResult(result);
                    }

                    @Override
                    public void onRewardedVideoAdClosed(ATAdInfo entity) {
                        // Sends "0" only if onReward fired before the close, then resets the flag.
                        // A close without a reward sends a failure text to mPlayCB.
                        if (isSuccess) {
                            status.mPlayCB.OnResult("0");
                            isSuccess = false;
                        } else {
                            status.mPlayCB.OnResult("视频未看完");
                        }
                    }

                    @Override
                    public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    }

                    @Override
                    public void onReward(ATAdInfo entity) {
                        LogHelper.printI("onReward");
                        isSuccess = true;
                    }
                });
            }

            ;

            public void doLoad(BooleanResultCB initCB) {
                // The callback is stored before load() so the loaded or failed listener always
                // finds it set.
                status.mInitCB = initCB;
                mRewardVideoAd.load();
            }

            ;

            public boolean isLoaded() {
                // Readiness comes from the SDK's isAdReady, not from the last result passed to
                // mInitCB.
                return mRewardVideoAd.isAdReady();
            }

            ;

            public void doPlay() {
                // The context from AppConfig must be an Activity, or this cast throws.
                mRewardVideoAd.show((Activity) AppConfig.getContext());
            }

            ;
        };
    }

    @Override
    protected ModuleAd createScreenAd(ControlItem item) {
        return new ModuleAd(item) {
            ATInterstitial mInterstitialAd;

            public void doInit() {
                // Built the same way as the video ad: the SDK object uses mUnitParam as its
                // placement id and answers load results through status.mInitCB.
                mInterstitialAd = new ATInterstitial(AppConfig.getContext(), item.mUnitParam);
                mInterstitialAd.setAdListener(new ATInterstitialListener() {
                    @Override
                    public void onInterstitialAdLoaded() {
                        //插屏广告加载成功回调
                        LogHelper.printI("onInterstitialAdLoaded:");
                        status.mInitCB.OnResult(true);
                    }

                    @Override
                    public void onInterstitialAdLoadFail(AdError adError) {
                        //插屏广告加载失败回调
                        LogHelper.printI("onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                        status.mInitCB.OnResult(false);
                    }

                    @Override
                    public void onInterstitialAdClicked(ATAdInfo entity) {
                        //插屏广告点击回调
                        LogHelper.printI("onInterstitialAdClicked:");
                    }

                    @Override
                    public void onInterstitialAdShow(ATAdInfo entity) {
                        //插屏广告展示成功回调
                        LogHelper.printI("onInterstitialAdShow:");
                        // Showing the ad triggers the inherited load(). The close reports the
                        // play result "0" to status.mPlayCB; the video callbacks only log.
                        load();
                    }

                    @Override
                    public void onInterstitialAdClose(ATAdInfo entity) {
                        //插屏广告关闭回调
                        LogHelper.printI("onInterstitialAdClose:");
                        status.mPlayCB.OnResult("0");
                    }

                    @Override
                    public void onInterstitialAdVideoStart(ATAdInfo entity) {
                        //插屏广告视频开始播放回调
                        LogHelper.printI("onInterstitialAdVideoStart:");
                    }

                    @Override
                    public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                        //插屏广告视频播放结束回调
                        LogHelper.printI("onInterstitialAdVideoEnd:");

                    }

                    @Override
                    public void onInterstitialAdVideoError(AdError error) {
                        //插屏广告视频播放失败回调
                        LogHelper.printI("onInterstitialAdVideoError:" + error.getFullErrorInfo());

                    }
                });
            }

            ;

            public void doLoad(BooleanResultCB initCB) {
                // The callback is stored before load() for the same reason as in the video ad.
                status.mInitCB = initCB;
                mInterstitialAd.load();
            }

            ;

            public boolean isLoaded() {
                return mInterstitialAd.isAdReady();
            }

            ;

            public void doPlay() {
                // This cast needs an Activity context, just as in the video ad.
                mInterstitialAd.show((Activity) AppConfig.getContext());
            }

            ;
        };
    }

    @Override
    protected ModuleAd createBannerAd(ControlItem item) {
        return new ModuleAd(item) {
            ATBannerView mBannerView;

            public void doInit() {
                // The view is created once in doInit, and later loads reuse it along with its
                // placement id and listener.
                mBannerView = new ATBannerView(AppConfig.getContext());
                mBannerView.setPlacementId(item.mUnitParam);
                mBannerView.setBannerAdListener(new ATBannerListener() {
                    @Override
                    public void onBannerLoaded() {
                        LogHelper.printI("onBannerLoaded");
                        // The banner is hidden as soon as a load succeeds, so it only becomes
                        // visible when doPlay calls BannerUtil.show.
                        BannerUtil.hide();
                        status.mInitCB.OnResult(true);
                    }

                    @Override
                    public void onBannerFailed(AdError adError) {
                        LogHelper.printI("onBannerFailed:" + adError.getFullErrorInfo());
                        status.mInitCB.OnResult(false);
                    }

                    @Override
                    public void onBannerClicked(ATAdInfo entity) {
                        LogHelper.printI("onBannerClicked");
                    }

                    @Override
                    public void onBannerShow(ATAdInfo entity) {
                        LogHelper.printI("onBannerShow");
                    }

                    @Override
                    public void onBannerClose(ATAdInfo entity) {
                        // BannerUtil.clear runs on close before logging, unlike hide, which load
                        // success and hide() use.
                        BannerUtil.clear();
                        LogHelper.printI("onBannerClose");
                    }

                    @Override
                    public void onBannerAutoRefreshed(ATAdInfo entity) {
                        //横幅广告自动切换成功回调
                        LogHelper.printI("onBannerAutoRefreshed");
                    }

                    // An auto-refresh failure only logs and does not touch status.mInitCB; only
                    // the initial loadAd result reaches the load callback.
                    @Override
                    public void onBannerAutoRefreshFail(AdError adError) {
                        //横幅广告自动切换失败回调
                        LogHelper.printI("onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
                    }
                });
            }

            ;


            public void doLoad(BooleanResultCB initCB) {
                // The item and view go to BannerUtil before loadAd runs, and then the stored
                // callback receives the load result.
                BannerUtil.displayBanner(item, mBannerView);
                status.mInitCB = initCB;
                mBannerView.loadAd();

            }

            ;

            public void doPlay() {
                BannerUtil.show();
            }

            ;
            public void hide() {
                BannerUtil.hide();
            }

            ;

            public boolean isLoaded() {
                // Always returns true whatever the last load did, so even a failed banner load
                // reads as loaded.
                return true;
            }

            ;
        };
    }

}
