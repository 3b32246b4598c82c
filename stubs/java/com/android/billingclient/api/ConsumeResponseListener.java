/*
 * Stand-in for Google Play Billing Library 1.x's ConsumeResponseListener, for running here (see BillingClient).
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
