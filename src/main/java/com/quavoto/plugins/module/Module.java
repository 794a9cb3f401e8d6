/*
 * An ad module: the ads it builds and plays. getModule makes the module class that the "ads"
 * config names in this package; an empty or unknown name gives a plain Module, which has no ads
 * and answers every play with a failure. init builds one ad per kind for the placement id that the
 * config gives ("video_unit", "screen_unit", "banner_unit"); load initialises and loads them.
 */
package com.quavoto.plugins.module;

import com.quavoto.plugins.callbacks.StringResultCB;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.DisplayInfo;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.LogHelper;
import com.quavoto.plugins.utils.PropertyHelper;

import java.util.EnumMap;
import java.util.Map;

public class Module {

    private final Map<SType, ModuleAd> ads = new EnumMap<>(SType.class);

    public static Module getModule(String name) {
        try {
            return (Module) Class.forName("com.quavoto.plugins.module." + name).getDeclaredConstructor().newInstance();
        } catch (Exception ex) {
            LogHelper.printE("没有广告模块: " + name);
            return new Module();
        }
    }

    public void init() {
        add(createVideoAd(controlItem(SType.Video, "video_unit")));
        add(createScreenAd(controlItem(SType.ScreenAd, "screen_unit")));
        add(createBannerAd(controlItem(SType.Banner, "banner_unit")));
    }

    private ControlItem controlItem(SType type, String key) {
        ControlItem item = new ControlItem();
        item.mType = type;
        item.mUnitParam = PropertyHelper.readConfig(AppConfig.getContext(), key, "");
        return item;
    }

    private void add(ModuleAd ad) {
        if (ad != null) {
            ads.put(ad.item.mType, ad);
        }
    }

    public void load() {
        for (ModuleAd ad : ads.values()) {
            ad.doInit();
            ad.load();
        }
    }

    public void play(int position, SType type) {
        play(position, type, null, null);
    }

    public void play(int position, SType type, StringResultCB cb) {
        play(position, type, null, cb);
    }

    /**
     * Plays the ad of that type; cb gets a failure text when there is none or it is not loaded,
     * and a missing load is started again. displayInfo places a native ad; no ad here reads it.
     */
    public void play(int position, SType type, DisplayInfo displayInfo, StringResultCB cb) {
        ModuleAd ad = ads.get(type);
        if (ad == null || !ad.isLoaded()) {
            String reason = ad == null ? "没有广告: " + type : "广告未加载: " + type;
            LogHelper.printE("位置:" + position + " " + reason);
            if (ad != null) {
                ad.load();
            }
            if (cb != null) {
                cb.OnResult(reason);
            }
            return;
        }
        ad.status.mPlayCB = cb;
        ad.doPlay();
    }

    public void hide(SType type) {
        ModuleAd ad = ads.get(type);
        if (ad != null) {
            ad.hide();
        }
    }

    protected ModuleAd createVideoAd(ControlItem item) {
        return null;
    }

    protected ModuleAd createScreenAd(ControlItem item) {
        return null;
    }

    protected ModuleAd createBannerAd(ControlItem item) {
        return null;
    }
}
