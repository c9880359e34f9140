/*
 * Checks MainActivity's tab strip and section list, and that a tapped row opens webViewActivity
 * with its title and link. TITLES and ROWS are parallel: tab n carries TITLES[n-1], and its list
 * holds ROWS[n-1] rows. Views are looked up by resource name through Start.view.
 */
package com.pelsano;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static final String[] TITLES = {"Myjoyonline", "GhanaWeb", "Goal.com", "Peacefm", "Citifmonline",
			"Graphic", "Livescore", "All sports", "Omgghana"};
	/**
	 * Goal.com, tab 3, has 2 rows, so row(1) is its last, Scores.
	 */
	static final int[] ROWS = {12, 9, 2, 9, 9, 10, 5, 6, 7};

	MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	/**
	 * Tabs are numbered from 1. The marked tab must be the only one in #013ADF and the rest
	 * #575757, and the list must hold that tab's row count. For example, marked=3 expects 2 rows.
	 */
	void assertTab(int marked) {
		for (int n = 1; n <= TITLES.length; n++) {
			TextView tab = (TextView) Start.view(main, "tab_txt_" + n);
			assertEquals(TITLES[n - 1], tab.getText().toString());
			assertEquals(Color.parseColor(n == marked ? "#013ADF" : "#575757"), tab.getCurrentTextColor());
		}
		assertEquals(ROWS[marked - 1], main.menu_list.getAdapter().getCount());
	}

	String row(int position) {
		ListAdapter adapter = main.menu_list.getAdapter();
		// A row view is built fresh from the adapter with no recycled view, so the text comes from
		// the adapter for that position.
		return ((TextView) adapter.getView(position, null, main.menu_list)).getText().toString();
	}

	@Test
	public void startsOnMyjoyonline() {
		assertTab(1);
		assertEquals("Home", row(0));
		assertEquals("Real Estate", row(11));
	}

	@Test
	public void eachTabShowsItsSourceAndReturningShowsAllAgain() {
		// Walking from the last tab back to the first ends on tab 1, so rows 0 and 11 must read as
		// they did at start.
		for (int n = TITLES.length; n >= 1; n--) {
			Start.view(main, "tab_ly_" + n).performClick();
			assertTab(n);
		}
		assertEquals("Home", row(0));
		assertEquals("Real Estate", row(11));
		Start.view(main, "tab_ly_3").performClick();
		assertEquals("Scores", row(1));
	}

	@Test
	public void rowOpensItsLinkInWebView() {
		Start.view(main, "tab_ly_3").performClick();
		// The item click passes a null view. Position 1 on Goal.com is the Scores row.
		main.menu_list.performItemClick(null, 1, 1);

		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(webViewActivity.class.getName(), opened.getComponent().getClassName());
		// The started Intent is built into a real webViewActivity, to check the screen title and
		// the URL handed to its WebView.
		webViewActivity web = Robolectric.buildActivity(webViewActivity.class, opened).setup().get();
		assertEquals("Scores", web.getTitle().toString());
		WebView page = web.findViewById(R.id.web_view);
		assertEquals("http://m.goal.com/s/en-gh/scores", shadowOf(page).getLastLoadedUrl());

		Start.view(main, "tab_ly_8").performClick();
		// Row 3 on All sports is expected to be Basketball. Its extras are read straight from the
		// Intent, without building the activity.
		main.menu_list.performItemClick(null, 3, 3);
		opened = shadowOf(main).getNextStartedActivity();
		assertEquals("Basketball", opened.getStringExtra("title"));
		assertEquals("http://allsports.com.gh/basketball/", opened.getStringExtra("link_address"));
	}
}
