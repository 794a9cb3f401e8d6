/*
 * Stand-in for the JavaScript bridge of the Cocos Creator 3 engine. No engine is here to run the
 * script: it is logged under the tag "CocosJavascriptJavaBridge".
 */
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
    }
}
