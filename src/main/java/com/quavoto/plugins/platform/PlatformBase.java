/*
 * Hands results to the game: each method builds the one JavaScript call that the game receives
 * and runs it through runJS. With no engine, the call is only logged; an engine's subclass runs
 * it through that engine's bridge.
 */
package com.quavoto.plugins.platform;

import com.quavoto.plugins.utils.LogHelper;

import org.json.JSONObject;

public class PlatformBase {

    /** Ad played and rewarded (true) or not. */
    public void adCallback(boolean success) {
        runJS("PluginAPI.adCallback(" + success + ")");
    }

    public void nativeCallback(boolean success) {
        runJS("PluginAPI.nativeCallback(" + success + ")");
    }

    /** code: 0 success, 1 fail, 2 cancel. */
    public void payCallback(int paymentId, int code) {
        runJS("PluginAPI.payCallback(" + paymentId + "," + code + ")");
    }

    public void checkPayCallback(int paymentId, int code) {
        runJS("PluginAPI.checkPayCallback(" + paymentId + "," + code + ")");
    }

    public void loginCallback(boolean success) {
        runJS("PluginAPI.loginCallback(" + success + ")");
    }

    public void loginWithInfo(String userInfo) {
        runJS("PluginAPI.loginWithInfo(" + JSONObject.quote(userInfo) + ")");
    }

    public void logout(String result) {
        runJS("PluginAPI.logout(" + JSONObject.quote(result) + ")");
    }

    protected void runJS(String script) {
        LogHelper.printI("no engine, not run: " + script);
    }
}
