/*
 * Runs the game's result calls through the LayaBox JavaScript bridge.
 */
package com.quavoto.plugins.platform;

import layaair.game.browser.ConchJNI;

public class LayaBoxSDK extends PlatformBase {
    @Override
    protected void runJS(String script) {
        ConchJNI.RunJS(script);
    }
}
