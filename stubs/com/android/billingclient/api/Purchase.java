// Stand-in for Google Play Billing's Purchase, which is not served here: a completed purchase.
package com.android.billingclient.api;

public class Purchase {
}
