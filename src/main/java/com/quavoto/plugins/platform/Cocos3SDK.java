/*
 * Runs the game's result calls through the Cocos Creator 3 JavaScript bridge.
 */
package com.quavoto.plugins.platform;

import com.cocos.lib.CocosJavascriptJavaBridge;

public class Cocos3SDK extends PlatformBase {
    @Override
    protected void runJS(String script) {
        CocosJavascriptJavaBridge.evalString(script);
    }
}
