/*
 * One ad of a module, built for its ControlItem. A module's ad makes its SDK object in doInit,
 * loads in doLoad (answering the callback it is handed, which status.mInitCB keeps) and shows in
 * doPlay, reporting the play result to status.mPlayCB.
 */
package com.quavoto.plugins.module;

import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.callbacks.StringResultCB;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.utils.LogHelper;

public abstract class ModuleAd {

    public static class Status {
        public BooleanResultCB mInitCB;
        public StringResultCB mPlayCB;
    }

    public final ControlItem item;
    public final Status status = new Status();

    public ModuleAd(ControlItem item) {
        this.item = item;
    }

    public void load() {
        doLoad(new BooleanResultCB() {
            @Override
            public void OnResult(boolean value) {
                LogHelper.printI(item.mType + " 加载结果: " + value);
            }
        });
    }

    public abstract void doInit();

    public abstract void doLoad(BooleanResultCB initCB);

    public abstract boolean isLoaded();

    public abstract void doPlay();

    public void hide() {
    }
}
