// Stand-in for the Play Store's billing service, which is absent here. It does the store's work from its input:
// product details, owned purchases (kept in the store's own preferences), buy intents and acknowledgements.
// It answers unpaid: every purchase ends USER_CANCELED and nothing becomes owned, unless a test calls setPaying(true).
package com.android.vending;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PlayStore {
    /** The newest billing API version that the store supports. */
    public static final int API_VERSION = 17;

    private static boolean paying;

    private PlayStore() {}

    /** For tests only: whether purchases are paid. */
    public static void setPaying(boolean pay) {
        paying = pay;
    }

    private static SharedPreferences data(Context context) {
        return context.getSharedPreferences("com.android.vending.billing", Context.MODE_PRIVATE);
    }

    /** The details of each product id: a product of that type of the app's own package. */
    public static List<String> getSkuDetails(Context context, String type, List<String> productIds) {
        // Unlike the Play Store, which answers only for products set up for the app and includes
        // price and title, this returns an entry for every id given, with just the id, type and
        // package.
        List<String> details = new ArrayList<>();
        for (String productId : productIds) {
            details.add(new JSONObject(Map.of("productId", productId, "type", type, "packageName", context.getPackageName())).toString());
        }
        return details;
    }

    /** The owned purchases of that type, as JSON. */
    public static List<String> getPurchases(Context context, String type) {
        List<String> owned = new ArrayList<>();
        for (Map.Entry<String, ?> entry : data(context).getAll().entrySet()) {
            if (entry.getKey().startsWith(type + "/")) {
                owned.add((String) entry.getValue());
            }
        }
        return owned;
    }

    /** Records the pending purchase and returns the intent of the store's purchase screen. */
    public static Bundle getBuyIntent(Context context, String productId, String type) {
        data(context).edit().putString("pending", type + "/" + productId).commit();
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0,
                new Intent("com.android.vending.billing.PURCHASE").setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    /** The answer to the pending purchase: USER_CANCELED when unpaid, else OK with the product now owned. */
    public static Bundle answer(Context context) {
        SharedPreferences data = data(context);
        String pending = data.getString("pending", null);
        data.edit().remove("pending").commit();
        Bundle bundle = new Bundle();
        if (!paying || pending == null) {
            bundle.putInt("RESPONSE_CODE", 1);
            bundle.putString("DEBUG_MESSAGE", "The user canceled the purchase.");
            return bundle;
        }
        String type = pending.substring(0, pending.indexOf('/'));
        String productId = pending.substring(type.length() + 1);
        // The token is the product id plus the current time in milliseconds, not an opaque store
        // token.
        String token = productId + "." + System.currentTimeMillis();
        String purchase = new JSONObject(Map.of("productId", productId, "purchaseToken", token, "acknowledged", false)).toString();
        data.edit().putString(type + "/" + token, purchase).commit();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(List.of(purchase)));
        return bundle;
    }

    /** Acknowledges the owned purchase of that token; an unknown token gets ITEM_NOT_OWNED. */
    public static Bundle acknowledge(Context context, String token) throws JSONException {
        SharedPreferences data = data(context);
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ?> entry : data.getAll().entrySet()) {
            if (entry.getKey().endsWith("/" + token)) {
                String purchase = new JSONObject((String) entry.getValue()).put("acknowledged", true).toString();
                data.edit().putString(entry.getKey(), purchase).commit();
                bundle.putInt("RESPONSE_CODE", 0);
                return bundle;
            }
        }
        bundle.putInt("RESPONSE_CODE", 8);
        bundle.putString("DEBUG_MESSAGE", "No owned purchase has this token.");
        return bundle;
    }
}
