/*
 * Launches the app end to end under Robolectric and prints each step. It builds the splash,
 * accepts the agreement if one showed, and moves the main looper on by splash_min_time seconds
 * (default 2). It then builds TomatoEnter from the intent the splash started. It does not extend
 * AppFixture, so no statics are reset afterwards.
 */
package com.quavoto.plugins;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.quavoto.plugins.utils.PropertyHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app under Robolectric (README: mvn -q test -Pstart): the Application, the splash,
 * the agreement accepted, then the game activity after splash_min_time. The log goes to stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog agreement = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // No dialog appears when showPolicy is 0, so the accept step is skipped.
        if (agreement != null) {
            System.out.println("Start: agreement dialog shown, agreeing");
            agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        int seconds = Integer.parseInt(PropertyHelper.readConfig(splash.get(), "splash_min_time", "2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // Null if the splash started nothing within that time, and then the next line throws.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        System.out.println("Start: splash started " + next.getComponent().getClassName());
        // Built from the splash's own intent, so the game activity gets the same intent the splash
        // sent.
        Robolectric.buildActivity(TomatoEnter.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Start: game activity running, channel " + PluginAPI.getChannel());
    }
}
