/*
 * Stand-in for the ad SDK (com.adsdk.sdk), which is not rebuilt: there is no ad service here,
 * so every request answers "no ad found" and no ad is ever loaded or shown.
 */
package com.adsdk.sdk;

import android.content.Context;

public class AdManager {

	private AdListener listener;

	public AdManager(Context context, String requestURL, String publisherId, boolean includeLocation) {
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public void requestAd() {
		if (listener != null)
			listener.noAdFound();
	}

	public boolean isAdLoaded() {
		return false;
	}

	public void showAd() {
	}

	public void release() {
	}
}
