// Stand-in for the Facebook SDK's login manager, under the name the game's build gave it. The
// login screen belongs to the sign-in service and is not rebuilt: b(Activity, ...) starts it by an
// intent, and its answer comes back as the activity result, with the extras named below.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.b_2;
import com.facebook.j;
import com.facebook.n;
import com.facebook.q;

import java.util.ArrayList;
import java.util.Collection;

public class J {
    public static final int LOGIN_REQUEST_CODE = 0xFB01;
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";
    /** Expiry as milliseconds since the epoch; without it the token does not expire. */
    public static final String EXTRA_EXPIRES_AT = "expires_at";
    public static final String EXTRA_ERROR = "error";

    private static final J instance = new J();

    public static J a() {
        return instance;
    }

    public void a(j callbackManager, n<L> callback) {
        callbackManager.register(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
            String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
            if (error != null) {
                callback.onError(new q(error));
            } else if (resultCode == Activity.RESULT_OK && token != null) {
                b_2 accessToken = new b_2(token, data.getStringExtra(EXTRA_USER_ID),
                        data.getLongExtra(EXTRA_EXPIRES_AT, Long.MAX_VALUE));
                b_2.setCurrentAccessToken(accessToken);
                callback.onSuccess(new L(accessToken));
            } else {
                callback.onCancel();
            }
        });
    }

    public void b(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    /** Logs out, clearing the current token. */
    public void b() {
        b_2.setCurrentAccessToken(null);
    }
}
