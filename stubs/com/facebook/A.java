// Stand-in for the Facebook SDK's entry class, under the name the game's build gave it. The SDK
// is a sign-in service and is not rebuilt: this only lets the plug-in start.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class A {
    /** A setting of the real SDK; nothing in the stand-in depends on it. */
    public static void a(boolean enabled) {
    }

    public static void c(Context context) {
        Log.d("FacebookSdk", "initialized for " + context.getPackageName());
    }
}
