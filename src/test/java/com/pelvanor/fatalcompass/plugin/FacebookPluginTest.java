package com.pelvanor.fatalcompass.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.J;
import com.pelvanor.fatalcompass.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookPluginTest {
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
    private void login(int resultCode, Intent answer) {
        plugin.DoFacebookLogin(proxy);
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, resultCode, answer);
    }

    private static Intent token(String token, String userId) {
        return new Intent().putExtra(J.EXTRA_ACCESS_TOKEN, token).putExtra(J.EXTRA_USER_ID, userId);
    }

    @Test
    public void loginThatSucceedsGivesTheSession() {
        login(Activity.RESULT_OK, token("tok-1", "user-1"));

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
        login(Activity.RESULT_OK, new Intent().putExtra(J.EXTRA_ERROR, "network down"));

        assertEquals(List.of("error network down"), heard);
        assertFalse(plugin.IsLoggedIn());
    }

    @Test
    public void logoutClearsTheSession() {
        login(Activity.RESULT_OK, token("tok-2", "user-2"));
        assertTrue(plugin.IsLoggedIn());
        plugin.DoFacebookLogOut();

        assertFalse(plugin.IsLoggedIn());
        assertEquals("", plugin.GetAccessToken());
        assertEquals("", plugin.GetUserID());
    }

    @Test
    public void expiredTokenIsNotLoggedIn() {
        login(Activity.RESULT_OK, token("tok-3", "user-3").putExtra(J.EXTRA_EXPIRES_AT, 1L));

        assertEquals("tok-3", plugin.GetAccessToken());
        assertFalse(plugin.IsLoggedIn());
    }

    @Test
    public void trackEventLogsTheWellFormedLines() {
        plugin.DoTrackEvent("purchase", "item=sword\nprice=30\nbad\nx=1=2");

        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("FacebookAppEvents");
        String event = logged.get(logged.size() - 1).msg;
        assertTrue(event, event.startsWith("purchase Bundle[{"));
        assertTrue(event, event.contains("item=sword") && event.contains("price=30"));
        assertFalse(event, event.contains("bad") || event.contains("x="));
    }
}
