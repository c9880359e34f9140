// Stand-in for the ad SDK, which no reachable registry serves: see README.md.
package com.google.android.gms.ads;

/** An ad's size in dp. */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width, height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
