/*
 * Stand-in for the Guohead ad SDK, which no package registry serves and which is not rebuilt
 * here: finish(Context) is the only member the app calls, and it does nothing.
 */
package com.guohead.sdk;

import android.content.Context;

public class GuoheAdManager {

	public static void finish(Context context) {
	}
}
