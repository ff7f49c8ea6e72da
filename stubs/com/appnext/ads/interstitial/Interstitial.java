// Stand-in for the Appnext ad network's SDK: no ad is ever fetched, so none is loaded or shown.
package com.appnext.ads.interstitial;

import android.content.Context;

public class Interstitial {
	public Interstitial(Context context, String placementId) {
	}

	public boolean isAdLoaded() {
		// This is fixed at false, so a guarded showAd is never reached.
		return false;
	}

	public void showAd() {
	}
}
