// Stand-in for the ad SDK, which no reachable registry serves: see README.md.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * A full-screen ad. A load fetches nothing: it is reported loaded to the listener on the main
 * thread, after loadAd returns, as the SDK does. show() puts up a Toast "Ad" in its place.
 */
public class InterstitialAd {
	private final Context context;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
	}
}
