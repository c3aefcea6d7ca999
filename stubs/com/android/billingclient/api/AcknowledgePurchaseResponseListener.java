// Stand-in for the Play Billing library's acknowledge listener (the library is absent here).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
