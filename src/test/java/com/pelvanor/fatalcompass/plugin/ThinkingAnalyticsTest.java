/*
 * Checks the ThinkingAnalytics plug-in end to end. Its calls go through the SDK replacement, which
 * POSTs each record as JSON to a ThinkingDataCollector started once for the class, and the
 * collector puts each body on the received queue. nextRecord takes the next body, waiting up to 10
 * seconds, so each test reads its records in the order it caused them. The queue is shared by all
 * tests, so a test must take every record it causes, or the next test reads the wrong one.
 */
package com.pelvanor.fatalcompass.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.pelvanor.fatalcompass.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import collector.ThinkingDataCollector;

@RunWith(RobolectricTestRunner.class)
public class ThinkingAnalyticsTest {
    private static final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private static HttpServer collector;
    private static String url;

    private ThinkingAnalytics analytics;
    private MainActivity activity;

    @BeforeClass
    public static void startCollector() throws Exception {
        // Port 0 lets the system pick a free port, and the URL is then built from the port
        // actually bound.
        collector = ThinkingDataCollector.start(0, received::add);
        url = "http://127.0.0.1:" + collector.getAddress().getPort() + "/";
    }

    @AfterClass
    public static void stopCollector() {
        collector.stop(0);
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        analytics = ThinkingAnalytics.getInstance();
        analytics.Init(activity);
        analytics.InitThinkingData(url);
    }

    private static JSONObject nextRecord() throws Exception {
        String record = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("no record reached the collector", record);
        return new JSONObject(record);
    }

    @Test
    public void trackSendsTypedValues() throws Exception {
        analytics.Track("level_end", "lvl=int,5\ngold=long,9000000000\ntags=a,b,c\nx=str,7");

        JSONObject record = nextRecord();
        assertEquals("track", record.getString("type"));
        assertEquals("level_end", record.getString("event"));
        assertEquals(ThinkingAnalytics.TA_APP_ID, record.getString("appId"));
        JSONObject properties = record.getJSONObject("properties");
        // int,5 arrives as an Integer and long,9000000000 as a Long, since it is beyond int range.
        // tags keeps its commas, and x=str,7 stays the string "7".
        assertEquals(5, properties.get("lvl"));
        assertEquals(9000000000L, properties.get("gold"));
        assertEquals("a,b,c", properties.get("tags"));
        assertEquals("7", properties.get("x"));

        // A typed value that is not a clean number (a Windows line ending) drops the properties, not the app.
        analytics.Track("crlf", "lvl=int,5\r\nname=ann");
        JSONObject crlf = nextRecord();
        assertEquals("crlf", crlf.getString("event"));
        assertFalse(crlf.getJSONObject("properties").has("name"));
    }

    @Test
    public void superPropertiesGoOnLaterEventsUnderTheEventsOwn() throws Exception {
        // The event's own stage=2 wins over the super property stage=0, because the SDK puts the
        // event's properties after the super properties.
        analytics.SetSuperProperties("channel=store\nstage=int,0");
        analytics.Track("stage_start", "stage=int,2");

        JSONObject properties = nextRecord().getJSONObject("properties");
        assertEquals("store", properties.get("channel"));
        assertEquals(2, properties.get("stage"));
    }

    @Test
    public void loginPutsTheAccountOnRecordsUntilLogout() throws Exception {
        analytics.Login("player-7");
        analytics.Track("in", "");
        analytics.Logout();
        analytics.Track("out", "");

        // The SDK sends from one thread and waits for each answer, so "in" arrives before "out".
        assertEquals("player-7", nextRecord().getString("accountId"));
        // After Logout the record has no accountId key at all, since the SDK leaves out a null
        // one.
        assertFalse(nextRecord().has("accountId"));
    }

    @Test
    public void userSetAndUserSetOnceSendUserRecords() throws Exception {
        analytics.UserSet("name=ann");
        analytics.UserSetOnce("first_level=int,1");

        JSONObject set = nextRecord();
        assertEquals("user_set", set.getString("type"));
        assertEquals("ann", set.getJSONObject("properties").get("name"));
        JSONObject setOnce = nextRecord();
        assertEquals("user_setOnce", setOnce.getString("type"));
        // int,1 arrives as the number 1, typed the same way as for Track.
        assertEquals(1, setOnce.getJSONObject("properties").get("first_level"));
    }

    @Test
    public void nullServerUrlSendsNothing() throws Exception {
        // A plug-in that has not been started yet: the singleton above already has an SDK.
        ThinkingAnalytics unstarted = new ThinkingAnalytics();
        unstarted.Init(activity);
        unstarted.InitThinkingData(null);
        unstarted.SetSuperProperties("k=v");
        unstarted.Login("nobody");
        unstarted.Track("dropped", "k=v");
        unstarted.UserSet("k=v");
        unstarted.UserSetOnce("k=v");
        // The marker must be the very next record, so any record from the unstarted plug-in that
        // reached the collector would come first and fail the test.
        analytics.Track("marker", "");

        assertEquals("marker", nextRecord().getString("event"));
    }
}
