/*
 * A channel (login, pay, events, exit, achievements). getChannel makes the channel class that an
 * "ads" entry names in com.quavoto.plugins.channel, or gives null for any other entry, which then
 * names the ad module. What a channel does not do keeps these defaults: it takes no exit, pay or
 * login (false) and ignores the rest.
 */
package com.quavoto.plugins.interfaces;

import android.content.Context;

import com.quavoto.plugins.callbacks.PayCallback;
import com.quavoto.plugins.callbacks.StringResultCB;

import java.util.Map;

public abstract class ChannelBase {

    public static ChannelBase getChannel(Context context, String name) {
        try {
            return (ChannelBase) Class.forName("com.quavoto.plugins.channel." + name).getDeclaredConstructor().newInstance();
        } catch (Exception ex) {
            return null;
        }
    }

    public boolean exit() {
        return false;
    }

    public boolean pay(int paymentId, PayCallback callback) {
        return false;
    }

    /**
     * @return true when this channel took the login and answers callback itself
     */
    public boolean login(Context context, StringResultCB callback) {
        return false;
    }

    public void sendEvent(Context context, String eventName, Map<String, String> params) {
    }

    public void checkAllPay(PayCallback callback) {
    }

    public void logout(StringResultCB callback) {
    }

    public void moreGame() {
    }

    public void showAchievement() {
    }

    public void setAchievement(String id, int steps) {
    }
}
