/*
 * Stand-in for the billing SDK, which can't be had here (billing services are not rebuilt).
 * It shows no pay view and answers every payment as not paid, unless a test's own call to
 * answerPaid set it to answer paid.
 */
package com.wanpu.pay;

import android.content.Context;
import android.provider.Settings;

public class PayConnect {
	private static PayConnect instance;
	private final Context application;
	private boolean paid;

	private PayConnect(Context application) {
		this.application = application;
	}

	// One for each running app (Robolectric gives every test a new Application).
	public static PayConnect getInstance(Context context) {
		Context application = context.getApplicationContext();
		if (instance == null || instance.application != application) {
			instance = new PayConnect(application);
		}
		return instance;
	}

	public String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public void pay(Context context, String orderId, String userId, float price, String goodsName,
			String goodsDesc, String notifyUrl, PayResultListener listener) {
		if (paid) {
			listener.onPayFinish(context, orderId, 0, "支付成功", 0, price, goodsName);
		} else {
			listener.onPayFinish(context, orderId, -1, "支付未完成", 0, price, goodsName);
		}
	}

	// There is no pay view to close, and no order to consume.
	public void closePayView(Context context) {
	}

	public void confirm(String orderId, int payType) {
	}

	// For tests only.
	public void answerPaid(boolean paid) {
		this.paid = paid;
	}
}
