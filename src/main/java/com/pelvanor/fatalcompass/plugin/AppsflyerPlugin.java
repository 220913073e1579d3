/*
 * Registers the app with the AppsFlyer SDK and reports named events to it, through one lazily
 * created shared object. Init must get an Activity first: DoAppsflyerInit and DoTrackEvent hand
 * the application and context it stores to the SDK, and both are null until then. DoTrackEvent
 * turns newline-separated key=value text into the event's value map.
 */
package com.pelvanor.fatalcompass.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsflyerPlugin
{
	public static AppsflyerPlugin instance;

	/**
	 * Creates the shared object on the first call and returns that same object on every later
	 * call.
	 */
	public static AppsflyerPlugin getInstance() {
		if (instance == null) {
			instance = new AppsflyerPlugin();
		}
		return instance;
	}

	private static String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

	private Activity currentActivity;
	private Application application;
	private Context applicationContext;

	public void Init(Activity activity) {
		currentActivity = activity;
		application = currentActivity.getApplication();
		applicationContext = currentActivity.getApplicationContext();
	}

	public void DoAppsflyerInit() {

		Log.d("AppsflyerPlugin:", "DoAppsflyerInit");
		// All four attribution callbacks have empty bodies, so conversion and attribution data are
		// received but not used.
		AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
			public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
			}

			public void onInstallConversionFailure(String errorMessage) {
			}

			public void onAppOpenAttribution(Map<String, String> attributionData) {
			}

			public void onAttributionFailure(String errorMessage) {
			}
		};
		AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, applicationContext);
		AppsFlyerLib.getInstance().startTracking(application);
	}

	public void DoTrackEvent(String eventName, String eventValue) {
		Map<String, Object> eventValues = new HashMap<>();
		// eventValue must not be null; only lines with exactly one '=' are kept, so "a=1\nb=x=y"
		// sends just a=1, and empty text sends an empty map.
		String[] str = eventValue.split("\n");
		for (String element : str) {
			String[] e = element.split("=");
			if (e.length == 2) {
				eventValues.put(e[0], e[1]);
			}
		}
		AppsFlyerLib.getInstance().trackEvent(applicationContext, eventName, eventValues);

		Log.d("AppsflyerPlugin:", "DoTrackEvent" + eventName + eventValues.toString());
	}

}
