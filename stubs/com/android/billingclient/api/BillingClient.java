// Stand-in for the Play Billing library's client type (the library is absent here).
package com.android.billingclient.api;

/**
 * Declares only three of the library's many abstract methods.
 */
public abstract class BillingClient {
    /** Whether the client is connected to the store. */
    public abstract boolean isReady();

    /** The owned purchases of that type. */
    public abstract Purchase.PurchasesResult queryPurchases(String type);

    /** Connects to the store and tells the listener. */
    public abstract void startConnection(BillingClientStateListener listener);
}
