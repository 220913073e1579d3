/*
 * Receives login outcomes as plain strings: token and user id, cancellation, or error text.
 */
package com.pelvanor.fatalcompass.plugin;

public interface FacebookCallbackProxy {
	void onSuccess(String accessToken, String userId);
	
	void onCancel();
	
	void onError(String info);
}
