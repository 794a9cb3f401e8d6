/*
 * Connects the plugin's channel layer to the TapTap SDK for login, a compliance check and
 * achievements. When an activity is created, the SDK is initialised from config values, with
 * achievement and compliance options switched on. Login reuses the signed-in TapTap account or
 * prompts for one with the basic_info scope. Its open ID then goes to a compliance startup, and
 * the registered compliance listener decides what the caller receives. Achievement calls assume
 * that init has already run.
 */
package com.quavoto.plugins.channel;

import android.app.Activity;
import android.content.Context;

import com.taptap.sdk.achievement.TapAchievementCallback;
import com.taptap.sdk.achievement.TapTapAchievement;
import com.taptap.sdk.achievement.TapTapAchievementResult;
import com.taptap.sdk.achievement.options.TapTapAchievementOptions;
import com.taptap.sdk.compilance.TapTapCompliance;
import com.taptap.sdk.compilance.TapTapComplianceCallback;
import com.taptap.sdk.compilance.option.TapTapComplianceOptions;
import com.taptap.sdk.core.TapTapLanguage;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;
import com.quavoto.plugins.callbacks.StringResultCB;
import com.quavoto.plugins.interfaces.ActivityCycleAdapt;
import com.quavoto.plugins.interfaces.ChannelBase;
import com.quavoto.plugins.utils.CycleManager;
import com.quavoto.plugins.utils.LogHelper;
import com.quavoto.plugins.utils.PropertyHelper;

import java.util.Map;

public class TaptapChannel extends ChannelBase {
    //region 生命周期
    public  TaptapChannel() {
        // Init waits for an activity-create event because the SDK needs a Context; the constructor
        // only registers this hook.
        CycleManager.addActivityCycle(new ActivityCycleAdapt(){
            public void onActivityCreate(Context context) {
                init(context);
            }
        });
    }
    private  void init(Context ctx)
    {
        // Missing config values fall back as follows: clientId to an empty string, clientToken to
        // null, channelId to "1000" and versionCode to "100".
        String clientId = PropertyHelper.readConfig(ctx, "taptap_clientID", "");
        String clientToken = PropertyHelper.readConfig(ctx, "taptap_clientToken", null);
        String channelId = PropertyHelper.readConfig(ctx, "channelId", "1000");
        String versionCode = PropertyHelper.readConfig(ctx, "versionCode", "100");
        TapTapSdkOptions opt = new TapTapSdkOptions(
                clientId,
                clientToken,
                0,
                channelId,
                versionCode,
                false,
                false,
                null,
                "oaidCert",
                true,
                TapTapLanguage.AUTO
        );

        // 初始化
        TapTapSdk.init(ctx, opt,
                new TapTapAchievementOptions(true),
                new TapTapComplianceOptions(false, true));
    }
    //endregion
    //region 登录

    /**
     * 渠道SDK登录
     *
     * @return 是否立即返回结果
     */
    @Override
    public boolean login(Context ctx, StringResultCB callback) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) ctx;

        // An account that is already signed in skips the login UI and goes straight to the
        // compliance step with its stored open ID.
        TapTapAccount cUser = TapTapLogin.getCurrentTapAccount();
        if (cUser != null) {
            realName(activity, cUser.getOpenId(), callback);
        } else {
            // Failure and cancel both report an empty string, so callers must read "" as meaning
            // no user.
            TapTapLogin.loginWithScopes(activity, new String[]{"basic_info"}, new TapTapCallback<TapTapAccount>() {
                @Override
                public void onSuccess(TapTapAccount tapTapAccount) {
                    realName(activity, tapTapAccount.getOpenId(), callback);
                }

                @Override
                public void onFail(TapTapException e) {
                    callback.OnResult("");
                }

                @Override
                public void onCancel() {
                    callback.OnResult("");
                }
            });
        }
        // Always returns true, because the outcome is only ever delivered later through callback.
        return true;
    }

    /**
     * Registers achievement callbacks and the compliance listener before startup, so the listener
     * is in place when the result for this open ID arrives; this repeats on every login.
     */
    private void realName(Activity activity, String userIdentifier, StringResultCB callback) {
        initAchievement();
        TapTapCompliance.registerComplianceCallback(new TapTapComplianceCallback() {
            @Override
            public void onComplianceResult(int code, Map<String, ?> map) {
                LogHelper.printI("taptap 合规结果 " + code);
                // Code 500 passes the open ID to the caller. Codes 1030 and 1050 only log the
                // messages shown and never invoke callback. Any other code sends an empty string.
                // For example, 1050 logs the no-playtime line and the login caller receives
                // nothing.
                switch (code) {
                    case 500: {
                        callback.OnResult(userIdentifier);
                        break;
                    }
                    case 1030: {
                        LogHelper.printI("用户当前时间无法进行游戏");
                        break;
                    }
                    case 1050: {
                        LogHelper.printI("用户无可玩时长");
                        break;
                    }
                    default:
                        callback.OnResult("");
                }
            }
        });

        TapTapCompliance.startup(activity, userIdentifier);
    }
    //endregion

    //region 成就
    private void initAchievement() {
        // Both callbacks have empty bodies, so achievement results are not acted on.
        TapTapAchievement.registerCallback(new TapAchievementCallback() {
            @Override
            public void onAchievementSuccess(int i, TapTapAchievementResult tapTapAchievementResult) {

            }

            @Override
            public void onAchievementFailure(String s, int i, String s1) {

            }
        });
    }

    @Override
    public void showAchievement() {
        TapTapAchievement.showAchievements();
    }

    @Override
    public void setAchievement(String id, int steps) {
        // The value of steps picks the call: 0 unlocks outright, a positive value increments by
        // that amount (3 adds three steps), and a negative value only logs an error.
        if (steps == 0) {
            TapTapAchievement.unlock(id);
        } else if (steps > 0) {
            TapTapAchievement.increment(id, steps);
        } else {
            LogHelper.printE("成就设置错误： steps<0");
        }
    }
//endregion
}
