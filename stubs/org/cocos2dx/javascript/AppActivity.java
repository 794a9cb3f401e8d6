/*
 * Stand-in for the Cocos engine's game activity, which TomatoEnter extends. The engine is not
 * here: this is a plain Activity with an empty content view, and no game runs in it.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

public class AppActivity extends Activity {
}
