/*
 * Stand-in for the ad / points SDK's callback, which can't be had here: the app implements it to
 * hear its points balance.
 */
package com.lww.girlzatoufa;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
