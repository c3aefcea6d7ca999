package ads.billing;

import android.util.Log;

public class AcknowledgeListener implements d2.b_2 {
        @Override
        public void a(d2.e_2 billingResult) {
            Log.e("billingManager  : ", "acknowledgePurchase: " + billingResult.a + " " + billingResult.b+"--"+new Object[0]);
        }

        public AcknowledgeListener(BillingManager billingManager) {}
    }
