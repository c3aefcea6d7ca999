/*
 * Connects to Google Play Billing for a single in-app product whose SKU is read from the "demo"
 * preferences, and turns a purchase of that product into the stored VIP flag. The constructor
 * starts the connection. onBillingSetupFinished then requests that SKU's details, which fill
 * skuDetailsMap through onSkuDetailsResponse, and reads the already owned in-app purchases, which
 * acknowledgePurchases confirms. launchPurchaseFlow needs the SKU to be in skuDetailsMap first. It
 * builds the buy request directly on BillingClientImpl and starts ProxyBillingActivity, and it
 * reports its own failures to the client's purchases listener rather than returning them. The
 * listener must be a PremiumBillingCallback, because every error and purchase path casts it to
 * that type.
 */
package ads.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesReceiver;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.tl.virtual.reality.vr.player.VRPLAYER_SplashActivity;

import d2.k_2;
import d2.n_2;
import d2.p_2;
import d2.r_2;
import d2.v_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import premium.PremiumBillingCallback;

public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener {

    /**
     * This field is static, so every instance shares it and the latest constructor overwrites it.
     * It is both the only SKU whose details are queried and the SKU a new purchase must match to
     * grant VIP.
     */
    public static String currentSku;
    /**
     * onPurchasesUpdated appends to this list, and onBillingSetupFinished replaces it entirely
     * when owned purchases are queried.
     */
    public List<Purchase> purchases = new ArrayList<>();
    /**
     * Only a successful onSkuDetailsResponse fills this map, and it clears the map first each
     * time; launchPurchaseFlow reads from it.
     */
    public Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * The field is typed as the empty BillingCallback, but every use casts it to
     * PremiumBillingCallback, so any other implementation fails with ClassCastException on the
     * first error or purchase.
     */
    public BillingCallback listener;
    public BillingClient billingClient;

    public BillingManager(Context context, BillingCallback listener) {
        SharedPreferences preferences = context.getSharedPreferences("demo", Context.MODE_PRIVATE);
        preferences.edit();
        context.getSharedPreferences("Count", Context.MODE_PRIVATE).edit();
        // Worked cases: with the VIP flag true, currentSku becomes "VIP", and both the query and
        // the purchase match use that literal. With the flag false and no firebase_key saved,
        // currentSku is null, and querySkuDetails later throws "SKU must be set.".
        boolean existingBoolean = preferences.getBoolean("isvip", false);
        if (existingBoolean){
            currentSku = "VIP";
        }else {
            currentSku = preferences.getString("firebase_key", null);
        }
        this.listener = listener;
        // The connection is started only when the client is not ready. Its outcome arrives in
        // onBillingSetupFinished, which drives the rest of the setup.
        BillingClientImpl client = new BillingClientImpl(null, context, this);
        billingClient = client;
        if (!client.isReady()) {
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        Log.e("billingManager : ", "onPurchasesUpdated");
        // A null result is reported to the listener with code 0 and stops here, so no purchase is
        // read or acknowledged.
        if (result == null) {
            ((PremiumBillingCallback) listener).onBillingError(0, "null BillingResult");
            return;
        }
        int responseCode = result.responseCode;
        Log.e("billingManager  : ", "onPurchasesUpdated responseCode= %d debugMessage= %s "+responseCode+"--"+result.debugMessage);
        switch (responseCode) {
            // On the success path, every returned purchase is recorded and compared with
            // currentSku, and then the whole list goes to acknowledgePurchases.
            case 0:
                Log.e("billingManager  : ", "purchases : %d %s"+list.size()+"="+list.toString());

                for (Purchase purchase : list) {
                    purchases.add(purchase);

                    // productId is read from the purchase JSON. A missing key gives an empty
                    // string, which never equals a non-empty currentSku, so it takes the error
                    // branch.
                    String sku = purchase.c.optString("productId");
                    PremiumBillingCallback purchaseCallback = (PremiumBillingCallback) listener;
                    Log.e("INAPP : ", "onProductPurchased : " + sku);
                    // Each purchase writes the VIP flag, so with several purchases the last one
                    // decides it. For example, [currentSku, other] stores true, starts the splash
                    // screen, and then stores false.
                    if (sku.equals(currentSku)) {
                        purchaseCallback.activity.preferences.setVip(true);
                        Toast.makeText(purchaseCallback.activity, "Congratulations !!\nYou Can Now Vip member !!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(purchaseCallback.activity, VRPLAYER_SplashActivity.class);
                        purchaseCallback.activity.startActivity(intent);
                        // finishAffinity finishes the calling activity and those below it in its
                        // task, which leaves the newly started splash screen on top with the VIP
                        // flag already saved.
                        purchaseCallback.activity.finishAffinity();

                    } else {
                        Toast.makeText(purchaseCallback.activity, "Subcription error !!", Toast.LENGTH_SHORT).show();
                        purchaseCallback.activity.preferences.setVip(false);
                    }

                }

                // This runs after the loop, so purchases that did not match currentSku are
                // acknowledged too.
                acknowledgePurchases(list);
                break;
            // Cancellation is passed on as an error. Code 7 is only logged, and other codes are
            // ignored, so an already owned item does not change the VIP flag here.
            case 1:
                ((PremiumBillingCallback) listener).onBillingError(1, "USER_CANCELED");
                break;
            case 7:
                Log.e("billingManager  : ", "onPurchasesUpdated: The user already owns this item : "+new Object[0]);
                break;
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        Log.e("billingManager : ", "onBillingSetupFinished");
        int responseCode = result.responseCode;
        String debugMessage = result.debugMessage;
        Log.e("billingManager  : ", "onBillingSetupFinished: %s %s " + responseCode + " __ " + debugMessage);
        // Any non-zero setup code goes to onBillingError and skips both queries. Setup is repeated
        // only when onBillingServiceDisconnected reconnects.
        if (responseCode != 0) {
            ((PremiumBillingCallback) listener).onBillingError(responseCode, debugMessage);
        } else {
            Log.e("INAPP : ", "onBillingInitialized");
            // querySkuDetails returns once its request is scheduled, so the owned-purchase query
            // below can run before skuDetailsMap is filled.
            querySkuDetails();
            // The ready check only logs; queryPurchases runs either way.
            if (!billingClient.isReady()) {
                Log.e("billingManager  : ", "queryPurchases: BillingClient is not ready : "+new Object[0]);
            }
            Log.e("billingManager  : ", "queryPurchases: SUBS "+new Object[0]);
            // Only the "inapp" type is queried, synchronously, and a non-null result replaces the
            // purchases list instead of merging with it.
            List<Purchase> purchases = billingClient.queryPurchases("inapp").purchasesList;
            if (purchases == null) {
                Log.e("billingManager  : ", "queryPurchases: null purchase list : "+new Object[0]);
            } else {
                this.purchases = purchases;
                Log.e("billingManager  : ", "alreadyPurchased %s : " + purchases);
                Log.e("INAPP : ", "onPurchaseHistoryRestored : Call");
                // Restored purchases are acknowledged but never compared with currentSku, so this
                // path never changes the VIP flag.
                acknowledgePurchases(this.purchases);
            }
        }
    }

    /**
     * Sends an acknowledgement for each purchase whose JSON has "acknowledged" set to false. A
     * missing key counts as acknowledged and is skipped, and a null list does nothing. Each
     * request gets its own AcknowledgeListener, which only logs the result.
     */
    public final void acknowledgePurchases(List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    JSONObject purchaseJson = purchase.c;
                    // The token comes from "token" and falls back to "purchaseToken". If neither
                    // key exists, the token is an empty string and takes the empty-token branch
                    // below.
                    String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                    Log.e("billingManager  : ", "acknowledgePurchase %s : " + token);
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    d2.a_2 acknowledgeParams = new d2.a_2();
                    acknowledgeParams.a = token;
                    AcknowledgeListener acknowledgeListener = new AcknowledgeListener(this);
                    BillingClientImpl client = (BillingClientImpl) billingClient;

                    BillingResult ackResult;
                    // The checks run in this order: client not ready, empty token, then client.l
                    // false. Each produces a fixed BillingResult from p_2, which is handed to the
                    // listener at once.
                    if (!client.isReady()) {
                        ackResult = p_2.l;
                    } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                        i5.a_2.b("BillingClient", "Please provide a valid purchase token.");
                        ackResult = p_2.i;
                    } else if (!client.l) {
                        ackResult = p_2.b;
                    } else {
                        // The listener is notified asynchronously once the request was scheduled
                        if (client.g(new d2.i_2(client, acknowledgeParams, acknowledgeListener), 30000L, new n_2(acknowledgeListener)) != null) {
                            continue;
                        }
                        // A null future means scheduling failed. client.d() then supplies the
                        // result, which is reported synchronously like the other failures.
                        ackResult = client.d();
                    }

                    acknowledgeListener.onAcknowledgePurchaseResponse(ackResult);
                }
            }
        }
    }

    /**
     * Starts the purchase screen for one SKU. The list built here always holds exactly one entry,
     * so a SKU that is unknown or not yet loaded becomes null and the check below throws "SKU
     * cannot be null.".
     */
    public void launchPurchaseFlow(Activity activity, String sku) {
        SkuDetails productDetails = skuDetailsMap.get(sku);
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
        skuDetailsList.add(productDetails);

        if (skuDetailsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        int size = skuDetailsList.size();
        for (int index = 0; index < size; index++) {
            if (skuDetailsList.get(index) == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        // When there are several details, all must share the first one's type and package name. A
        // play_pass_subs type on either side skips both checks. For example, a first "inapp" with
        // a second "subs" throws.
        if (skuDetailsList.size() > 1) {
            SkuDetails firstDetails = skuDetailsList.get(0);
            String skuType = firstDetails.b();
            int typeCount = skuDetailsList.size();
            for (int index = 0; index < typeCount; index++) {
                SkuDetails details = skuDetailsList.get(index);
                if (!skuType.equals("play_pass_subs") && !details.b().equals("play_pass_subs") && !skuType.equals(details.b())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String packageName = firstDetails.c();
            int packageCount = skuDetailsList.size();
            for (int index = 0; index < packageCount; index++) {
                SkuDetails details = skuDetailsList.get(index);
                if (!skuType.equals("play_pass_subs") && !details.b().equals("play_pass_subs") && !packageName.equals(details.c())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }

        d2.d_2 params = new d2.d_2();
        // params.a is true exactly when the first detail has a non-empty package name. The
        // replacement and account fields stay null or 0, and params.h stays false.
        params.a = !skuDetailsList.get(0).c().isEmpty();
        params.b = null;
        params.e = null;
        params.c = null;
        params.d = null;
        params.f = 0;
        params.g = skuDetailsList;
        params.h = false;
        BillingClientImpl client = (BillingClientImpl) billingClient;
        BillingResult result;
        // Refused cases set result and fall through to the single report at the end; a launched or
        // failed buy intent returns earlier.
        if (!client.isReady()) {
            result = p_2.l;
        } else {
            ArrayList<SkuDetails> arrayList = new ArrayList<>();
            arrayList.addAll(params.g);
            SkuDetails firstDetails = arrayList.get(0);
            String skuType = firstDetails.b();
            // A "subs" item is refused when client.h is false. params.c is set to null above, so
            // oldSku is null and the replacement check below does not trigger.
            if (skuType.equals("subs") && !client.h) {
                i5.a_2.b("BillingClient", "Current client doesn't support subscriptions.");
                result = p_2.n;
            } else {
                String oldSku = params.c;
                if (oldSku != null && !client.i) {
                    i5.a_2.b("BillingClient", "Current client doesn't support subscriptions update.");
                    result = p_2.o;
                } else if ((params.h || params.b != null || params.e != null || params.f != 0 || params.a) && !client.k) {
                    i5.a_2.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                    result = p_2.g;
                } else {
                    // More than one item also requires client.p; otherwise the multi-item message
                    // at the end is logged and p_2.p is reported.
                    if (arrayList.size() <= 1 || client.p) {
                        String skus = "";
                        for (int index = 0; index < arrayList.size(); index++) {
                            String prefix = String.valueOf(skus);
                            String item = String.valueOf(arrayList.get(index));
                            // skus joins the string forms of the details with ", ", so two details
                            // give "X, Y". It is used only in log messages.
                            skus = new StringBuilder(prefix.length() + item.length()).append(prefix).append(item).toString();
                            if (index < arrayList.size() - 1) {
                                skus = String.valueOf(skus).concat(", ");
                            }
                        }
                        int skusLength = String.valueOf(skus).length();
                        int typeLength = skuType.length();
                        // The capacity 41 is the combined length of "Constructing buy intent for "
                        // (28 characters) and ", item type: " (13 characters); the StringBuilder
                        // still grows if this falls short.
                        i5.a_2.a("BillingClient",
                                new StringBuilder(skusLength + 41 + typeLength).append("Constructing buy intent for ").append(skus)
                                .append(", item type: ").append(skuType).toString());

                        Callable callable;
                        // client.k chooses between a v_2 request that carries the extra-parameters
                        // Bundle and an i_2 request built from the first detail alone.
                        if (client.k) {
                            boolean pendingSupported = client.l;
                            boolean pendingEnabled = client.q;
                            String libraryVersion = client.b;
                            Bundle extraParams = new Bundle();
                            extraParams.putString("playBillingLibraryVersion", libraryVersion);
                            int prorationMode = params.f;
                            if (prorationMode != 0) {
                                extraParams.putInt("prorationMode", prorationMode);
                            }
                            if (!TextUtils.isEmpty(params.b)) {
                                extraParams.putString("accountId", params.b);
                            }
                            if (!TextUtils.isEmpty(params.e)) {
                                extraParams.putString("obfuscatedProfileId", params.e);
                            }
                            if (params.h) {
                                extraParams.putBoolean("vr", true);
                            }
                            if (!TextUtils.isEmpty(params.c)) {
                                extraParams.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(new String[]{params.c})));
                            }
                            if (!TextUtils.isEmpty(params.d)) {
                                extraParams.putString("oldSkuPurchaseToken", params.d);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("paymentsPurchaseParams", null);
                            }
                            // Pending purchases are enabled only when both client.l and client.q
                            // are true.
                            if (pendingSupported && pendingEnabled) {
                                extraParams.putBoolean("enablePendingPurchases", true);
                            }

                            // The three offer lists each get one entry per detail, even when that
                            // entry is empty, so index i in each list matches index i in
                            // arrayList. The has* flags decide whether a list is sent at all.
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> offerIds = new ArrayList<>();
                            ArrayList<Integer> offerTypes = new ArrayList<>();
                            int detailsCount = arrayList.size();
                            boolean hasOfferIdTokens = false;
                            boolean hasOfferIds = false;
                            boolean hasOfferTypes = false;
                            for (int index = 0; index < detailsCount; index++) {
                                SkuDetails details = arrayList.get(index);
                                if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                    skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                }
                                String originalJson = details.a;
                                String offerIdToken = "";
                                try {
                                    // offer_id_token comes from parsing details.a as JSON. A parse
                                    // failure leaves it empty, and an empty value counts as
                                    // absent.
                                    offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                } catch (JSONException ignored) {}
                                String offerId = details.b.optString("offer_id");
                                int offerType = details.b.optInt("offer_type");
                                offerIdTokens.add(offerIdToken);
                                hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                                offerIds.add(offerId);
                                hasOfferIds |= !TextUtils.isEmpty(offerId);
                                offerTypes.add(Integer.valueOf(offerType));
                                hasOfferTypes |= offerType != 0;
                            }
                            if (!skuDetailsTokens.isEmpty()) {
                                extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            // When any offer ID token is present but client.n is false, p_2.h goes
                            // to the purchases listener with a null list and no buy intent is
                            // requested.
                            if (hasOfferIdTokens) {
                                if (!client.n) {
                                    ((PurchasesReceiver) client.receivers.purchases).listener.onPurchasesUpdated(p_2.h, null);
                                    return;
                                }
                                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            }
                            if (hasOfferIds) {
                                extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                            }
                            if (hasOfferTypes) {
                                extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                            }
                            boolean hasSkuPackageName;
                            if (!TextUtils.isEmpty(firstDetails.c())) {
                                extraParams.putString("skuPackageName", firstDetails.c());
                                hasSkuPackageName = true;
                            } else {
                                hasSkuPackageName = false;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("accountName", null);
                            }
                            // The first detail travels as the main item of v_2, so only indices 1
                            // onward are listed as additional SKUs and types.
                            if (arrayList.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(arrayList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(arrayList.size() - 1);
                                for (int index = 1; index < arrayList.size(); index++) {
                                    additionalSkus.add(arrayList.get(index).a());
                                    additionalSkuTypes.add(arrayList.get(index).b());
                                }
                                extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                            // A PROXY_PACKAGE extra on the activity's starting intent is forwarded
                            // together with that package's installed version name, or with
                            // "package not found" when the package is not installed.
                            if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                extraParams.putString("proxyPackage", proxyPackage);
                                try {
                                    extraParams.putString("proxyPackageVersion",
                                            client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException exception) {
                                    extraParams.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            // Billing API version used for the buy intent request
                            int apiVersion = client.o && hasSkuPackageName ? 15 : client.l ? 9 : params.h ? 7 : 6;
                            // The apiVersion chosen above is traced as follows: client.o true with
                            // a package name gives 15; otherwise client.l true gives 9; otherwise
                            // params.h decides between 7 and 6, and since params.h is false here,
                            // the result is 6.
                            callable = new v_2(client, apiVersion, firstDetails, skuType, params, extraParams);
                        } else {
                            // Without client.k, the i_2 form depends on oldSku. oldSku is null
                            // here, so the (client, firstDetails, skuType) form is used.
                            callable = oldSku != null ? new d2.i_2(client, params, firstDetails) : new d2.i_2(client, firstDetails, skuType);
                        }

                        // The request is scheduled with a 5000 ms limit and then awaited for the
                        // same 5000 ms, so this call blocks the calling thread for up to five
                        // seconds.
                        Future future = client.g(callable, 5000L, null);
                        try {
                            Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            // The response code and debug message are read from the returned
                            // Bundle. A non-zero code is wrapped in a BillingResult, handed to
                            // client.f, and ends the flow.
                            int buyResponseCode = i5.a_2.d(buyBundle, "BillingClient");
                            String buyDebugMessage = i5.a_2.e(buyBundle, "BillingClient");
                            if (buyResponseCode != 0) {
                                // The capacity 52 is the 41-character message plus 11, the length
                                // of the longest int, "-2147483648".
                                i5.a_2.b("BillingClient",
                                        new StringBuilder(52).append("Unable to buy item, Error response code: ")
                                        .append(buyResponseCode).toString());
                                BillingResult errorResult = new BillingResult();
                                errorResult.responseCode = buyResponseCode;
                                errorResult.debugMessage = buyDebugMessage;
                                client.f(errorResult);
                                return;
                            }
                            // On success, the PendingIntent under BUY_INTENT is passed to
                            // ProxyBillingActivity, and nothing is returned here.
                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                            intent.putExtra("BUY_INTENT", (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                            activity.startActivity(intent);
                        } catch (TimeoutException | CancellationException exception) {
                            // Timeouts and cancellations report p_2.m. The 68 is the length of the
                            // fixed text around skus: 50 characters before it and 18 after.
                            int skusLength2 = String.valueOf(skus).length();
                            i5.a_2.b("BillingClient",
                                    new StringBuilder(skusLength2 + 68)
                                    .append("Time out while launching billing flow: ; for sku: ").append(skus)
                                    .append("; try to reconnect").toString());
                            ((PurchasesReceiver) client.receivers.purchases).listener.onPurchasesUpdated(p_2.m, null);
                            return;
                        } catch (Exception exception) {
                            // Any other exception reports p_2.l, the same result used when the
                            // client is not ready. The capacity is 69 because "Exception" is one
                            // character longer than "Time out".
                            int skusLength2 = String.valueOf(skus).length();
                            i5.a_2.b("BillingClient",
                                    new StringBuilder(skusLength2 + 69)
                                    .append("Exception while launching billing flow: ; for sku: ").append(skus)
                                    .append("; try to reconnect").toString());
                            ((PurchasesReceiver) client.receivers.purchases).listener.onPurchasesUpdated(p_2.l, null);
                            return;
                        }
                        return;
                    }
                    i5.a_2.b("BillingClient", "Current client doesn't support multi-item purchases.");
                    result = p_2.p;
                }
            }
        }
        ((PurchasesReceiver) client.receivers.purchases).listener.onPurchasesUpdated(result, null);
    }

    /**
     * Code 0 rebuilds skuDetailsMap from the returned list, keyed by each detail's a() value,
     * which must equal the SKU string that launchPurchaseFlow looks up. Codes -1 through 6 go to
     * onBillingError, and any other code is only logged.
     */
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        int responseCode = result.responseCode;
        String debugMessage = result.debugMessage;
        switch (responseCode) {
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                ((PremiumBillingCallback) listener).onBillingError(responseCode, debugMessage);
                break;
            case 1:
                ((PremiumBillingCallback) listener).onBillingError(responseCode, debugMessage);
                break;
            case 0:
            {
                // Because the map is cleared first, a SKU missing from the latest response cannot
                // be purchased until a later query returns it.
                skuDetailsMap.clear();
                for (SkuDetails skuDetails : skuDetailsList) {
                    skuDetailsMap.put(skuDetails.a(), skuDetails);
                }
                Log.e("billingManager  : ", "onSkuDetailsResponse: count %d : " + skuDetailsMap.size());
            }
            break;
            default:
                Log.e("billingManager  : ", "onSkuDetailsResponse: "+ responseCode + " " + debugMessage+"--"+new Object[0]);
                break;
        }
    }

    /**
     * Requests details for currentSku alone, as an "inapp" product, and never more than that one
     * SKU.
     */
    public void querySkuDetails() {
        Log.e("billingManager  : ", "querySkuDetails"+new Object[0]);
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(currentSku);

        Log.e("billingManager  : ", "querySkuDetailsAsync"+new Object[0]);
        BillingClientImpl client = (BillingClientImpl)billingClient;
        BillingResult result;
        if (!client.isReady()) {
            result = p_2.l;
        } else if (TextUtils.isEmpty("inapp")) {
            i5.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = p_2.f;
        } else {
            ArrayList skuParams = new ArrayList<>();
            for (String sku : skuList) {
                // A null or empty currentSku throws here before any request is made, so setup ends
                // with an exception instead of an error callback.
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }

                skuParams.add(new r_2(sku));
            }

            // The response arrives through onSkuDetailsResponse() once the request was scheduled
            if (client.g(new k_2(client, "inapp", skuParams, this), 30000L, new n_2(this)) != null) {
                return;
            }

            // Scheduling failed, so client.d() supplies the result, which is delivered
            // synchronously with a null list.
            result = client.d();
        }

        onSkuDetailsResponse(result, null);
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.e("billingManager : ", "onBillingServiceDisconnected");
        // Every disconnect reconnects immediately. Each successful reconnect repeats both queries
        // and acknowledges any owned purchases that are still unacknowledged.
        billingClient.startConnection(this);
    }

    /**
     * This marker type has no methods; the class casts its listener to PremiumBillingCallback at
     * every use.
     */
    public interface BillingCallback  {
    }
}
