package com.cybetia.free.ms70_680;

import static com.cybetia.free.ms70_680.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.ListActivity;
import android.content.SharedPreferences;
import android.view.View;

import com.android.vending.billing.MarketBillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

	@After
	public void storeAnswersUnpaidAgain() {
		MarketBillingService.setPurchasedForTest(false);
	}

	@Test
	public void buyWithoutBillingShowsTheMessageAndStaysFree() throws Exception {
		MainMenu menu = openMainMenu();
		Activity purchase = click(menu, R.id.button6);
		purchase.findViewById(R.id.btnBuy).performClick();

		assertEquals(purchase.getString(R.string.billing_not_supported_message), dialogMessage());
		assertFalse(purchase.isFinishing());
		assertFalse(purchase.getSharedPreferences("MyPurchaseInfo", 0).contains("purchaseMode"));
		assertEquals(View.VISIBLE, openMainMenu().findViewById(R.id.button6).getVisibility());
	}

	@Test
	public void purchaseOpensEveryPoolAndHidesUpgrade() throws Exception {
		MarketBillingService.setPurchasedForTest(true);
		Activity purchase = click(openMainMenu(), R.id.button6);
		purchase.findViewById(R.id.btnBuy).performClick();

		assertTrue(purchase.isFinishing());
		SharedPreferences settings = purchase.getSharedPreferences("MyPurchaseInfo", 0);
		assertEquals("PURCHASED", settings.getString("purchaseMode", "FREE"));
		assertTrue(settings.getBoolean("PurchaseStatusChanged", false));

		MainMenu menu = openMainMenu();
		assertEquals(View.GONE, menu.findViewById(R.id.button6).getVisibility());
		ListActivity list = (ListActivity) click(menu, R.id.button2);
		waitForLoad();
		assertTrue(PoolListTest.row(list, 2).endsWith("Status: PURCHASED."));
		list.getListView().performItemClick(null, 2, 0);
		assertEquals("p3", nextIntent(list).getStringExtra("PoolId"));
	}
}
