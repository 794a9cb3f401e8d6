package com.quavoto.plugins.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.quavoto.plugins.PluginAPI;
import com.quavoto.plugins.SplashActivity;
import com.quavoto.plugins.TomatoEnter;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app as Robolectric starts it (its Application has run initApplication), with the static
 * state that lives on between tests set back after each one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFixture {

    @After
    public void resetStatics() {
        PluginAPI.channelList.clear();
        CycleManager.getActivityCycles().clear();
        CycleManager.getPermissionCBs().clear();
        SplashActivity.isFirst = true;
        BannerUtil.clear();
        BannerUtil.setShown(false);
        PropertyHelper.config = null;
        ATRewardVideoAd.closedBeforeReward = false;
    }

    /** Changes one config value for this test. */
    protected static void setConfig(String key, String value) {
        PropertyHelper.readConfig(RuntimeEnvironment.getApplication(), key, "");
        PropertyHelper.config.setProperty(key, value);
    }

    /** Starts the app again with one config value changed, as a new process would. */
    protected void restartWith(String key, String value) {
        resetStatics();
        setConfig(key, value);
        PluginAPI.initApplication(RuntimeEnvironment.getApplication());
    }

    /** The game activity, started and with its ads loaded. */
    protected static TomatoEnter startGame() {
        TomatoEnter activity = Robolectric.buildActivity(TomatoEnter.class).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
