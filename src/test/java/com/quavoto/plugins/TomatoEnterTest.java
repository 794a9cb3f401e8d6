/*
 * Checks that TomatoEnter forwards its lifecycle, key and permission events to the listeners
 * registered in CycleManager. Recorder logs each call it overrides as a string, and its
 * constructor flag decides whether it consumes keys. That lets one test check that dispatch walks
 * cycles in registration order and stops at the first that consumes. AppFixture clears both
 * listener lists after each test, so registrations made here do not reach other tests.
 */
package com.quavoto.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.quavoto.plugins.interfaces.ActivityCycleAdapt;
import com.quavoto.plugins.interfaces.PermissionCB;
import com.quavoto.plugins.utils.AppFixture;
import com.quavoto.plugins.utils.CycleManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 3: TomatoEnter hands its events to the ActivityCycles and PermissionCBs. */
public class TomatoEnterTest extends AppFixture {

    /**
     * Only create, new intent and key down are overridden; other callbacks keep
     * ActivityCycleAdapt's behaviour and leave no entry.
     */
    static class Recorder extends ActivityCycleAdapt {
        final List<String> events = new ArrayList<>();
        final boolean consumeKeys;

        Recorder(boolean consumeKeys) {
            this.consumeKeys = consumeKeys;
        }

        /**
         * The simple class name shows which Context the activity passes; the tests expect
         * TomatoEnter itself.
         */
        public void onActivityCreate(Context context) {
            events.add("create " + context.getClass().getSimpleName());
        }

        public void onActivityNewIntent(Activity activity, Intent intent) {
            events.add("newIntent " + intent.getAction());
        }

        public boolean onActivityKeyDown(Activity activity, int keyCode, KeyEvent event) {
            events.add("key " + keyCode);
            return consumeKeys;
        }
    }

    @Test
    public void cyclesSeeCreateAndNewIntent() {
        Recorder cycle = new Recorder(false);
        CycleManager.addActivityCycle(cycle);
        // setup runs create and the later lifecycle steps; newIntent then delivers the intent with
        // action again.
        ActivityController<TomatoEnter> controller = Robolectric.buildActivity(TomatoEnter.class).setup();
        controller.newIntent(new Intent("again"));
        assertEquals(List.of("create TomatoEnter", "newIntent again"), cycle.events);
    }

    @Test
    public void keyDownStopsAtTheFirstCycleThatConsumesIt() {
        Recorder first = new Recorder(false);
        Recorder consumer = new Recorder(true);
        Recorder last = new Recorder(false);
        CycleManager.addActivityCycle(first);
        CycleManager.addActivityCycle(consumer);
        CycleManager.addActivityCycle(last);
        TomatoEnter activity = startGame();
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        List<String> created = List.of("create TomatoEnter");
        List<String> keyed = List.of("create TomatoEnter", "key " + KeyEvent.KEYCODE_VOLUME_UP);
        // True comes from consumer; last is never asked, so its log holds only the create entry.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, key));
        assertEquals(keyed, first.events);
        assertEquals(keyed, consumer.events);
        assertEquals(created, last.events);

        // getActivityCycles returns the list that dispatch reads, so removing consumer here
        // changes the next key down: no cycle consumes it, the call returns false and last now
        // logs it.
        CycleManager.getActivityCycles().remove(consumer);
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, key));
        assertEquals(keyed, last.events);
    }

    @Test
    public void permissionResultReachesEachPermissionCB() {
        final List<String> seen = new ArrayList<>();
        CycleManager.addPermissionCB(new PermissionCB() {
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                seen.add("granted " + requestCode + " " + perms);
            }

            public void onPermissionsDenied(int requestCode, List<String> perms) {
                seen.add("denied " + requestCode + " " + perms);
            }
        });
        TomatoEnter activity = startGame();
        // One permission is granted and one denied in a single result. Each PermissionCB gets a
        // granted call and a denied call, each with a list of just its own permission, granted
        // first.
        activity.onRequestPermissionsResult(123,
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("granted 123 [" + Manifest.permission.READ_PHONE_STATE + "]",
                "denied 123 [" + Manifest.permission.CAMERA + "]"), seen);
    }
}
