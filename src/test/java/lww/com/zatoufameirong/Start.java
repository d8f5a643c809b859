/*
 * Not a check but a runner: it asks the package manager for the manifest's launch intent, builds
 * that activity through create, start and resume, and prints its class name and, in tree order,
 * the text of every TextView under the content view.
 */
package lww.com.zatoufameirong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start command: starts the manifest's launcher activity in Robolectric and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Throws ClassCastException if the launcher class is not an Activity; with no launcher
		// entry, launch is null and this line throws NullPointerException.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		System.out.println("started " + screen.getSimpleName());
		print(Robolectric.buildActivity(screen, launch).setup().get().findViewById(android.R.id.content));
	}

	/**
	 * Depth first, a parent before its children; Buttons are TextViews, so their labels print too:
	 * a title and two buttons give three bracketed lines.
	 */
	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println("[" + ((TextView) view).getText() + "]");
		}
		// The instanceof test sits in the loop condition, so a plain view runs no iterations.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
