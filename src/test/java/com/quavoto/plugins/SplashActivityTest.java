/*
 * Drives SplashActivity under Robolectric on top of AppFixture, moving the main looper's clock by
 * hand to check when the splash starts TomatoEnter. Accepting the agreement starts the game
 * between one and two seconds later and finishes the splash. Declining only shows a toast, and a
 * showPolicy of 0 skips the dialog. Static state set by one splash lasts until AppFixture resets
 * it after the test.
 */
package com.quavoto.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dhg.unionwrapper.R;
import com.quavoto.plugins.utils.AppFixture;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2 (splash and its agreement dialog) and job 17 (the protocol pages). */
public class SplashActivityTest extends AppFixture {

    /**
     * Advances the looper's clock and runs each post that falls due in that span, so delayed work
     * fires without waiting in real time.
     */
    private static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void showsVersionAndEatsBack() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("1.0.0", ((TextView) splash.findViewById(R.id.app_version)).getText().toString());
        // True means the back key was consumed, and the splash keeps running rather than
        // finishing.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void agreeStartsTheGameOnceAfterTheDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitSeconds(1);
        // After one second nothing has started yet; the next second brings the start.
        assertNull(shadowOf(splash).getNextStartedActivity());
        waitSeconds(1);
        assertEquals(TomatoEnter.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Statics such as SplashActivity.isFirst are reset only after the test, so this second
        // splash sees what the first left: agreeing finishes it without starting the game.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitSeconds(2);
        assertNull(shadowOf(second).getNextStartedActivity());
        assertTrue(second.isFinishing());
    }

    @Test
    public void disagreeShowsTheToastAndKeepsTheDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog agreement = latestDialog();
        agreement.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("您需要阅读并同意后才可以使用本应用", ShadowToast.getTextOfLatestToast());
        assertTrue(agreement.isShowing());
        // Three seconds is past the two the agree path needs, so this shows that declining
        // schedules no start.
        waitSeconds(3);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void policyZeroSkipsTheDialog() {
        // Set before the activity is built so the splash reads the changed value.
        setConfig("showPolicy", "0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestDialog());
        waitSeconds(2);
        assertEquals(TomatoEnter.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userProtocolOpensThePrivacyPage() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        PluginAPI.showUserProtocol();
        idle();
        // The protocol dialog's view is a WebView, and its shadow records the last URL loaded.
        WebView page = (WebView) shadowOf(latestDialog()).getView();
        assertEquals("file:///android_asset/privacy.html", shadowOf(page).getLastLoadedUrl());
    }
}
