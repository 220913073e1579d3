/*
 * Forwards analytics calls to the ThinkingData SDK through one lazily created shared object. Init
 * stores the Activity, then InitThinkingData creates the SDK instance from that Activity, the
 * fixed app id and the given server URL. Each other public method does nothing until that instance
 * exists. Property and event payloads arrive as newline-separated key=value text and are turned
 * into JSON by ToJson.
 */
package com.pelvanor.fatalcompass.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class ThinkingAnalytics {
	private static ThinkingAnalytics instance;

	public static ThinkingAnalytics getInstance() {
		if (instance == null) {
			instance = new ThinkingAnalytics();
		}
		return instance;
	}

	private Activity currentActivity;
	private Application application;
	private Context applicationContext;
	static String TA_APP_ID = "YOUR_THINKINGDATA_APP_ID";
	private ThinkingAnalyticsSDK sdkInstance = null;

	public void Init(Activity activity) {
		currentActivity = activity;
		application = currentActivity.getApplication();
		applicationContext = currentActivity.getApplicationContext();
	}

	public void InitThinkingData(String serverUrl) {
		// A null URL leaves sdkInstance as it was, so the tracking calls stay inactive if no
		// instance was created earlier.
		if (serverUrl != null) {
			sdkInstance = ThinkingAnalyticsSDK.sharedInstance(currentActivity, TA_APP_ID, serverUrl);
			Log.i("TGA_ThinkingData", "eventName:ThinkingDataInit 初始化 , 成功了吗?->" + instance + "   url:" + serverUrl);
		}
	}

	// Parses "key=value" lines; a value of the form "int,N" or "long,N" is stored as that number type.
	private static JSONObject ToJson(String param) {
		JSONObject json = new JSONObject();
		try {
			String[] str = param.split("\n");
			for (String element : str) {
				String[] e = element.split("=");
				if (e.length == 2) {
					String key = e[0];
					String values = e[1];
					// Only a value with exactly one comma is read as type,value; "n=int,5" stores
					// the number 5.
					String[] arrayValues = values.split(",");
					if (arrayValues.length == 2) {
						String type = arrayValues[0];
						String value = arrayValues[1];
						if (type.equals("int")) {
							json.put(key, Integer.parseInt(value));
						}
						else if (type.equals("long")) {
							json.put(key, Long.parseLong(value));
						}
						else {
							// Any other type keeps just the text after the comma, so "k=str,abc"
							// stores "abc".
							json.put(key, value); 
						}
					}
					else {
						// A value with no comma or several commas is stored whole, so "k=1,2,3"
						// stores "1,2,3".
						json.put(key, values);
					}
					
				}
			}
		}
		catch (JSONException | NumberFormatException exception) {
			// Any JSONException, or an "int" or "long" value that is not a clean number, discards
			// everything parsed so far and returns null, not a partial object.
			return null;
		}
		
		return json;
	}

	public void SetSuperProperties(String param) {
		if (sdkInstance != null) {
			// ToJson returns null on malformed input, and that null is passed on to the SDK
			// unchanged.
			JSONObject json = ToJson(param);

			sdkInstance.setSuperProperties(json);
		}
	}

	public void Login(String accountId) {
		if (sdkInstance != null) {
			sdkInstance.login(accountId);
		}
	}

	public void Logout() {
		if (sdkInstance != null) {
			sdkInstance.logout();
		}
	}

	public void Track(String eventName, String param) {
		if (sdkInstance != null) {
			JSONObject json = ToJson(param);
			sdkInstance.track(eventName, json);
		}
	}

	public void UserSet(String param) {
		if (sdkInstance != null) {
			JSONObject json = ToJson(param);
			sdkInstance.user_set(json);
		}
	}

	public void UserSetOnce(String param) {
		if (sdkInstance != null) {
			JSONObject json = ToJson(param);
			sdkInstance.user_setOnce(json);
		}
	}
}
