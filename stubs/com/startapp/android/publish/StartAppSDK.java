// Stand-in for the StartApp ad network's SDK: there is no ad network here, so nothing is set up.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	/**
	 * The ids are ignored and nothing is checked.
	 */
	public static void init(Context context, String devId, String appId) {
	}
}
