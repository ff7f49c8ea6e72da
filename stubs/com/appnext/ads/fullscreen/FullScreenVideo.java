// Stand-in for the Appnext ad network's SDK: no video is ever fetched, so none is loaded or shown.
package com.appnext.ads.fullscreen;

import android.content.Context;

public class FullScreenVideo {
	public FullScreenVideo(Context context, String placementId) {
	}

	public void loadAd() {
	}

	public boolean isAdLoaded() {
		// This is fixed at false, so an isAdLoaded check never leads to showAd.
		return false;
	}

	public void showAd() {
	}
}
