/*
 * Sends one purchase request per click and acts on the answer at once. The response code is read
 * from the returned bundle: RESULT_OK records the purchase and closes the screen, and any other
 * code leaves the screen open with an alert.
 */
package com.cybetia.free.ms70_680;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.android.vending.billing.MarketBillingService;
import com.zalrira.libs.Enums;

/**
 * Upgrade screen: Buy asks the store's billing service for the premium edition. A purchase is
 * stored in the "MyPurchaseInfo" preferences; any other answer shows the billing message.
 */
public class PurchaseActivity extends ActivityBase implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchase);
		findViewById(R.id.btnBuy).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Bundle request = new Bundle();
		request.putString("BILLING_REQUEST", Enums.BillingRequest.REQUEST_PURCHASE.name());
		Bundle response = new MarketBillingService().sendBillingRequest(request);
		// A missing code is read as -1 and passed to valueOf like any other number.
		Enums.ResponseCode code = Enums.ResponseCode.valueOf(
				response.getInt(Enums.BillingResponse.RESPONSE_CODE.name(), -1));

		if (code == Enums.ResponseCode.RESULT_OK) {
			// Mode 0 is MODE_PRIVATE. commit writes synchronously, so both values are stored
			// before finish() is called.
			SharedPreferences settings = getSharedPreferences("MyPurchaseInfo", 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("purchaseMode", "PURCHASED");
			editor.putBoolean("PurchaseStatusChanged", true);
			editor.commit();
			finish();
		} else {
			ShowMyAlerts(getString(R.string.billing_not_supported_title),
					getString(R.string.billing_not_supported_message));
		}
	}
}
