/*
 * Checks splashActivity. It shows the app name in a window with no title, waits about two seconds
 * on its own thread, then starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes.
 * Start.nextStarted idles and polls until that start happens.
 */
package com.pelsano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	static void assertOpensMain(splashActivity splash, Intent next) {
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Masking the flags keeps the check true whatever other flags the intent carries.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashShowsWithoutTitleThenOpensMainAfterTwoSeconds() throws Exception {
		long start = System.currentTimeMillis();
		splashActivity splash = Robolectric.buildActivity(splashActivity.class).setup().get();
		assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// The first child of the content root is taken as the splash text.
		TextView shown = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(splash.getString(R.string.app_name), shown.getText().toString());

		Intent next = Start.nextStarted(splash);
		// The time is measured from before the build, so the two seconds include setup.
		assertTrue(System.currentTimeMillis() - start >= 2000);
		assertOpensMain(splash, next);
	}

	@Test
	public void interruptedWaitStillOpensMain() throws Exception {
		splashActivity splash = Robolectric.buildActivity(splashActivity.class).setup().get();
		long start = System.currentTimeMillis();
		// The waiting thread is any thread whose class is nested in splashActivity. Interrupting
		// it must cut the wait short, well under 1500 ms, yet still lead to MainActivity.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getClass().getEnclosingClass() == splashActivity.class)
				thread.interrupt();

		Intent next = Start.nextStarted(splash);
		assertTrue(System.currentTimeMillis() - start < 1500);
		assertOpensMain(splash, next);
	}
}
