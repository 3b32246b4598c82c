/*
 * Stand-in for Google Play Billing Library 1.x's BillingClientStateListener, for running here (see BillingClient).
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
