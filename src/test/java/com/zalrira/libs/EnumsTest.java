package com.zalrira.libs;

import static org.junit.Assert.*;

import org.junit.Test;

public class EnumsTest {

	@Test
	public void valueOfMapsNumbersAndFallsBackForUnknownOnes() {
		assertEquals(Enums.ProductMode.TRIVIA_MODE, Enums.ProductMode.valueOf(2));
		assertEquals(Enums.ProductMode.QUOTE_MODE, Enums.ProductMode.valueOf(3));
		assertEquals(Enums.ReleaseMode.RELEASE_MODE, Enums.ReleaseMode.valueOf(1));
		assertEquals(Enums.ReleaseMode.DEBUG_MODE, Enums.ReleaseMode.valueOf(-1));
		assertEquals(Enums.PurchaseState.PURCHASE_MODE, Enums.PurchaseState.valueOf(2));
		assertEquals(Enums.PurchaseState.FREE_MODE, Enums.PurchaseState.valueOf(7));
		assertEquals(Enums.ResponseCode.RESULT_BILLING_UNAVAILABLE, Enums.ResponseCode.valueOf(3));
		assertEquals(Enums.ResponseCode.RESULT_ERROR, Enums.ResponseCode.valueOf(-5));
		assertEquals(Enums.BillingRequest.REQUEST_PURCHASE, Enums.BillingRequest.valueOf(1));
		assertEquals(Enums.BillingRequest.UNSUPPORTED, Enums.BillingRequest.valueOf(6));
		assertEquals(Enums.BillingResponse.REQUEST_ID, Enums.BillingResponse.valueOf(2));
		assertEquals(Enums.BillingResponse.UNSUPPORTED, Enums.BillingResponse.valueOf(4));
		assertEquals(Enums.BillingPurchaseState.REFUNDED, Enums.BillingPurchaseState.valueOf(2));
		assertEquals(Enums.BillingPurchaseState.CANCELED, Enums.BillingPurchaseState.valueOf(-1));
	}
}
