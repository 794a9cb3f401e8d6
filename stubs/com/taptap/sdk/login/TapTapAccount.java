/*
 * Stand-in for a signed-in TapTap account: its open id.
 */
package com.taptap.sdk.login;

public class TapTapAccount {
    private final String openId;

    public TapTapAccount(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }
}
