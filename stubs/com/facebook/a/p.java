// Stand-in for the Facebook SDK's app events logger, under the name the game's build gave it.
// Nothing is sent to a server: each event is written to Log.
package com.facebook.a;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class p {
    static final String TAG = "FacebookAppEvents";

    public static void a(Application application) {
        Log.d(TAG, "activated for " + application.getPackageName());
    }

    public static p b(Context context) {
        return new p();
    }

    public void a(String eventName, Bundle params) {
        Log.d(TAG, eventName + " " + params);
    }
}
