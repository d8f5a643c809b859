package lww.com.zatoufameirong;

import static lww.com.zatoufameirong.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lww.girlzatoufa.AppConnect;
import com.wanpu.pay.PayConnect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FourActivityTest {
	/**
	 * Common.isok is static, so a test that changes it must restore it for the others.
	 */
	@After
	public void reset() {
		Common.isok = "false";
	}

	@Test
	public void videoPlaysWithTwoHundredPoints() {
		FourActivity four = start(FourActivity.class, "200");
		assertEquals("精选视频教学更加容易学会", ((TextView) four.findViewById(R.id.Title)).getText().toString());
		assertEquals(Common.shipingtitle.length, list(four).getCount());
		// Row 1's icon must be the second thumbnail, so list rows follow the index order of
		// Common's video arrays.
		assertEquals(Common.shipingarrays[1], ((Map<?, ?>) list(four).getItemAtPosition(1)).get("icon"));
		tap(four, 1);
		Intent play = started(four);
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals(Common.shipingurl[1], play.getDataString());
		assertEquals("video/*", play.getType());
	}

	@Test
	public void belowTwoHundredAsksToPay() {
		FourActivity four = start(FourActivity.class, "199");
		tap(four, 0);
		// Below 200 a tap starts nothing and opens the pay dialog; its negative button only closes
		// it.
		assertNull(started(four));
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog().isShowing());

		tap(four, 0);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
		// PayConnect answers not paid unless answerPaid(true) was called, so the stored value
		// stays "199".
		assertEquals("199", mydata());
	}

	@Test
	public void paymentUnlocksTheVideosAndShowsThePopAd() {
		FourActivity four = start(FourActivity.class, "0");
		// From here PayConnect reports result code 0, and the toast shows the price of 10.0 that
		// the screen charges.
		PayConnect.getInstance(four).answerPaid(true);
		tap(four, 0);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("支付成功：10.0元", ShadowToast.getTextOfLatestToast());
		assertEquals("200", mydata());
		assertTrue(AppConnect.getInstance(four).getPopAdDialog().isShowing());
		tap(four, 0);
		assertEquals(Intent.ACTION_VIEW, started(four).getAction());
	}

	@Test
	public void backOpensTheExitDialog() {
		FourActivity four = start(FourActivity.class, "0");
		// A null KeyEvent is passed, so the screen must handle back from the key code alone.
		four.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals("确定退出？", shadowOf(dialog()).getTitle().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(four.isFinishing());
	}

	@Test
	public void backAsksToQuitWhenIsokIsTrue() {
		Common.isok = "true";
		FourActivity four = start(FourActivity.class, "0");
		four.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals("退出软件？", shadowOf(dialog()).getTitle().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(four.isFinishing());
	}
}
