// Stand-in for the ad SDK, which no reachable registry serves: see README.md.
package com.google.android.gms.ads;

/** Hears of an ad's load; the app overrides what it needs. */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
