/*
 * All helpers share the SharedPreferences file "data" and its "mydata" key, the value the screens
 * treat as the points balance; start writes it before building the activity so onCreate already
 * sees it. dialog() returns the last AlertDialog shown and started() takes the next started intent
 * off Robolectric's queue, so each started() call consumes one intent.
 */
package lww.com.zatoufameirong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

/** What the screen tests do as a person would: set the unlock state, start a screen, tap rows and dialog buttons. */
class Screens {
	// Robolectric's clock starts in 1970: set it to today, as on a phone.
	static <T extends Activity> T start(Class<T> screen, String mydata) {
		SystemClock.setCurrentTimeMillis(new Date().getTime());
		RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putString("mydata", mydata).commit();
		return Robolectric.buildActivity(screen).setup().get();
	}

	static String mydata() {
		// Gives "0" when the key was never written, as after a screen built without start.
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).getString("mydata", "0");
	}

	static void tap(Activity screen, int row) {
		// Clicks with a null view and the row used as both position and id.
		list(screen).performItemClick(null, row, row);
	}

	static ListView list(Activity screen) {
		return screen.findViewById(R.id.ListView);
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void press(int button) {
		dialog().getButton(button).performClick();
		// Runs work the click posted to the main looper, such as dismissing the dialog or showing
		// a toast, before the test asserts.
		ShadowLooper.idleMainLooper();
	}

	static Intent started(Activity screen) {
		// Returns null when nothing was started, which the tests assert to prove a row stayed
		// locked.
		return shadowOf(screen).getNextStartedActivity();
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// Takes the screen through create, start and resume with the given intent, as when another
		// screen starts it.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
