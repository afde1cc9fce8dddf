// Stand-in for Google Play Billing's BillingClient, which is not served here: no store is reached.
// It answers unpaid (BILLING_UNAVAILABLE); only a test's own call of setPurchaseForTest makes it
// report a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    private static boolean purchaseForTest;
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: whether the next billing flows report a completed purchase. */
    public static void setPurchaseForTest(boolean purchase) {
        purchaseForTest = purchase;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public BillingResult launchBillingFlow(Activity activity) {
        BillingResult result = new BillingResult(purchaseForTest ? BillingResponseCode.OK : BillingResponseCode.BILLING_UNAVAILABLE);
        listener.onPurchasesUpdated(result, purchaseForTest ? Collections.singletonList(new Purchase()) : null);
        return result;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
