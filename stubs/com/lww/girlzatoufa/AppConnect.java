/*
 * Stand-in for the ad / points SDK, which can't be had here (ad services are not rebuilt).
 * It keeps the running app's points balance in memory, 0 at the start: only awardPoints adds
 * to it. The offer wall is the app's own activity for ACTION_OFFERS, found through its manifest;
 * the pop ad is a plain dialog.
 */
package com.lww.girlzatoufa;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

public class AppConnect {
	public static final String ACTION_OFFERS = "com.lww.girlzatoufa.OFFERS";
	private static final String CURRENCY = "积分";
	private static AppConnect instance;
	private final Context application;
	private int points;
	private Dialog popAd;

	private AppConnect(Context application) {
		this.application = application;
	}

	// One for each running app (Robolectric gives every test a new Application).
	public static AppConnect getInstance(Context context) {
		Context application = context.getApplicationContext();
		if (instance == null || instance.application != application) {
			instance = new AppConnect(application);
		}
		return instance;
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY, points);
	}

	public void awardPoints(int amount, UpdatePointsNotifier notifier) {
		points += amount;
		notifier.getUpdatePoints(CURRENCY, points);
	}

	public void showOffers(Context context) {
		context.startActivity(new Intent(ACTION_OFFERS).setPackage(context.getPackageName()));
	}

	public void showPopAd(Context context) {
		popAd = new AlertDialog.Builder(context).setMessage("精品推荐").create();
		popAd.show();
	}

	public Dialog getPopAdDialog() {
		return popAd;
	}

	public void finalize() {
		popAd = null;
	}
}
