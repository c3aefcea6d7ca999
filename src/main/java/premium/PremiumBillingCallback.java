/*
 * Shows each error that BillingManager reports for PremiumActivity as a short toast with the
 * message, and ignores the error code.
 */
package premium;

import android.widget.Toast;

import ads.billing.BillingManager;

public class PremiumBillingCallback implements BillingManager.BillingCallback {
    public PremiumActivity activity;

    public PremiumBillingCallback(PremiumActivity activity) {
        this.activity = activity;
    }

    public void onBillingError(int errorCode, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
