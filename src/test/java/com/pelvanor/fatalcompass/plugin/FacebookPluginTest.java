/*
 * Checks the Facebook plug-in's login, session and event calls against the real SDK under
 * Robolectric. The login helper starts a login and answers it through the activity, so the result
 * travels as in the game: from MainActivity.onActivityResult to the plug-in to the proxy, whose
 * calls land in heard. The plug-in is a singleton shared by all tests, so setUp logs out first to
 * drop any session a previous test left.
 */
package com.pelvanor.fatalcompass.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.pelvanor.fatalcompass.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class FacebookPluginTest {
    /**
     * JUnit makes a new test object for each test, so heard starts empty and the assertions can
     * compare the whole list.
     */
    private final List<String> heard = new ArrayList<>();
    private final FacebookCallbackProxy proxy = new FacebookCallbackProxy() {
        public void onSuccess(String accessToken, String userId) {
            heard.add("success " + accessToken + " " + userId);
        }

        public void onCancel() {
            heard.add("cancel");
        }

        public void onError(String info) {
            heard.add("error " + info);
        }
    };
    private MainActivity activity;
    private FacebookPlugin plugin;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        plugin = FacebookPlugin.getInstance();
        plugin.Init(activity);
        plugin.DoFacebookInit();
        plugin.DoFacebookLogOut();
    }

    // Starts the login and answers it through the game's activity, as the login screen would.
    private void login(int resultCode, Function<LoginClient.Request, LoginClient.Result> answer) {
        plugin.DoFacebookLogin(proxy);
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivityForResult().intent;
        LoginClient.Request request = started.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        shadow.receiveResult(started, resultCode,
                answer == null ? null : new Intent().putExtra(LoginFragment.RESULT_KEY, answer.apply(request)));
    }

    /**
     * A null expires gives a session that IsLoggedIn accepts. new Date(1) is a moment long past,
     * so that token is stored but not valid.
     */
    private static Function<LoginClient.Request, LoginClient.Result> token(String token, String userId, Date expires) {
        return request -> LoginClient.Result.createTokenResult(request, new AccessToken(token, FacebookSdk.getApplicationId(),
                userId, request.getPermissions(), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, expires, null, null));
    }

    @Test
    public void loginThatSucceedsGivesTheSession() {
        login(Activity.RESULT_OK, token("tok-1", "user-1", null));

        assertEquals(List.of("success tok-1 user-1"), heard);
        assertTrue(plugin.IsLoggedIn());
        assertEquals("tok-1", plugin.GetAccessToken());
        assertEquals("user-1", plugin.GetUserID());
    }

    @Test
    public void cancelledLoginReachesOnCancel() {
        login(Activity.RESULT_CANCELED, null);

        assertEquals(List.of("cancel"), heard);
        assertFalse(plugin.IsLoggedIn());
    }

    @Test
    public void failedLoginReachesOnError() {
        // The error message given here is what onError receives, so heard reads "error network
        // down".
        login(Activity.RESULT_OK, request -> LoginClient.Result.createErrorResult(request, "network down", null));

        assertEquals(List.of("error network down"), heard);
        assertFalse(plugin.IsLoggedIn());
    }

    @Test
    public void logoutClearsTheSession() {
        login(Activity.RESULT_OK, token("tok-2", "user-2", null));
        assertTrue(plugin.IsLoggedIn());
        plugin.DoFacebookLogOut();

        assertFalse(plugin.IsLoggedIn());
        // After logout the getters give empty strings, not null.
        assertEquals("", plugin.GetAccessToken());
        assertEquals("", plugin.GetUserID());
    }

    @Test
    public void expiredTokenIsNotLoggedIn() {
        login(Activity.RESULT_OK, token("tok-3", "user-3", new Date(1)));

        // The plug-in still reports the expired token, yet IsLoggedIn is false, so IsLoggedIn
        // checks expiry and not just whether a token is present.
        assertEquals("tok-3", plugin.GetAccessToken());
        assertFalse(plugin.IsLoggedIn());
    }

    @Test
    public void trackEventLogsTheWellFormedLines() throws Exception {
        // The SDK's debug log shows each app event it creates.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        // Of the four lines, only item=sword and price=30 are well formed. Neither bad nor x=1=2
        // may reach the event.
        plugin.DoTrackEvent("purchase", "item=sword\nprice=30\nbad\nx=1=2");

        String prefix = "Created app event '";
        String created = ShadowLog.getLogsForTag("FacebookSDK.AppEvents").stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith(prefix)).findFirst().orElseThrow();
        // The log line is "Created app event '", then the event JSON and a closing quote, so both
        // ends are cut before parsing.
        JSONObject event = new JSONObject(created.substring(prefix.length(), created.length() - 1));
        assertEquals("purchase", event.getString("_eventName"));
        assertEquals("sword", event.getString("item"));
        assertEquals("30", event.getString("price"));
        // The whole log line is the failure message, to show what the event did contain.
        assertFalse(created, event.has("bad") || event.has("x"));
    }
}
