/*
 * Checks what start-up builds from the config and that vibrate drives the system Vibrator for the
 * given number of milliseconds.
 */
package com.quavoto.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.quavoto.plugins.channel.TaptapChannel;
import com.quavoto.plugins.module.ToponModule;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.AppFixture;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 1 (start) and job 18 (vibrate). */
public class AppTest extends AppFixture {

    @Test
    public void startSplitsAdsIntoChannelsAndOneModule() {
        // The config's ads entries give one channel, TaptapChannel, and the module ToponModule.
        assertEquals(1, PluginAPI.channelList.size());
        assertTrue(PluginAPI.channelList.get(0) instanceof TaptapChannel);
        assertTrue(PluginAPI.module instanceof ToponModule);
        assertEquals("taptap", AppConfig.channelId);
        assertEquals(0, AppConfig.bannerIsTop);
        assertTrue(AppConfig.isDebugModel);
    }

    @Test
    public void withoutAModuleEveryPlayFails() {
        // With ads naming only the channel, no module class is named, so a plain Module with no
        // ads plays and answers every play with a failure text.
        restartWith("ads", "TaptapChannel");
        assertEquals(1, PluginAPI.channelList.size());
        startGame();
        final List<Boolean> results = new ArrayList<>();
        PluginAPI.playScreenOrVideo(-1, results::add);
        idle();
        assertEquals(1, results.size());
        // That failure text reaches the game as false.
        assertFalse(results.get(0));
    }

    @Test
    public void vibrateRunsTheVibratorForTheGivenTime() {
        PluginAPI.vibrate(150);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // getMilliseconds reads the duration the Vibrator was last given, 150 here.
        assertEquals(150, shadowOf(vibrator).getMilliseconds());
    }
}
