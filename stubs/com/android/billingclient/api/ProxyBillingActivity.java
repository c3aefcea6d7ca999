// Stand-in for the Play Store's purchase screen that the Play Billing library opens (both are absent here):
// it takes the store's answer to the pending purchase, broadcasts it to the client's receiver and finishes.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.PlayStore;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the library, it never launches BUY_INTENT; it broadcasts the store's answer at
        // once.
        sendBroadcast(new Intent(PurchasesReceiver.ACTION).setPackage(getPackageName()).putExtras(PlayStore.answer(this)));
        finish();
    }
}
