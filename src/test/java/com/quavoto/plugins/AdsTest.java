/*
 * Plays each ad kind through PluginAPI in a started game activity and checks what the game is
 * told: the Boolean each play answers, collected in results, or the script logged under the
 * ConchJNI tag. Banner visibility and placement are read straight from the activity's content
 * view. Tests that change behaviour do so before playing, through a flag on the rewarded video
 * class, a replaced PluginAPI.module or a config value set with restartWith.
 */
package com.quavoto.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.quavoto.plugins.callbacks.StringResultCB;
import com.quavoto.plugins.item.DisplayInfo;
import com.quavoto.plugins.module.Module;
import com.quavoto.plugins.module.SType;
import com.quavoto.plugins.utils.AppFixture;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Jobs 4 to 7 (banner, native, interstitial, rewarded video) and their engine results (job 19). */
public class AdsTest extends AppFixture {

    private final List<Boolean> results = new ArrayList<>();

    /**
     * Finds the banner as the ATBannerView child of android.R.id.content, where
     * BannerUtil.displayBanner adds it, and fails the test when there is none.
     */
    private static View banner(TomatoEnter activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ATBannerView) {
                return content.getChildAt(i);
            }
        }
        throw new AssertionError("no banner in the game activity");
    }

    /**
     * True when any log line under tag has exactly this text.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bannerIsShownAtTheBottomThenHidden() {
        TomatoEnter activity = startGame();
        View banner = banner(activity);
        // Hidden at first, since BannerUtil starts with shown false until the game asks for the
        // banner.
        assertEquals(View.GONE, banner.getVisibility());
        PluginAPI.showBanner();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The mask keeps only the vertical part: BOTTOM|CENTER_HORIZONTAL is 0x51, and 0x51 & 0x70
        // is 0x50, BOTTOM, as bannerIsTop 0 gives.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
        PluginAPI.hideBanner();
        idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void rewardedVideoAnswersTrueAfterRewardAndClose() {
        startGame();
        // results::add puts each answered Boolean in the list, so exactly one entry is expected
        // per play.
        PluginAPI.playScreenOrVideo(-1, results::add);
        idle();
        assertEquals(List.of(true), results);

        // Without a callback the answer goes to the engine as the adCallback script instead.
        PluginAPI.playScreenOrVideo(-1);
        idle();
        assertTrue(logged("ConchJNI", "PluginAPI.adCallback(true)"));
    }

    @Test
    public void rewardedVideoClosedBeforeTheRewardAnswersFalse() {
        startGame();
        ATRewardVideoAd.closedBeforeReward = true;
        PluginAPI.playScreenOrVideo(-1, results::add);
        idle();
        assertEquals(List.of(false), results);
    }

    @Test
    public void aZeroThatTheModuleBuildsIsASuccess() {
        startGame();
        PluginAPI.module = new Module() {
            @Override
            public void play(int position, SType type, DisplayInfo displayInfo, StringResultCB cb) {
                // String.valueOf(0) is "0", the text of a played ad; each of the three play calls
                // should turn it into true.
                cb.OnResult(String.valueOf(0));
            }
        };
        PluginAPI.playNative(1, 0, 0, 300, 200, results::add);
        PluginAPI.playFullVideo(0, results::add);
        PluginAPI.playScreenOrVideo(-1, results::add);
        idle();
        assertEquals(List.of(true, true, true), results);
    }

    @Test
    public void fullVideoShowsAnInterstitialAndAnswersTrueOnClose() {
        startGame();
        PluginAPI.playFullVideo(0, results::add);
        idle();
        assertTrue(logged("PluginAPI", "onInterstitialAdShow:"));
        assertEquals(List.of(true), results);
    }

    @Test
    public void nativeAnswersFalseWithoutANativeAd() {
        startGame();
        PluginAPI.playNative(1, 0, 0, 300, 200, results::add);
        idle();
        assertEquals(List.of(false), results);
    }

    @Test
    public void emptyPlacementIdMakesThePlayFail() {
        // Sets the config's video_unit to empty before the game starts.
        restartWith("video_unit", "");
        startGame();
        PluginAPI.playScreenOrVideo(-1, results::add);
        idle();
        assertEquals(List.of(false), results);
    }
}
