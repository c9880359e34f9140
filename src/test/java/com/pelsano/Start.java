/*
 * main runs the run test through JUnitCore and hands it the taps in the start.args system
 * property, since a test method takes no arguments. run follows the splash screen to MainActivity,
 * applies each tap and prints the screen after it, then draws the last screen shown into
 * target/screen.png. The static helpers idle, nextStarted, open and view are also used by the
 * other tests.
 */
package com.pelsano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric from its launch intent, as a phone would, and prints what each
 * screen shows. Arguments are taps, in order: "tab N" or "row N". See README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	public static void main(String[] args) {
		System.setProperty("start.args", String.join(" ", args));
		Result result = new JUnitCore().run(Start.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		// Failure traces are printed, and the exit code reports success or failure to the shell.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Runs what is due on the main thread, as a phone's would between taps. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the activity starts another, or fails after five seconds. */
	static Intent nextStarted(Activity activity) throws InterruptedException {
		// Fifty rounds with a 100 ms sleep make the five seconds. The sleep lets other threads,
		// such as the splash timer, run between idles.
		for (int i = 0; i < 50; i++) {
			idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null)
				return next;
			Thread.sleep(100);
		}
		throw new AssertionError(activity.getLocalClassName() + " started nothing");
	}

	/** Builds the activity that an Intent names, and takes it through its start. */
	static Activity open(Intent intent) throws ClassNotFoundException {
		// The class named by the Intent is loaded by reflection and must be an Activity, or
		// asSubclass throws ClassCastException. The intent is passed along so its extras reach
		// getIntent.
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	/**
	 * Finds a view by its id name, for ids numbered like tab_ly_1. An unknown name gives id 0 from
	 * getIdentifier.
	 */
	static View view(Activity activity, String name) {
		return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when no launcher activity is declared, and open
		// would then fail on getComponent.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = open(launch);
		Intent next = nextStarted(splash);
		System.out.println("splash: " + splash.getLocalClassName() + " opened " + next.getComponent().getShortClassName()
				+ ", clear top: " + ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
				+ ", splash finished: " + splash.isFinishing());

		MainActivity main = (MainActivity) open(next);
		idle();
		printMain(main);
		Activity shown = main;

		// With no arguments the property is empty, so the split yields one empty token and the
		// loop runs zero times. With "tab 3 row", the odd last token is ignored.
		String[] args = System.getProperty("start.args", "").trim().split("\\s+");
		for (int i = 0; i + 1 < args.length; i += 2) {
			// Tap numbers count from 1. A token that is not a number throws NumberFormatException
			// and fails the run.
			int n = Integer.parseInt(args[i + 1]);
			System.out.println("\n> " + args[i] + " " + n);
			int toasts = ShadowToast.shownToastCount();
			// shown is reset to main on each round, so the saved screen is a web page only when
			// the last tap was a row.
			shown = main;
			if (args[i].equals("tab")) {
				view(main, "tab_ly_" + n).performClick();
			} else {
				ListView list = main.menu_list;
				// A real row view is built and passed to the click. n-1 turns the tap number into
				// both the list position and the id.
				list.performItemClick(list.getAdapter().getView(n - 1, null, list), n - 1, n - 1);
				// This is null if the click started nothing, and open would then fail.
				Intent web = shadowOf(main).getNextStartedActivity();
				shown = open(web);
				System.out.println(web.getComponent().getShortClassName() + ": title \"" + shown.getTitle()
						+ "\", loading " + shadowOf((WebView) view(shown, "web_view")).getLastLoadedUrl());
			}
			// Idling after the tap runs the posted ad reports, so an interstitial shown by this
			// tap raises the toast count before the check.
			idle();
			if (ShadowToast.shownToastCount() > toasts)
				System.out.println("interstitial shown: " + ShadowToast.getTextOfLatestToast());
			if (shown == main)
				printMain(main);
		}

		View root = shown.getWindow().getDecorView();
		// The bitmap takes the size Robolectric laid the decor view out at, and the class's NATIVE
		// graphics mode lets draw put real pixels into it.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory. If target does not exist,
		// FileOutputStream throws FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("\nscreen saved as target/screen.png");
	}

	static void printMain(MainActivity main) {
		StringBuilder tabs = new StringBuilder();
		for (int n = 1; n <= main.title_arr.length; n++) {
			TextView tab = (TextView) view(main, "tab_txt_" + n);
			// The marked tab is recognised only by the text color #013ADF and printed in brackets,
			// as in "tabs: [Myjoyonline] GhanaWeb ...".
			boolean marked = tab.getCurrentTextColor() == Color.parseColor("#013ADF");
			tabs.append(marked ? " [" + tab.getText() + "]" : " " + tab.getText());
		}
		System.out.println("tabs:" + tabs);
		ListView list = main.menu_list;
		System.out.println("rows (" + list.getAdapter().getCount() + "):");
		// Rows are printed numbered from 1, matching the numbers that a row tap takes.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			System.out.println("  " + (i + 1) + ". " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
		// The footer line shows visibility, child count and the class of the first child, such as
		// AdView once the banner has been added.
		ViewGroup footer = (ViewGroup) view(main, "ad_layout_footer");
		System.out.println("footer: " + (footer.getVisibility() == View.VISIBLE ? "visible" : "hidden")
				+ ", holding " + footer.getChildCount() + " view(s)"
				+ (footer.getChildCount() > 0 ? ": " + footer.getChildAt(0).getClass().getSimpleName() : ""));
	}
}
