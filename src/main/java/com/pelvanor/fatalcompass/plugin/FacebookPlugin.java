/*
 * Wraps the Facebook SDK for login, login-state queries and app-event logging behind one lazily
 * created shared object. Init stores the Activity and contexts, then DoFacebookInit starts the SDK
 * and creates the event logger, callback manager and login callback, so DoTrackEvent needs both
 * calls first. DoFacebookLogin stores the caller's proxy and opens the login flow. The host must
 * pass its activity result to OnActivityResult, where the callback manager dispatches it to
 * PluginCallback, which forwards the outcome to the proxy as plain strings.
 */
package com.pelvanor.fatalcompass.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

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
    private AppEventsLogger logger;
    private CallbackManager callbackManager;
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
        // Automatic app-event logging is turned off before the SDK is initialised, leaving events
        // to the explicit logEvent call in DoTrackEvent.
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.sdkInitialize(applicationContext);
        AppEventsLogger.activateApp(application);
        logger = AppEventsLogger.newLogger(applicationContext);
        callbackManager = CallbackManager.Factory.create();
        pluginCallback = new PluginCallback();
        // Login results reach pluginCallback only through callbackManager, which is fed by
        // OnActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, pluginCallback);
    }

    /**
     * Always returns a non-null Boolean; false when AccessToken.getCurrentAccessToken() gives null.
     */
    public Boolean IsLoggedIn() {
        Boolean is_success = false;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A token that exists but has expired also gives false.
        if (accessToken != null && !accessToken.isExpired()) {
            is_success = true;
        }
        return is_success;
    }

    public void DoFacebookLogOut() {
        LoginManager.getInstance().logOut();
    }

    public void DoFacebookLogin(FacebookCallbackProxy callbackProxy) {
        // Before DoFacebookInit the proxy is not stored, yet the login flow still starts and its
        // outcome reaches no caller; each later call replaces the previous proxy.
        if (pluginCallback != null) {
            pluginCallback.SetCallProxy(callbackProxy);
        }
        LoginManager.getInstance().logInWithReadPermissions(currentActivity, Arrays.asList("public_profile"));
    }

    public void DoTrackEvent(String eventName, String eventValue) {
        Bundle params = new Bundle();
        // Only lines with exactly one '=' become string parameters, e.g. "level=3\nbad" adds just
        // level; logger stays null until DoFacebookInit has run.
        String[] str = eventValue.split("\n");
        for (String element : str) {
            String[] e = element.split("=");
            if (e.length == 2) {
                params.putString(e[0], e[1]);
            }
        }
        logger.logEvent(eventName, params);

        Log.d("FacebookPlugin:", "DoTrackEvent" + eventName + params.toString());
    }

    public String GetAccessToken() {
        // Returns "" when AccessToken.getCurrentAccessToken() gives null.
        String token = "";
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        return token;
    }

    public String GetUserID() {
        // Returns "" when AccessToken.getCurrentAccessToken() gives null.
        String userID = "";
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            userID = accessToken.getUserId();
        }
        return userID;
    }

    public void OnActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results arriving before DoFacebookInit are dropped because no callback manager exists
        // yet.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Holds one proxy at a time; while none is set, every login outcome is discarded.
     */
    class PluginCallback implements FacebookCallback<LoginResult> {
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
        public void onError(FacebookException exception) {
            if (callbackProxy != null) {
                callbackProxy.onError(exception.getMessage());
            }
        }

        @Override
        public void onSuccess(LoginResult result) {
            if (callbackProxy != null) {
                // The token text and user id are both read from the new access token carried in
                // the login result.
                callbackProxy.onSuccess(result.getAccessToken().getToken(), result.getAccessToken().getUserId());
            }
        }
    }
}
