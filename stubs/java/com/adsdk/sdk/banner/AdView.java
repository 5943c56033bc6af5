/*
 * Stand-in for the ad SDK's banner (com.adsdk.sdk.banner), which is not rebuilt: a plain, empty
 * view. There is no ad service here, so it has no ad to load.
 */
package com.adsdk.sdk.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.adsdk.sdk.AdListener;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadNextAd() {
	}
}
