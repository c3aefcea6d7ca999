// Stand-in for the Play Billing library's purchases receiver (the library is absent here).
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class PurchasesReceiver extends BroadcastReceiver {
    /** The broadcast that carries the store's answer to a purchase. */
    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    public final PurchasesUpdatedListener listener;

    public PurchasesReceiver(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BillingResult result = new BillingResult(i5.a_2.d(intent.getExtras(), "BillingClient"), i5.a_2.e(intent.getExtras(), "BillingClient"));
        List<Purchase> purchases = new ArrayList<>();
        // Unlike the library, it reads no INAPP_DATA_SIGNATURE_LIST, so the purchases carry no
        // signature.
        List<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException exception) {
                    i5.a_2.b("BillingClient", "Got an invalid purchase: " + json);
                }
            }
        }
        listener.onPurchasesUpdated(result, purchases);
    }
}
