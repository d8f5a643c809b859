/*
 * Stand-in for the billing SDK's callback, which can't be had here: the app implements it to
 * hear how a payment ended (resultCode 0: paid).
 */
package com.wanpu.pay;

import android.content.Context;

public interface PayResultListener {
	void onPayFinish(Context payViewContext, String orderId, int resultCode, String resultString,
			int payType, float amount, String goodsName);
}
