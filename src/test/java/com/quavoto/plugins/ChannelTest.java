/*
 * Drives the channel calls of PluginAPI and records what reaches channels and callbacks in the
 * shared list seen. RecordingChannel, payRecorder and the achievement callback all write there, so
 * each test compares seen with the exact order it expects. Engine results and errors are read from
 * the log under the ConchJNI and PluginAPI tags, and dialogs through latestDialog. Some tests add
 * channels to PluginAPI.channelList by hand, at the end or at the front.
 */
package com.quavoto.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quavoto.plugins.callbacks.PayCallback;
import com.quavoto.plugins.callbacks.StringResultCB;
import com.quavoto.plugins.interfaces.ChannelBase;
import com.quavoto.plugins.utils.AppFixture;
import com.taptap.sdk.achievement.TapAchievementCallback;
import com.taptap.sdk.achievement.TapTapAchievement;
import com.taptap.sdk.achievement.TapTapAchievementResult;
import com.taptap.sdk.login.TapTapLogin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs 8 to 16 (channels, login, pay, events, exit, achievements) and the pay result to the engine (job 19). */
public class ChannelTest extends AppFixture {

    private final List<String> seen = new ArrayList<>();

    /** A channel that takes exits when asked to, and records what reaches it. */
    class RecordingChannel extends ChannelBase {
        /**
         * What exit answers; true claims the exit for this channel.
         */
        final boolean takesExit;

        RecordingChannel(boolean takesExit) {
            this.takesExit = takesExit;
        }

        @Override
        public boolean exit() {
            seen.add("exit");
            return takesExit;
        }

        @Override
        public void sendEvent(Context context, String eventName, Map<String, String> params) {
            // Params print as a map, or as null when the event text was not JSON.
            seen.add(eventName + " " + params);
        }

        @Override
        public void checkAllPay(PayCallback callback) {
            seen.add("checkAllPay");
        }

        @Override
        public void logout(StringResultCB callback) {
            seen.add("logout");
        }

        @Override
        public void moreGame() {
            seen.add("moreGame");
        }
    }

    /**
     * Records each pay outcome as its kind, the payment id and, for fail, the message.
     */
    private final PayCallback payRecorder = new PayCallback() {
        public void success(int id) {
            seen.add("success " + id);
        }

        public void fail(int id, String message) {
            seen.add("fail " + id + " " + message);
        }

        public void cancel(int id) {
            seen.add("cancel " + id);
        }
    };

    @Test
    public void loginWithInfoHandsOnTheOpenId() {
        startGame();
        PluginAPI.loginWithInfo(seen::add);
        idle();
        // The open id that the TapTap login holds once the login has run.
        String openId = TapTapLogin.getCurrentTapAccount().getOpenId();
        assertEquals(List.of(openId), seen);

        // A second login answers the same open id again.
        PluginAPI.loginWithInfo(seen::add);
        idle();
        assertEquals(List.of(openId, openId), seen);
    }

    @Test
    public void failedLoginOpensTheRetryDialog() {
        // An empty TapTap client id makes the login fail, which opens a retry/exit dialog and
        // sends nothing to the callback.
        restartWith("taptap_clientID", "");
        startGame();
        PluginAPI.loginWithInfo(seen::add);
        idle();
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("重试", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(List.of(), seen);

        // Added at the front, this channel takes the login and answers the empty text that
        // String.valueOf gives for an empty char array; the test expects that to count as a failed
        // login.
        PluginAPI.channelList.add(0, new ChannelBase() {
            @Override
            public boolean login(Context context, StringResultCB callback) {
                callback.OnResult(String.valueOf(new char[0]));
                return true;
            }
        });
        // Closes the first dialog, so the showing check below can only pass for a newly opened
        // one.
        dialog.dismiss();
        PluginAPI.loginWithInfo(seen::add);
        idle();
        assertTrue(latestDialog().isShowing());
        assertEquals(List.of(), seen);
    }

    @Test
    public void payWithNoPayChannelFails() {
        PluginAPI.pay(7, payRecorder);
        idle();
        // With no channel taking pay, the callback's fail gets payment id 7 and the fixed text.
        assertEquals(List.of("fail 7 not found any pay sdk"), seen);

        PluginAPI.pay(7);
        idle();
        // Without a callback the game gets code 1, fail, through the payCallback script.
        assertEquals("PluginAPI.payCallback(7,1)", ShadowLog.getLogsForTag("ConchJNI").get(0).msg);
    }

    @Test
    public void sendEventGivesEachChannelAFlatMap() {
        PluginAPI.channelList.add(new RecordingChannel(false));
        PluginAPI.sendEvent("level", "{\"id\":3,\"extra\":{\"a\":1}}");
        PluginAPI.sendEvent("broken", "{not json");
        idle();
        Map<String, String> flat = new HashMap<>();
        flat.put("id", "3");
        // The nested object stays JSON text and the number becomes "3"; the broken text gives a
        // null map.
        flat.put("extra", "{\"a\":1}");
        assertEquals(List.of("level " + flat, "broken null"), seen);
    }

    @Test
    public void checkAllPayLogoutAndMoreGameReachEachChannel() {
        PluginAPI.channelList.add(new RecordingChannel(false));
        PluginAPI.checkAllPay(payRecorder);
        PluginAPI.logout();
        PluginAPI.moreGame();
        // No idle call: these three reach the channel before the PluginAPI calls return.
        assertEquals(List.of("checkAllPay", "logout", "moreGame"), seen);
    }

    @Test
    public void exitShowsTheDialogUnlessAChannelTakesIt() {
        // With no channel taking the exit, back on the game activity opens the exit/cancel dialog.
        startGame().onBackPressed();
        idle();
        AlertDialog dialog = latestDialog();
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // Forgets the earlier dialog, so latestDialog is null unless exitGame opens a new one.
        ShadowAlertDialog.reset();
        PluginAPI.channelList.add(new RecordingChannel(true));
        PluginAPI.exitGame();
        idle();
        assertNull(latestDialog());
        // Only the recording channel writes to seen, and its true return leaves no dialog.
        assertEquals(List.of("exit"), seen);
    }

    @Test
    public void getChannelGivesTheConfiguredId() {
        assertEquals("taptap", PluginAPI.getChannel());
    }

    @Test
    public void setAchievementUnlocksAddsStepsOrRefusesNegativeSteps() {
        // The callback writes id, steps and unlocked for a success and only the id for a failure,
        // so a call that reaches neither adds nothing.
        TapTapAchievement.registerCallback(new TapAchievementCallback() {
            public void onAchievementSuccess(int code, TapTapAchievementResult result) {
                seen.add(result.achievementId + " " + result.steps + " " + result.unlocked);
            }

            public void onAchievementFailure(String id, int code, String message) {
                seen.add("failure " + id);
            }
        });
        ChannelBase taptap = PluginAPI.channelList.get(0);
        // Zero steps unlocks at once: the result has steps 0 and unlocked true, while 3 steps
        // below only add progress.
        taptap.setAchievement("first_win", 0);
        taptap.setAchievement("ten_wins", 3);
        // Negative steps reach neither callback; only the error line checked below is logged.
        taptap.setAchievement("ten_wins", -1);
        assertEquals(List.of("first_win 0 true", "ten_wins 3 false"), seen);
        assertEquals("成就设置错误： steps<0", ShadowLog.getLogsForTag("PluginAPI").get(0).msg);
    }
}
