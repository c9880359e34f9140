/*
 * Checks MainActivity's ads under Robolectric: the banner in the footer, and on which taps an
 * interstitial appears. InterstitialAd.show puts up a Toast, so a rise in ShadowToast's count
 * marks an interstitial shown. Start.idle runs the posted load reports between taps.
 */
package com.pelsano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	/**
	 * Even i clicks a tab and cycles through tabs 1 to title_arr.length: with 9 titles, i=2 gives
	 * tab_ly_3 and i=18 gives tab_ly_1. Odd i clicks the list's first row.
	 */
	void tap(int i) {
		if (i % 2 == 0)
			Start.view(main, "tab_ly_" + (i % main.title_arr.length + 1)).performClick();
		else
			main.menu_list.performItemClick(null, 0, 0);
	}

	@Test
	public void footerShowsOneBannerOnceLoaded() {
		LinearLayout footer = main.findViewById(R.id.ad_layout_footer);
		assertEquals(View.VISIBLE, footer.getVisibility());
		AdView banner = (AdView) footer.getChildAt(0);

		// The load is reported on the main looper, so the footer is only checked after idling. One
		// child then means the report must not add a second banner.
		banner.loadAd(new AdRequest.Builder().build());
		Start.idle();
		assertEquals(1, footer.getChildCount());
		assertEquals(banner, footer.getChildAt(0));
	}

	@Test
	public void interstitialsShowAtTapsOneSixAndFifteen() {
		List<Integer> shownAt = new ArrayList<Integer>();
		for (int i = 1; i <= 20; i++) {
			int before = ShadowToast.shownToastCount();
			tap(i);
			Start.idle();
			if (ShadowToast.shownToastCount() > before)
				shownAt.add(i);
			// Once the looper has run, ad_flag is expected to be false again after every tap,
			// whether or not an ad showed.
			assertFalse(main.ad_flag);
		}
		assertEquals(Arrays.asList(1, 6, 15), shownAt);
	}

	@Test
	public void tapBeforeTheAdLoadsRequestsAnother() {
		tap(1);
		InterstitialAd first = main.interstitial;
		// The first load has not been reported because nothing idled, so this tap is expected to
		// set ad_flag and request a fresh interstitial instead of showing one.
		tap(2);
		assertTrue(main.ad_flag);
		assertNotSame(first, main.interstitial);

		Start.idle();
		// Idling delivers both pending reports, and exactly one interstitial must show.
		assertEquals(1, ShadowToast.shownToastCount());
		assertFalse(main.ad_flag);
	}
}
