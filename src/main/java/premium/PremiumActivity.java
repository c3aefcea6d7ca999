/*
 * Premium purchase screen: it lays out activity_premium and builds a BillingManager that reports
 * errors to PremiumBillingCallback. A click on buy starts the purchase of
 * BillingManager.currentSku, whose value is read at click time rather than at creation.
 */
package premium;

import android.app.Activity;
import android.os.Bundle;

import ads.billing.AppPreferences;
import ads.billing.BillingManager;
import com.tl.virtual.reality.vr.player.R;

public class PremiumActivity extends Activity {
    public AppPreferences preferences;
    public BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        preferences = new AppPreferences(this);
        billingManager = new BillingManager(this, new PremiumBillingCallback(this));
        findViewById(R.id.buy).setOnClickListener(view -> billingManager.launchPurchaseFlow(this, BillingManager.currentSku));
    }
}
