// Stand-in for the Play Billing library's billing result (the library is absent here).
package com.android.billingclient.api;

public class BillingResult {
    public int responseCode;
    public String debugMessage;

    public BillingResult() {}

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
