// Stand-in for the Play Billing library's request time-out (the library is absent here).
package d2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

public class n_2 implements Runnable {
    private AcknowledgePurchaseResponseListener acknowledgeListener;
    private SkuDetailsResponseListener detailsListener;

    public n_2(AcknowledgePurchaseResponseListener listener) {
        acknowledgeListener = listener;
    }

    public n_2(SkuDetailsResponseListener listener) {
        detailsListener = listener;
    }

    @Override
    public void run() {
        if (acknowledgeListener != null) {
            acknowledgeListener.onAcknowledgePurchaseResponse(p_2.m);
        } else {
            detailsListener.onSkuDetailsResponse(p_2.m, null);
        }
    }
}
