package com.android.vending.billing;

import android.os.Bundle;

/**
 * Stand-in for the app store's billing service, which is not rebuilt here. It answers every
 * request with RESULT_BILLING_UNAVAILABLE (3), so nothing is bought: the app stays unpaid. Only a
 * test's own call to setPurchasedForTest(true) makes it answer RESULT_OK (0).
 */
public class MarketBillingService {

	private static boolean purchased = false;

	public static void setPurchasedForTest(boolean answerPurchased) {
		purchased = answerPurchased;
	}

	public Bundle sendBillingRequest(Bundle request) {
		Bundle response = new Bundle();
		response.putInt("RESPONSE_CODE", purchased ? 0 : 3);
		return response;
	}
}
