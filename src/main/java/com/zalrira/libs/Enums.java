/*
 * Groups the app's enums. Each adds a valueOf(int) that maps an ordinal back to its constant and
 * falls back to a fixed default when the number is out of range, so stored or received integers
 * never cause an index error here.
 */
package com.zalrira.libs;

public class Enums {

	public enum ProductMode {
		QUOTE_MODE,
		FACT_MODE,
		TRIVIA_MODE;

		/**
		 * Example: valueOf(2) gives TRIVIA_MODE, while -1 or 3 give QUOTE_MODE; reordering the
		 * constants changes which integers map where.
		 */
		public static ProductMode valueOf(int numValue){
			ProductMode[] arr = ProductMode.values();
			if(numValue < 0 || numValue >= arr.length)
				return QUOTE_MODE;

			return arr[numValue];
		}
	}

	public enum ReleaseMode {
		DEBUG_MODE,
		RELEASE_MODE;

		/**
		 * Any unknown number yields DEBUG_MODE.
		 */
		public static ReleaseMode valueOf(int numValue){
			ReleaseMode[] arr = ReleaseMode.values();
			if(numValue < 0 || numValue >= arr.length)
				return DEBUG_MODE;

			return arr[numValue];
		}
	}

	public enum PurchaseState {
		FREE_MODE,
		TRIAL_MODE,
		PURCHASE_MODE;

		/**
		 * Out-of-range numbers fall back to FREE_MODE.
		 */
		public static PurchaseState valueOf(int numValue){
			PurchaseState[] arr = PurchaseState.values();
			if(numValue < 0 || numValue >= arr.length)
				return FREE_MODE;

			return arr[numValue];
		}
	}

	public enum ResponseCode {
		RESULT_OK,
		RESULT_USER_CANCELED,
		RESULT_SERVICE_UNAVAILABLE,
		RESULT_BILLING_UNAVAILABLE,
		RESULT_ITEM_UNAVAILABLE,
		RESULT_DEVELOPER_ERROR,
		RESULT_ERROR;

		/**
		 * Example: there are seven constants, so 0 to 6 map directly and 7 becomes RESULT_ERROR.
		 */
		public static ResponseCode valueOf(int numValue){
			ResponseCode[] arr = ResponseCode.values();
			if(numValue < 0 || numValue >= arr.length)
				return RESULT_ERROR;

			return arr[numValue];
		}
	}

	public enum BillingRequest {
		CHECK_BILLING_SUPPORTED,
		REQUEST_PURCHASE,
		GET_PURCHASE_INFORMATION,
		CONFIRM_NOTIFICATION,
		RESTORE_TRANSACTIONS,
		UNSUPPORTED;

		/**
		 * Unknown numbers map to UNSUPPORTED, the last constant.
		 */
		public static BillingRequest valueOf(int numValue){
			BillingRequest[] arr = BillingRequest.values();
			if(numValue < 0 || numValue >= arr.length)
				return UNSUPPORTED;

			return arr[numValue];
		}
	}

	public enum BillingResponse {
		RESPONSE_CODE,
		PURCHASE_INTENT,
		REQUEST_ID,
		UNSUPPORTED;

		public static BillingResponse valueOf(int numValue){
			BillingResponse[] arr = BillingResponse.values();
			if(numValue < 0 || numValue >= arr.length)
				return UNSUPPORTED;

			return arr[numValue];
		}
	}

	public enum BillingPurchaseState {
		PURCHASED,
		CANCELED,
		REFUNDED;

		/**
		 * Out-of-range values become CANCELED, not PURCHASED.
		 */
		public static BillingPurchaseState valueOf(int numValue){
			BillingPurchaseState[] arr = BillingPurchaseState.values();
			if(numValue < 0 || numValue >= arr.length)
				return CANCELED;

			return arr[numValue];
		}
	}
}
