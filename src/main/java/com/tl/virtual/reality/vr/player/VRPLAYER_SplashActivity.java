/*
 * Launcher screen: it stores ten ad settings from string resources in AppPreferences, starts the
 * shared InterstitialManager, and three seconds later asks that manager to show its ad.
 * PremiumActivity opens, and the splash finishes, only from the manager's callback.
 */
package com.tl.virtual.reality.vr.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ads.billing.AppPreferences;
import ads.billing.InterstitialManager;
import premium.PremiumActivity;

public class VRPLAYER_SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AppPreferences(this).saveAdConfig(getString(R.string.g_app_id), getString(R.string.banner),
                getString(R.string.interstrial), getString(R.string.gl_native_key), getString(R.string.fb_banner),
                getString(R.string.fb_interstrial), getString(R.string.native_id), getString(R.string.more_app_id),
                getString(R.string.firebase_key), getString(R.string.open_ads));
        InterstitialManager.getInstance().initialize(this);
        // The manager calls back at once when no ad is loaded, so the premium screen still opens
        // after three seconds.
        new Handler(Looper.getMainLooper()).postDelayed(() -> InterstitialManager.getInstance().showAd(() -> {
            startActivity(new Intent(this, PremiumActivity.class));
            finish();
        }), 3000);
    }
}
