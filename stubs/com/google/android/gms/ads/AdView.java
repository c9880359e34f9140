// Stand-in for the ad SDK, which no reachable registry serves: see README.md.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A banner, drawn as a plain bar with the word "Ad". A load fetches nothing: it is reported
 * loaded to the listener on the main thread, after loadAd returns, as the SDK does.
 */
public class AdView extends TextView {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.parseColor("#FFC107"));
		setTextColor(Color.BLACK);
	}

	public void setAdSize(AdSize size) {
		float dp = getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * dp), (int) (size.height * dp)));
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Not View.post: the banner is not attached until the app adds it on this report
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	/** A destroyed banner reports no more loads. */
	public void destroy() {
		listener = null;
	}
}
