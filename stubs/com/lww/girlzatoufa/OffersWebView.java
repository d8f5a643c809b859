/*
 * Stand-in for the ad SDK's offer wall screen, which can't be had here: a plain screen that
 * fetches no offers and gives no points.
 */
package com.lww.girlzatoufa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OffersWebView extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("积分墙");
		setContentView(text);
	}
}
