/*
 * Stand-in for Google Play Billing Library 1.x's PurchasesUpdatedListener, for running here (see BillingClient).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
