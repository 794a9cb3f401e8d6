/*
 * Defines a static initialize hook that takes an Android Context and currently performs no work.
 */
package com.zenbevio.lifecycle;

import android.content.Context;

public class Bootstrap {

    public static void initialize(Context context) {}
}
