/*
 * Stand-in for TapTap login; TapTap's sign-in is not rebuilt. A login answers on the main thread:
 * it fails when the SDK has no client id, else a new account with a random open id signs in and
 * is kept in the app's preferences, where getCurrentTapAccount finds it.
 */
package com.taptap.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;

import java.util.UUID;

public class TapTapLogin {
    private static final String OPEN_ID = "open_id";

    private static SharedPreferences preferences() {
        return TapTapSdk.getContext().getSharedPreferences("taptap_login", Context.MODE_PRIVATE);
    }

    public static TapTapAccount getCurrentTapAccount() {
        if (TapTapSdk.getContext() == null) {
            return null;
        }
        String openId = preferences().getString(OPEN_ID, null);
        return openId == null ? null : new TapTapAccount(openId);
    }

    public static void loginWithScopes(Activity activity, String[] scopes, final TapTapCallback<TapTapAccount> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TapTapSdk.getClientId().isEmpty()) {
                    callback.onFail(new TapTapException("the SDK has no client id"));
                    return;
                }
                String openId = UUID.randomUUID().toString();
                preferences().edit().putString(OPEN_ID, openId).apply();
                callback.onSuccess(new TapTapAccount(openId));
            }
        });
    }
}
