/*
 * Receives the result of each purchase acknowledgement sent by BillingManager and only writes its
 * response code and debug message to the error log. Nothing is retried or stored, and the
 * BillingManager passed to the constructor is not kept.
 */
package ads.billing;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            Log.e("billingManager  : ", "acknowledgePurchase: " + billingResult.responseCode + " " + billingResult.debugMessage+"--"+new Object[0]);
        }

        public AcknowledgeListener(BillingManager billingManager) {}
    }
