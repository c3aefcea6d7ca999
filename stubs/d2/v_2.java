// Stand-in for the Play Billing library's buy intent request with extra params (the library is absent here).
package d2;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;
import com.android.vending.PlayStore;

import java.util.concurrent.Callable;

public class v_2 implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final SkuDetails details;
    private final String type;

    /**
     * Ignores apiVersion, params and extraParams, which Play Billing passes to the store.
     */
    public v_2(BillingClientImpl client, int apiVersion, SkuDetails details, String type, d_2 params, Bundle extraParams) {
        this.client = client;
        this.details = details;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return PlayStore.getBuyIntent(client.e, details.a(), type);
    }
}
