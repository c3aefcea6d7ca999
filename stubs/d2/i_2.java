// Stand-in for the Play Billing library's acknowledge and buy intent requests (the library is absent here).
package d2;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;
import com.android.vending.PlayStore;

import java.util.concurrent.Callable;

public class i_2 implements Callable<Object> {
    private final BillingClientImpl client;
    private a_2 params;
    private AcknowledgePurchaseResponseListener listener;
    private SkuDetails details;
    private String type;

    /** Acknowledges the purchase token of the params and tells the listener on the main thread. */
    public i_2(BillingClientImpl client, a_2 params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    /** Asks the store for the buy intent of the product. */
    public i_2(BillingClientImpl client, d_2 params, SkuDetails details) {
        this(client, details, details.b());
    }

    /** Asks the store for the buy intent of the product of that type. */
    public i_2(BillingClientImpl client, SkuDetails details, String type) {
        this.client = client;
        this.details = details;
        this.type = type;
    }

    @Override
    public Object call() throws Exception {
        if (details != null) {
            return PlayStore.getBuyIntent(client.e, details.a(), type);
        }
        android.os.Bundle answer = PlayStore.acknowledge(client.e, params.a);
        BillingResult result = new BillingResult(i5.a_2.d(answer, "BillingClient"), i5.a_2.e(answer, "BillingClient"));
        new Handler(Looper.getMainLooper()).post(() -> listener.onAcknowledgePurchaseResponse(result));
        return null;
    }
}
