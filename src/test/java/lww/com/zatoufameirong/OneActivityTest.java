/*
 * Robolectric checks of the picture-category flow: OneActivity lists Common.title, sets
 * Common.idother, and opens TwoImageActivity, whose rows open ThreeReadActivity. Rows from index 8
 * on need a stored "mydata" of at least 1; otherwise a dialog offers the offer wall (resolved to
 * MyActivity) or a payment, and a paid payment stores "200". They also cover points written back
 * on resume, the pop ad once points exist, and the back-key dialog, or with Common.isok "true"
 * killing the process.
 */
package lww.com.zatoufameirong;

import static lww.com.zatoufameirong.Screens.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lww.girlzatoufa.AppConnect;
import com.wanpu.pay.PayConnect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OneActivityTest {
	/**
	 * Common.isok is static and one test sets it to "true", so it is restored after every test.
	 */
	@After
	public void reset() {
		Common.isok = "false";
	}

	@Test
	public void listsTheCategories() {
		OneActivity one = start(OneActivity.class, "0");
		// Index 8, the ninth row, is the first locked row in rowsFromNineOnNeedAPoint.
		assertTrue(Common.title.length >= 9);
		assertEquals(Common.title.length, list(one).getCount());
		assertEquals(Common.title[2], list(one).getItemAtPosition(2));
		// Days from the fixed start date to today; a gap of up to 1 is allowed, so idother 3000
		// passes against a count of 3001 if the screen and test straddle midnight or time zones.
		long days = ChronoUnit.DAYS.between(LocalDate.of(2013, 10, 18), LocalDate.now());
		assertTrue(Common.idother + " " + days, Math.abs(Common.idother - days) <= 1);
	}

	@Test
	public void categoryShowsItsPicturesThenItsText() {
		OneActivity one = start(OneActivity.class, "0");
		// The tap stores the selection and starts TwoImageActivity; open builds that screen from
		// the very intent the tap produced.
		tap(one, 2);
		TwoImageActivity two = open(TwoImageActivity.class, started(one));
		assertEquals(Common.title[2], ((TextView) two.findViewById(R.id.Title)).getText().toString());
		assertEquals(2, list(two).getCount());
		assertEquals(R.drawable.one1201, ((Map<?, ?>) list(two).getItemAtPosition(0)).get("icon"));

		tap(two, 1);
		ThreeReadActivity three = open(ThreeReadActivity.class, started(two));
		String text = ((TextView) three.findViewById(R.id.item_text)).getText().toString();
		// The text starts with the category title followed by a full-width colon.
		assertTrue(text, text.startsWith(Common.title[2] + "："));
	}

	@Test
	public void missingTextLeavesItEmpty() {
		// The test expects empty text for this category, since readAsset gives "" when the asset
		// cannot be opened.
		Common.selectedCategory = "99";
		ThreeReadActivity three = open(ThreeReadActivity.class, new Intent());
		assertEquals("", ((TextView) three.findViewById(R.id.item_text)).getText().toString());
	}

	@Test
	public void rowsFromNineOnNeedAPoint() {
		OneActivity one = start(OneActivity.class, "0");
		// With "0" stored, row 7 still opens, row 8 starts nothing and shows a dialog; with "1"
		// row 8 opens and stores its index as the text "8".
		tap(one, 7);
		assertEquals(TwoImageActivity.class.getName(), started(one).getComponent().getClassName());
		tap(one, 8);
		assertNull(started(one));
		assertTrue(dialog().isShowing());

		one = start(OneActivity.class, "1");
		tap(one, 8);
		assertEquals("8", Common.selectedCategory);
		assertEquals(TwoImageActivity.class.getName(), started(one).getComponent().getClassName());
	}

	@Test
	public void lockedRowOffersTheWallAndAnUnpaidPaymentUnlocksNothing() {
		OneActivity one = start(OneActivity.class, "0");
		tap(one, 9);
		// The positive button opens the offer wall; its intent must resolve through the manifest
		// to MyActivity, which is then built to check it starts.
		press(AlertDialog.BUTTON_POSITIVE);
		Intent offers = started(one);
		assertEquals(MyActivity.class.getName(),
				one.getPackageManager().resolveActivity(offers, 0).activityInfo.name);
		open(MyActivity.class, offers);

		tap(one, 9);
		// The negative button pays; PayConnect answers not paid by default, so "0" stays stored
		// and row 9 stays locked.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
		assertEquals("0", mydata());
		tap(one, 9);
		assertNull(started(one));
	}

	@Test
	public void paymentUnlocksEverything() {
		OneActivity one = start(OneActivity.class, "0");
		PayConnect.getInstance(one).answerPaid(true);
		tap(one, 9);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("支付成功：10.0元", ShadowToast.getTextOfLatestToast());
		assertEquals("200", mydata());
		// After the stored value is cleared, asking AppConnect for points must write "200" back,
		// so the payment also raised the points balance, not only the preference.
		one.getSharedPreferences("data", 0).edit().clear().commit();
		AppConnect.getInstance(one).getPoints(one);
		assertEquals("200", mydata());
	}

	@Test
	public void pointsAreStoredOnResumeAndShowThePopAd() {
		// The controller is kept so the same activity can later be paused and resumed.
		ActivityController<OneActivity> controller = Robolectric.buildActivity(OneActivity.class).setup();
		OneActivity one = controller.get();
		assertNull(AppConnect.getInstance(one).getPopAdDialog());
		// Award 3 points, then clear the stored value, so only the resume step can write "3" back.
		AppConnect.getInstance(one).awardPoints(3, one);
		one.getSharedPreferences("data", 0).edit().clear().commit();
		controller.pause().resume();
		assertEquals("3", mydata());

		OneActivity again = start(OneActivity.class, "3");
		assertTrue(AppConnect.getInstance(again).getPopAdDialog().isShowing());
	}

	@Test
	public void backOpensTheExitDialog() {
		OneActivity one = start(OneActivity.class, "0");
		// Three back presses: negative closes without finishing, neutral starts the offer-wall
		// intent, positive finishes.
		one.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog().isShowing());
		assertFalse(one.isFinishing());

		one.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(AppConnect.ACTION_OFFERS, started(one).getAction());

		one.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(one.isFinishing());
	}

	@Test
	public void backEndsTheProcessWhenIsokIsTrue() {
		// With isok "true", back shows no dialog; it kills the app's own process, which
		// ShadowProcess records, and finishes.
		Common.isok = "true";
		OneActivity one = start(OneActivity.class, "0");
		one.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(one.isFinishing());
	}
}
