/*
 * Runs the game's result calls through the Cocos Creator 2 (Cocos2d-x) JavaScript bridge.
 */
package com.quavoto.plugins.platform;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CocosSDK extends PlatformBase {
    @Override
    protected void runJS(String script) {
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
