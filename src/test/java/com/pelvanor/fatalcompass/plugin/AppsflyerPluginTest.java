/*
 * Tests the AppsFlyer plug-in against the real SDK under Robolectric by reading back what the SDK
 * stored or built. The singleton plug-in is re-initialised with a fresh activity for every test.
 * requestData polls the SDK's log because the SDK writes the request there from its own thread.
 */
package com.pelvanor.fatalcompass.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.pelvanor.fatalcompass.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppsflyerPluginTest {
    private AppsflyerPlugin plugin;

    @Before
    public void setUp() {
        // The SDK's debug log shows the request data it builds for each event.
        AppsFlyerLib.getInstance().setDebugLog(true);
        plugin = AppsflyerPlugin.getInstance();
        plugin.Init(Robolectric.buildActivity(MainActivity.class).setup().get());
        plugin.DoAppsflyerInit();
    }

    @Test
    public void initHandsTheDevKeyToTheSdk() {
        assertEquals("YOUR_APPSFLYER_DEV_KEY", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.AF_KEY));
    }

    @Test
    public void trackEventSendsOnlyLinesWithExactlyOneEquals() throws Exception {
        // Only level=3 and score=90 have exactly one '='. The line bad has none and x=1=2 has two,
        // so both are dropped and eventValue holds two keys.
        plugin.DoTrackEvent("level_up", "level=3\nscore=90\nbad\nx=1=2");

        // eventValue is itself a JSON string inside the request data, hence the second parse.
        JSONObject eventValue = new JSONObject(requestData("level_up").getString("eventValue"));
        assertEquals(2, eventValue.length());
        assertEquals("3", eventValue.getString("level"));
        assertEquals("90", eventValue.getString("score"));
    }

    // The SDK builds the request on its own thread: waits for its "data: {...}" log line.
    private static JSONObject requestData(String eventName) throws Exception {
        // Two hundred tries 100 ms apart give the SDK about 20 seconds before the test fails.
        for (int tries = 0; tries < 200; tries++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppsFlyer_4.8.13")) {
                if (item.msg.startsWith("data: ")) {
                    JSONObject data = new JSONObject(item.msg.substring("data: ".length()));
                    if (eventName.equals(data.optString("eventName"))) {
                        return data;
                    }
                }
            }
            Thread.sleep(100);
        }
        fail("the SDK built no request for " + eventName);
        return null;
    }
}
