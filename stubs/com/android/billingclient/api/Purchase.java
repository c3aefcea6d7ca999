// Stand-in for the Play Billing library's purchase (the library is absent here).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    /** The purchase as the store gave it. */
    public final JSONObject c;

    /**
     * Takes no signature, unlike the library's constructor, which also takes one.
     */
    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    @Override
    public String toString() {
        return "Purchase: " + c;
    }

    public static class PurchasesResult {
        /** The purchases, or null when the store could not be asked. */
        public final List<Purchase> purchasesList;

        public PurchasesResult(List<Purchase> purchases) {
            purchasesList = purchases;
        }
    }
}
