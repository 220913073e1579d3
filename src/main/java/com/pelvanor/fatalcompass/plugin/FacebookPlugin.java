package com.pelvanor.fatalcompass.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.A;
import com.facebook.a.p;
import com.facebook.b_2;
import com.facebook.j;
import com.facebook.login.J;
import com.facebook.login.L;
import com.facebook.n;
import com.facebook.q;

import java.util.Arrays;

/**
 * Call order: Init, then DoFacebookInit, then login or tracking, because each step reads fields
 * set by the one before.
 */
public class FacebookPlugin {
    private static FacebookPlugin instance;

    public static FacebookPlugin getInstance() {
        if (instance == null) {
            instance = new FacebookPlugin();
        }
        return instance;
    }

    private Activity currentActivity;
    private Application application;
    private Context applicationContext;
    private p logger;
    private j callbackManager;
    private PluginCallback pluginCallback;

    public void Init(Activity activity) {
        currentActivity = activity;
        application = currentActivity.getApplication();
        applicationContext = currentActivity.getApplicationContext();
    }

    public FacebookPlugin() {

    }

    public void DoFacebookInit() {
        Log.d("FacebookPlugin:", "DoFacebookInit");
        A.a(false);
        A.c(applicationContext);
        p.a(application);
        logger = p.b(applicationContext);
        callbackManager = j.a_2.a();
        // One PluginCallback is registered here for the plugin's lifetime; DoFacebookLogin only
        // swaps its proxy.
        pluginCallback = new PluginCallback();
        J.a().a(callbackManager, pluginCallback);
    }

    /**
     * Always returns a non-null Boolean; false when b_2.c() gives null.
     */
    public Boolean IsLoggedIn() {
        Boolean is_success = false;
        b_2 accessToken = b_2.c();
        if (accessToken != null && !accessToken.o()) {
            is_success = true;
        }
        return is_success;
    }

    public void DoFacebookLogOut() {
        J.a().b();
    }

    /**
     * Each call replaces the previous proxy, so only the latest caller hears the result. Before
     * DoFacebookInit, pluginCallback is null and no proxy is set.
     */
    public void DoFacebookLogin(FacebookCallbackProxy callbackProxy) {
        if (pluginCallback != null) {
            pluginCallback.SetCallProxy(callbackProxy);
        }
        J.a().b(currentActivity, Arrays.asList("public_profile"));
    }

    /**
     * Same key=value line format as the AppsFlyer plugin, with every value put as a string. logger
     * is only set by DoFacebookInit.
     */
    public void DoTrackEvent(String eventName, String eventValue) {
        Bundle params = new Bundle();
        String[] str = eventValue.split("\n");
        for (String element : str) {
            String[] e = element.split("=");
            if (e.length == 2) {
                params.putString(e[0], e[1]);
            }
        }
        logger.a(eventName, params);

        Log.d("FacebookPlugin:", "DoTrackEvent" + eventName + params.toString());
    }

    public String GetAccessToken() {
        // Returns "" when b_2.c() gives null.
        String token = "";
        b_2 accessToken = b_2.c();
        if (accessToken != null) {
            token = accessToken.l();
        }
        return token;
    }

    public String GetUserID() {
        // Returns "" when b_2.c() gives null.
        String userID = "";
        b_2 accessToken = b_2.c();
        if (accessToken != null) {
            userID = accessToken.m();
        }
        return userID;
    }

    public void OnActivityResult(int requestCode, int resultCode, Intent intent) {
        // Ignored until DoFacebookInit has created callbackManager.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Relays login outcomes to the current proxy; while no proxy is set, every outcome is dropped.
     */
    class PluginCallback implements n<L> {
        FacebookCallbackProxy callbackProxy;

        public void SetCallProxy(FacebookCallbackProxy proxy) {
            callbackProxy = proxy;
        }

        @Override
        public void onCancel() {
            if (callbackProxy != null) {
                callbackProxy.onCancel();
            }
        }

        @Override
        public void onError(q je) {
            if (callbackProxy != null) {
                callbackProxy.onError(je.getMessage());
            }
        }

        @Override
        public void onSuccess(L result) {
            if (callbackProxy != null) {
                callbackProxy.onSuccess(result.a().l(), result.a().m());
            }
        }
    }
}
