/*
 * Runs all three plug-ins in sequence as the game's scripts would, printing results rather than
 * asserting them. Every plug-in is a getInstance singleton that gets Init with the activity before
 * any other call. Event parameters travel as newline-separated key=value lines, and
 * ThinkingAnalytics values may carry a type first, as in int,5. The Facebook login is answered by
 * hand through the activity, so the proxy's onSuccess prints the token.
 */
package com.pelvanor.fatalcompass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.pelvanor.fatalcompass.plugin.AppsflyerPlugin;
import com.pelvanor.fatalcompass.plugin.FacebookCallbackProxy;
import com.pelvanor.fatalcompass.plugin.FacebookPlugin;
import com.pelvanor.fatalcompass.plugin.ThinkingAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part under Robolectric: calls the plug-ins as the game's C# scripts do. Start the
 * collector first, then: mvn -q test -Dtest=UnityExample (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        // setup() runs the activity through create, start and resume, so it can start the login
        // screen and receive its result.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AppsflyerPlugin appsflyer = AppsflyerPlugin.getInstance();
        appsflyer.Init(activity);
        appsflyer.DoAppsflyerInit();
        appsflyer.DoTrackEvent("level_up", "level=3\nscore=90");

        FacebookPlugin facebook = FacebookPlugin.getInstance();
        facebook.Init(activity);
        facebook.DoFacebookInit();
        facebook.DoTrackEvent("purchase", "item=sword\nprice=30");

        ThinkingAnalytics thinking = ThinkingAnalytics.getInstance();
        thinking.Init(activity);
        // The collector must already be listening at this URL, or each POST fails and is only
        // logged by the SDK.
        thinking.InitThinkingData(System.getProperty("collector.url", "http://127.0.0.1:8990/"));
        thinking.SetSuperProperties("channel=store");
        thinking.Login("player-7");
        // Per ThinkingAnalyticsTest, this arrives as lvl 5 (int), gold 9000000000 (long, beyond
        // int range), and tags "a,b,c" and x "7", both strings.
        thinking.Track("level_end", "lvl=int,5\ngold=long,9000000000\ntags=a,b,c\nx=str,7");
        thinking.UserSet("name=ann");
        thinking.UserSetOnce("first_level=int,1");
        thinking.Logout();

        facebook.DoFacebookLogin(new FacebookCallbackProxy() {
            public void onSuccess(String accessToken, String userId) {
                System.out.println("login onSuccess: token=" + accessToken + " userId=" + userId);
            }

            public void onCancel() {
                System.out.println("login onCancel");
            }

            public void onError(String info) {
                System.out.println("login onError: " + info);
            }
        });
        // The user logs in: the login screen answers the game's activity.
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivityForResult().intent;
        // The request carries the permissions the plug-in asked for, and the token built below
        // reuses them.
        LoginClient.Request request = started.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken token = new AccessToken("example-token", FacebookSdk.getApplicationId(), "example-user",
                request.getPermissions(), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // Robolectric routes this result to MainActivity.onActivityResult, which passes it to the
        // plug-in, which then calls onSuccess with the token and user id.
        shadow.receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)));
        System.out.println("IsLoggedIn: " + facebook.IsLoggedIn() + ", GetAccessToken: " + facebook.GetAccessToken()
                + ", GetUserID: " + facebook.GetUserID());
        facebook.DoFacebookLogOut();
        System.out.println("after DoFacebookLogOut, IsLoggedIn: " + facebook.IsLoggedIn());
    }
}
