/*
 * Stand-in for the JavaScript bridge of the LayaBox engine (Conch). No engine is here to run the
 * script: it is logged under the tag "ConchJNI".
 */
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
