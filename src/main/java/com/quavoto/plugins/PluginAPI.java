/*
 * Bridges a game engine and a set of advertising, payment, login and event channels that are
 * configured by name. initApplication must run first: it picks the engine bridge, splits the "ads"
 * config into channels and one ad module, and stores channel id, banner side and debug flag in
 * AppConfig. initActivity then loads the module, and the ad calls post module work to the main
 * thread through GlobalHandler. Payment, login, exit and event calls fan out over channelList.
 * Overloads without a callback pass results back to the engine through enginePlatform.
 */
package com.quavoto.plugins;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Vibrator;

import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.callbacks.PayCallback;
import com.quavoto.plugins.callbacks.StringResultCB;
import com.quavoto.plugins.interfaces.ChannelBase;
import com.quavoto.plugins.item.DisplayInfo;
import com.quavoto.plugins.module.SType;
import com.quavoto.plugins.platform.Cocos3SDK;
import com.quavoto.plugins.platform.CocosSDK;
import com.quavoto.plugins.platform.LayaBoxSDK;
import com.quavoto.plugins.platform.PlatformBase;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.BannerUtil;
import com.quavoto.plugins.utils.GlobalHandler;
import com.quavoto.plugins.utils.LogHelper;
import com.quavoto.plugins.utils.PropertyHelper;
import com.quavoto.privacy.ProtocolDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginAPI {
    /**
     * Ad module chosen in initApplication; every play and hide call dereferences it, so none may
     * run before initialization.
     */
    public static com.quavoto.plugins.module.Module module;
    /**
     * Static and only ever appended to, so calling initApplication twice registers each configured
     * channel twice.
     */
    public static final ArrayList<ChannelBase> channelList = new ArrayList<>();

    /**
     * Engine bridge that receives results from the callback-less overloads; it is null until
     * initPlatform runs.
     */
    private static PlatformBase enginePlatform;
    /**
     * Probes for each engine's bridge class in turn, and every probe that succeeds overwrites the
     * previous choice. If both a Cocos 2dx and a LayaBox bridge are present, LayaBox wins.
     */
    private static void initPlatform(){
        try
        {
            Class.forName("com.cocos.lib.CocosJavascriptJavaBridge");
            enginePlatform = new Cocos3SDK();
        }
        catch (Exception ex){}
        try
        {
            Class.forName("org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge");
            enginePlatform = new CocosSDK();
        }
        catch (Exception ex){}

        try
        {
            Class.forName("layaair.game.browser.ConchJNI");
            enginePlatform = new LayaBoxSDK();
        }
        catch (Exception ex){}

        // No known engine class was found, so the base implementation receives the callbacks.
        if(enginePlatform == null){
            enginePlatform = new PlatformBase();
        }
    }

    /**
     * Splits the "ads" value on '|'; each entry that resolves to a channel joins channelList. For
     * "a|b|c" where only b is not a channel, a and c become channels and b names the module.
     */
    public static void initApplication(Context context) {
        //选择引擎
        initPlatform();

        AppConfig.setContext(context);
        //广告配置，以|分隔
        String[] ads = PropertyHelper.readConfig(context, "ads", "").split("[|]");
        String moduleName = "";
        for (int i = 0; i < ads.length; i++) {
            // Entries not recognized as channels come back null and are treated as module names.
            ChannelBase base = ChannelBase.getChannel(context, ads[i]);
            if (base != null) {
                channelList.add(base);
            } else {
                // Only the first non-channel entry is used as the module; any later ones are
                // logged and dropped.
                if (moduleName == "") {
                    moduleName = ads[i];
                } else {
                    LogHelper.printE("广告实例重复： " + ads[i]);
                }

            }
        }
        //不是渠道的配置项作为广告模块，只取第一个
        module = com.quavoto.plugins.module.Module.getModule(moduleName);
        module.init();

        AppConfig.channelId = PropertyHelper.readConfig(AppConfig.getContext(),"channelId","");
        //0下,1上
        AppConfig.bannerIsTop = Integer.parseInt( PropertyHelper.readConfig(AppConfig.getContext(), "bannerIsTop", "0"));
        AppConfig.isDebugModel = "1".equals( PropertyHelper.readConfig(context, "debug", "0"));
    }

    /**
     * Depends on initApplication having set module; the context argument is not used.
     */
    public static void initActivity(final Context context){
        module.load();
    }

    /**
     * Always requests the banner at position 0, with the module call posted to the main thread.
     */
    public static void playBanner( final BooleanResultCB cb) {
        //广告控制器弹出广告的方法

        LogHelper.printI("播放Banner");
        final BooleanResultCB bannerCB = new BooleanResultCB() {
            @Override
            public void OnResult(boolean value) {
                if (cb != null) {
                    cb.OnResult(value);
                }
            }
        };
        GlobalHandler.getInstance().executeOnMainThread(  new Runnable() {
            @Override
            public void run() {
                module.play(0, SType.Banner);
            }
        });
    }


    public static void hideBanner(){
        // The shown flag changes at once on the calling thread, while the module's hide runs later
        // on the main thread.
        BannerUtil.setShown(false);
        LogHelper.printI("hideBanner");
        GlobalHandler.getInstance().executeOnMainThread ( new Runnable() {
            @Override
            public void run() {
                module.hide(SType.Banner);
            }
        });
    }

    public static void showBanner(){
        playBanner(null);

    }

    /**
     * Sends the result of the native ad to the engine bridge.
     */
    public static void playNative(final int position, final int xByLeftBottom, final int yByLeftBottom, final int width, final int height){
      playNative(position,xByLeftBottom,yByLeftBottom,width,height,new BooleanResultCB() {
          @Override
          public void OnResult(boolean value) {
              enginePlatform.nativeCallback(value);
          }
      });
    }

    /**
     * Packs the size and position into a DisplayInfo and hands it to the module on the main
     * thread, together with a string callback that logs the result and converts it for cb.
     */
    public static void playNative(final int position, final int xByLeftBottom, final int yByLeftBottom, final int width, final int height, final BooleanResultCB cb){

       //广告控制器弹出广告的方法
        final DisplayInfo di = new DisplayInfo();
        //设置宽高坐标等信息
        di.height = height;
        di.width = width;
        di.xByLeftBottom = xByLeftBottom;
        di.yByLeftBottom = yByLeftBottom;
        LogHelper.printI("位置:"+position+" 请求播放原生广告");

        final StringResultCB nativeCB = new StringResultCB() {
            @Override
            public void OnResult(String value) {
                LogHelper.printI("位置:"+position+"的原生广告播放结果:"+ value);
                if(cb!=null) {
                    cb.OnResult( "0".equals(value));
                }
            }
        };
        GlobalHandler.getInstance().executeOnMainThread(  new Runnable() {
            @Override
            public void run() {
                // di and nativeCB are final locals, so the posted Runnable captures the values as
                // they were when the request was made.
                module.play(position,SType.Native,di,nativeCB);
            }
        });

    }

    public static void hideNative(){
        GlobalHandler.getInstance().executeOnMainThread(   new Runnable() {
            @Override
            public void run() {
                module.hide(SType.Native);
            }
        });
    }

    /**
     * Plays a ScreenAd-type ad at the given position; a null cb is tolerated because the wrapper
     * checks for it.
     */
    public static void playFullVideo(final int position, final BooleanResultCB cb){
        LogHelper.printI("播放全面视频");
        final StringResultCB resultCB = new StringResultCB() {
            @Override
            public void OnResult(String value) {
                if(cb!=null) {
                    cb.OnResult( "0".equals(value));
                }
            }
        };
        GlobalHandler.getInstance().executeOnMainThread(  new Runnable() {
            @Override
            public void run() {
                module.play(position,SType.ScreenAd, resultCB);
            }
        });
    }
    /**
     * Forwards the result of the full-screen ad to the engine's adCallback.
     */
    public static void playFullVideo(final int position){
        playFullVideo(position,new BooleanResultCB() {
            @Override
            public void OnResult(boolean value) {
                enginePlatform.adCallback(value);
            }
        });
    }

    /**
     * Uses the engine's adCallback as the result target.
     */
    public static void playScreenOrVideo(final int position) {
      playScreenOrVideo(position, new BooleanResultCB() {
          @Override
          public void OnResult(boolean value) {
              enginePlatform.adCallback(value);
          }
      });
    }

    /**
     * The sign of position picks the ad type once the code is on the main thread.
     */
    public static void playScreenOrVideo(final int position, final BooleanResultCB cb) {
        LogHelper.printI("位置:" + position + " 请求播放广告");
        // Both ad types route their string result to cb.
        final StringResultCB resultCB = new StringResultCB() {
            @Override
            public void OnResult(String value) {
                if (cb != null) {
                    cb.OnResult("0".equals(value));
                }
            }
        };

        GlobalHandler.getInstance().executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                //负数位置播放视频，否则播放插屏
                if(position<0) {
                    // A negative position, for example -1, requests a video.
                    module.play(position, SType.Video, resultCB);
                }
                else{
                    // For zero or a positive position, an interstitial is played.
                    module.play(position,SType.ScreenAd, resultCB);
                }
            }
        });


    }

    /**
     * Asks every channel to handle exit. The built-in confirmation dialog appears only when none
     * of them returns true.
     */
    public static void exitGame(){
        GlobalHandler.getInstance().executeOnMainThread( new Runnable() {
            @Override
            public void run() {
                if(!eachChannels(new ChannelExecutor() {
                    public boolean execute(ChannelBase channel) {
                        return channel.exit();
                    }
                })){
                    showExit(AppConfig.getContext());
                }
            }
        });
    }
    /**
     * Needs a context that can show a dialog; AppConfig's context is set to the current activity
     * by the activities.
     */
    private static void showExit(Context context){

        AlertDialog.Builder exitGameDialog = new AlertDialog.Builder(context);

        exitGameDialog.setTitle("退出游戏");
        exitGameDialog.setMessage("确定退出游戏吗？");
        exitGameDialog.setCancelable(true);
        exitGameDialog.setPositiveButton("退出",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog,int i){
                dialog.dismiss();
                // Kills this app's own process at once, without finishing activities.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        exitGameDialog.setNegativeButton("取消",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog,int i){
                dialog.dismiss();
            }
        });
        exitGameDialog.create().show();
    }

    public static String getChannel() {
        return AppConfig.channelId;
    }
    /**
     * Converts the JSON text into a flat map of strings and sends it to every channel on the main
     * thread.
     */
    public static void sendEvent(final String eventName,final String eventJson){
        GlobalHandler.getInstance().executeOnMainThread(   new Runnable() {
            @Override
            public void run() {
                HashMap map = null;
                if(eventJson!=null) {
                    try {
                        // If eventJson is not valid JSON, the constructor throws before map is
                        // created, so channels receive null, the same as when no JSON is given.
                        JSONObject jObject = new JSONObject(eventJson);
                        Iterator<String> keys = jObject.keys();
                        map = new HashMap<>();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            map.put(key, jObject.optString(key));
                        }
                    }
                    catch (JSONException ex){
                    }
                }


                // Every channel gets the same map instance.
                for(int i=0;i< channelList.size() ;i++){
                    channelList.get(i).sendEvent(AppConfig.getContext(),eventName,map);
                }

            }
        });



    }
    public static void sendEvent(String eventName){
        sendEvent(eventName,null);
    }


    /**
     * Offers the payment to every channel on the main thread. If none accepts it, callback.fail is
     * called with a fixed message.
     */
    public static void pay(final int paymentId, final PayCallback callback) {
        LogHelper.printI("pay," + paymentId);
        GlobalHandler.getInstance().executeOnMainThread(   new Runnable() {
            @Override
            public void run() {
                if (!PluginAPI.eachChannels(new ChannelExecutor() {
                    @Override
                    public boolean execute(ChannelBase channel) {
                        return channel.pay(paymentId,callback);
                    }
                })){
                    // callback is dereferenced here, so it must not be null when no channel
                    // accepts the payment.
                    callback.fail(paymentId, "not found any pay sdk");
                }
            }
        });

    }

    /**
     * Maps the outcome to an engine code: success is 0, fail is 1 and cancel is 2.
     */
    public static void pay(final int paymentId) {
       pay(paymentId, new PayCallback() {
           @Override
           public void success(int paymentId) {
               enginePlatform.payCallback(paymentId, 0);
           }

           @Override
           public void fail(int paymentId, String message) {
               enginePlatform.payCallback(paymentId, 1);
           }

           @Override
           public void cancel(int paymentId) {
               enginePlatform.payCallback(paymentId, 2);
           }
       });

    }
    /**
     * Only successful checks are forwarded, with code 0; failures and cancellations are dropped.
     */
    public static void checkAllPay(){
        checkAllPay(new PayCallback() {
            @Override
            public void success(int id) {
                enginePlatform.checkPayCallback(id, 0);
            }

            @Override
            public void fail(int id, String message) {

            }

            @Override
            public void cancel(int id) {

            }
        });
    }
    /**
     * Runs on the calling thread, unlike pay, and gives the same callback to every channel.
     */
    public static void checkAllPay(final PayCallback callback) {
        for (int i = 0; i < channelList.size(); i++) {
            channelList.get(i).checkAllPay(callback);
        }
    }

    /**
     * The same callback is registered with every channel, so the engine may get one logout call
     * per channel.
     */
    public static void logout(){
        StringResultCB callback = new StringResultCB() {
            @Override
            public void OnResult(String value) {

                enginePlatform.logout(value);
            }
        };
        for (int i = 0; i < channelList.size(); i++) {
            channelList.get(i). logout(callback);
        }
    }

    /**
     * Reports true to the engine whatever user state the channel returns.
     */
    public static void login(){
        loginWithInfo(new StringResultCB() {
            @Override
            public void OnResult(String value) {
                enginePlatform.loginCallback(true);
            }
        });
    }
    public static void loginWithInfo(){
        loginWithInfo(new StringResultCB() {
            @Override
            public void OnResult(String value) {
                enginePlatform.loginWithInfo(value);
            }
        });
    }
    /**
     * Tries the channels in list order and stops at the first whose login returns true. That
     * channel's result goes through the wrapper, which opens the retry dialog for a null or empty
     * state.
     */
    public static void loginWithInfo(final StringResultCB cb){
        final StringResultCB callback = new StringResultCB() {
            @Override
            public void OnResult(String userState) {
                LogHelper.printI("loginWithInfo->>>>> " + userState);
                if (userState == null || userState.isEmpty()) {
                    // The cast requires AppConfig's context to be an Activity at the moment the
                    // result arrives.
                    showRelogin((Activity) AppConfig.getContext(), cb);
                } else {
                    cb.OnResult(userState);
                }
            }
        };

        for(int i =0;i<channelList.size();i++){
            if( channelList.get(i).login(AppConfig.getContext(),callback)){
                return;
            }
        }
        // Reached when no channel accepts the login, so cb gets an empty string at once on the
        // calling thread.
        cb.OnResult("");
    }

    /**
     * The dialog cannot be cancelled, so the user must either retry or quit.
     */
    private static void showRelogin(final Activity activity, final StringResultCB cb){
        GlobalHandler.getInstance().executeOnMainThread(  new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder reloginDialog = new AlertDialog.Builder(activity);

                reloginDialog.setTitle("登录失败");
                reloginDialog.setMessage("是否重新登录？");
                reloginDialog.setCancelable(false);
                reloginDialog.setPositiveButton("重试",new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog,int i){
                        dialog.dismiss();

                       // Starts the whole channel login again with the same cb, so failed attempts
                       // keep coming back to this dialog.
                       loginWithInfo(cb);


                    }
                });

                reloginDialog.setNegativeButton("退出",new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog,int i){
                        dialog.dismiss();
                        // Ends the whole VM with status 0.
                        System.exit(0);
                    }
                });
                reloginDialog.create().show();
            }
        });

    }


    /**
     * Runs on the calling thread and calls every channel, with no fallback if none of them acts.
     */
    public static void moreGame() {
        for (ChannelBase channel : channelList) {
            channel.moreGame();
        }
    }
    /**
     * Dialogs are opened on the main thread with the current context from AppConfig.
     */
    public static void showUserProtocol(){
        GlobalHandler.getInstance().executeOnMainThread(   new Runnable() {
            @Override
            public void run() {
                ProtocolDialog.showPrivacyPolicy(AppConfig.getContext());
            }
        });
    }
    /**
     * Shows the user agreement through ProtocolDialog, in the same way as the privacy policy.
     */
    public static void showTomatoProtocol(){
        GlobalHandler.getInstance().executeOnMainThread(  new Runnable() {
            @Override
            public void run() {
                ProtocolDialog.showUserAgreement(AppConfig.getContext());
            }
        });
    }





    /**
     * Reads the app label from its resource id. Any failure is printed and turned into an empty
     * string.
     */
    private  static String getAppName(Context context){
        try{
            PackageManager pak = context.getPackageManager();
            PackageInfo pi = pak.getPackageInfo(context.getPackageName(),0);
            // labelRes is 0 when the label is not a resource, and getString(0) then throws, so ""
            // is returned.
            int sid = pi.applicationInfo.labelRes;
            return context.getResources().getString(sid);
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return  "";
    }

    /**
     * Single-method callback that eachChannels applies to each channel; its boolean says whether
     * that channel handled the request.
     */
    interface ChannelExecutor{
        boolean execute(ChannelBase channel);
    }

    //对每个渠道执行，只要有一个返回true就返回true
    private static boolean eachChannels(ChannelExecutor executor){
        // Does not stop at the first true: every channel is still executed, so several channels
        // can act on one request.
        boolean has = false;
        for (int i = 0; i < channelList.size(); i++) {
            boolean result = executor.execute(channelList.get(i));
            if(result){
                has = true;
            }
        }
        return has;

    }
    /**
     * milliseconds is passed to Vibrator.vibrate as the duration; it needs the VIBRATE
     * permission.
     */
    public static void vibrate(int milliseconds){
        Vibrator vibrator = (Vibrator) AppConfig.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

}
