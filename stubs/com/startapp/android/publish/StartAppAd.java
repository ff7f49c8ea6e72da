// Stand-in for the StartApp ad network's SDK: no ad is fetched, and showing one puts nothing on screen.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	/**
	 * This returns at once, so no splash covers the activity.
	 */
	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	public void showAd() {
	}

	public void loadAd() {
	}
}
