// Stand-in for the ad SDK, which no reachable registry serves: see README.md.
package com.google.android.gms.ads;

/** A request for one ad; it carries nothing here. */
public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
