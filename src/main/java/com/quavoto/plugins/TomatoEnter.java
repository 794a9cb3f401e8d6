/*
 * Main game activity built on the engine's AppActivity. It forwards each lifecycle, key,
 * permission, result and configuration event to every ActivityCycle listener in CycleManager, and
 * the permission outcomes to every PermissionCB. onCreate and onStart set AppConfig's context to
 * this activity, which PluginAPI uses for dialogs and the login cast, and onCreate calls
 * PluginAPI.initActivity to load the ad module. Back presses go to PluginAPI.exitGame instead of
 * closing the activity.
 */
package com.quavoto.plugins;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.quavoto.plugins.interfaces.ActivityCycle;
import com.quavoto.plugins.interfaces.PermissionCB;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.CycleManager;
import com.quavoto.plugins.utils.GlobalHandler;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

import pub.devrel.easypermissions.EasyPermissions;

public class TomatoEnter extends AppActivity  implements   EasyPermissions.PermissionCallbacks{

    public static int ActivityCount = 0;

    private final String TAG = "CycleTest";

    /**
     * The engine's super.onCreate runs first; listeners and the ad module load follow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //允许内容延伸到刘海区域
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            try {
                // Reflective write of the cutout mode; failure leaves the window attributes
                // unchanged.
                layoutParams.getClass().getField("layoutInDisplayCutoutMode").setInt(layoutParams,
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            }catch (Exception e){}
            getWindow().setAttributes(layoutParams);
        }

        // The return value is discarded; the call only triggers getInstance's own setup before the
        // listeners run.
        GlobalHandler.getInstance();
        AppConfig.setContext(this);


        for (ActivityCycle ps : CycleManager.getActivityCycles()) {
            ps.onActivityCreate(this);
        }

        // Calls module.load, so PluginAPI.initApplication must already have run in this process.
        PluginAPI.initActivity(this);

        Log.i(TAG,"onCreate: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ActivityCycle ps : CycleManager.getActivityCycles()) {
            ps.onActivityResume(this);
        }
        Log.i(TAG,"onResume: ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ActivityCycle ps : CycleManager.getActivityCycles()) {
            ps.onActivityPause(this);
        }
        Log.i(TAG,"onPause: ");
    }

    /**
     * Listeners see the raw result first. EasyPermissions then dispatches to onPermissionsGranted
     * or onPermissionsDenied below, which fan out to the PermissionCBs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (ActivityCycle ps : CycleManager.getActivityCycles()) {
            ps.onActivityRequestPermissionsResult(this,requestCode, permissions, grantResults);
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }
    @Override
    protected void onStop() {
        super.onStop();
        for (ActivityCycle ps : CycleManager.getActivityCycles()) {
            ps.onActivityStop(this);
        }
        Log.i(TAG,"onStop: ");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ActivityCycle ps : CycleManager.getActivityCycles()) {
            ps.onActivityDestroy(this);
        }

        Log.i(TAG,"onDestroy: ");

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (ActivityCycle ps : CycleManager.getActivityCycles()) {
            ps.onActivityRestart(this);
        }
        Log.i(TAG,"onRestart: ");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (ActivityCycle ps : CycleManager.getActivityCycles()) {
            ps.onActivityNewIntent(this, intent);
        }
        Log.i(TAG,"onNewIntent: ");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityCycle ps : CycleManager.getActivityCycles()) {
            ps.onActivityRes(this, requestCode, resultCode, data);
        }
        Log.i(TAG,"onActivityResult: ");
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (ActivityCycle ps : CycleManager.getActivityCycles()) {
            ps.onActivityStart(this);
        }
        // Set again on every start so that, after switching activities, AppConfig points back at
        // this one.
        AppConfig.setContext(this);

        Log.i(TAG,"onStart: ");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (ActivityCycle ps : CycleManager.getActivityCycles()) {
            ps.onActivityConfigurationChanged(this, newConfig);
        }
        Log.i(TAG,"onConfigurationChanged: ");
    }
    /**
     * The first listener to return true stops the dispatch; for example, if the second of three
     * listeners consumes the key, the third and super never see it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //任一生命周期监听处理了按键则不再继续传递
        for (int i = 0; i < CycleManager.getActivityCycles().size(); i++) {
            ActivityCycle cycle = CycleManager.getActivityCycles().get(i);
            boolean result = cycle.onActivityKeyDown(this, keyCode, event);
            if(result){
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Replaces the default finish with the channel exit flow or the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        PluginAPI.exitGame();
    }

    /**
     * Invoked by EasyPermissions from onRequestPermissionsResult; every registered PermissionCB
     * receives the request code and granted list.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        for (PermissionCB ps : CycleManager.getPermissionCBs()) {
            ps.onPermissionsGranted(requestCode, list);
        }
    }

    /**
     * Same fan-out for denied permissions, in registration order.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        for (PermissionCB ps : CycleManager.getPermissionCBs()) {
            ps.onPermissionsDenied(requestCode, list);
        }
    }
}
