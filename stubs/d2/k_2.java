// Stand-in for the Play Billing library's product details request (the library is absent here).
package d2;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.vending.PlayStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class k_2 implements Callable<Object> {
    private final BillingClientImpl client;
    private final String type;
    private final List<r_2> products;
    private final SkuDetailsResponseListener listener;

    public k_2(BillingClientImpl client, String type, List<r_2> products, SkuDetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public Object call() throws Exception {
        List<String> ids = new ArrayList<>();
        for (r_2 product : products) {
            ids.add(product.a);
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String json : PlayStore.getSkuDetails(client.e, type, ids)) {
            details.add(new SkuDetails(json));
        }
        // Always reports code 0 with an empty message, unlike Play Billing, which passes on the
        // store's response code and error.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSkuDetailsResponse(p_2.k, details));
        return null;
    }
}
