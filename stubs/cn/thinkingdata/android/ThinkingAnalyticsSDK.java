// Replacement for the ThinkingData analytics SDK, which no registry here serves. Written from the
// calls of the game's ThinkingAnalytics plug-in, with only the members it uses: each record is
// built as JSON and POSTed to the server URL, off the calling thread.
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalyticsSDK";
    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();
    private static final ExecutorService sender = Executors.newSingleThreadExecutor();

    private final String appId;
    private final String serverUrl;
    private final JSONObject superProperties = new JSONObject();
    private String accountId;

    private ThinkingAnalyticsSDK(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    /** One instance per app id; the first call's server URL stays with it. */
    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        return instances.computeIfAbsent(appId, id -> new ThinkingAnalyticsSDK(id, serverUrl));
    }

    /** Adds to the properties merged into every later event, replacing keys already set. */
    public synchronized void setSuperProperties(JSONObject properties) {
        try {
            putAll(superProperties, properties);
        } catch (JSONException e) {
            Log.e(TAG, "setSuperProperties failed", e);
        }
    }

    public synchronized void login(String accountId) {
        this.accountId = accountId;
    }

    public synchronized void logout() {
        accountId = null;
    }

    public void track(String eventName, JSONObject properties) {
        send("track", eventName, superProperties, properties);
    }

    public void user_set(JSONObject properties) {
        send("user_set", null, null, properties);
    }

    public void user_setOnce(JSONObject properties) {
        send("user_setOnce", null, null, properties);
    }

    // The record's properties are base's with properties' over them; a null object adds none.
    private synchronized void send(String type, String eventName, JSONObject base, JSONObject properties) {
        String body;
        try {
            JSONObject merged = new JSONObject();
            putAll(merged, base);
            putAll(merged, properties);
            // Records hold only these fields. The real ThinkingData SDK also adds its preset
            // device and app properties to each event, which this stub never does.
            body = new JSONObject()
                    .put("appId", appId)
                    .put("type", type)
                    .putOpt("event", eventName)
                    .put("time", System.currentTimeMillis())
                    .putOpt("accountId", accountId)
                    .put("properties", merged)
                    .toString();
        } catch (JSONException e) {
            Log.e(TAG, type + " record not built", e);
            return;
        }
        // Unlike the real SDK, which stores events and uploads them in batches by flush interval
        // and size, this stub posts each record alone as soon as it is built.
        sender.execute(() -> post(body));
    }

    private static void putAll(JSONObject target, JSONObject source) throws JSONException {
        if (source == null) {
            return;
        }
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            target.put(key, source.get(key));
        }
    }

    private void post(String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            connection.disconnect();
            if (status / 100 != 2) {
                Log.e(TAG, serverUrl + " answered " + status + " to " + body);
            }
        } catch (IOException e) {
            Log.e(TAG, "send to " + serverUrl + " failed: " + body, e);
        }
    }
}
