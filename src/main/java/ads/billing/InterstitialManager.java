/*
 * Keeps one lazily created InterstitialManager that loads a Facebook interstitial, using the
 * placement ID from AppPreferences, and shows it on request. initialize must be called before
 * showAd, because showAd reads prefs first. The load listener reloads an ad after each dismissal
 * and retries a failed load once; showing an ad resets that retry. Every showAd call ends in
 * adCallback.onAdClosed: immediately when no usable ad exists, or later through the stored
 * callback when the shown ad is dismissed.
 */
package ads.billing;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialManager {

    /**
     * This instance is created on the first getInstance call and reused after that.
     */
    public static InterstitialManager instance;
    public InterstitialAd interstitialAd;
    public AdCallback callback;
    public AppPreferences prefs;
    /**
     * Allows only one reload after a load error. The flag is cleared each time an ad is shown,
     * which permits one more retry.
     */
    public boolean retried = false;

    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        // Initialize Facebook Ad Settings
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        // The second call runs last, so callback mode is the setting left in place.
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);

        // Initialize Preferences
        prefs = new AppPreferences(context);

        // Create and load interstitial ad
        interstitialAd = new InterstitialAd(context, prefs.getConfigValue("fb_interstrial"));


        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("FbInterAds", "Interstitial ad displayed.");

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if(callback!=null){
                    callback.onAdClosed();

                }
                // The callback runs before the reload, so the next showAd can find a loaded ad
                // once loading finishes.
                interstitialAd.loadAd();
                Log.e("FbInterAds", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback: reload once
                if(!retried){
                    retried=true;
                    interstitialAd.loadAd();
                    Log.e("interstitialAd","false one time load");
                }
                else{
                    Log.e("interstitialAd","true no more load");
                }

                Log.e("FbInterAds", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("FbInterAds", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("FbInterAds", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("FbInterAds", "Interstitial ad impression logged!");
            }
        };

        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
        // The listener is attached only through this config, and the later loadAd() calls in this
        // class pass no config.
        interstitialAd.loadAd(loadAdConfig);

    }

    public void showAd(AdCallback adCallback) {
        // Only logs how many interstitials have been shown so far.
        Log.e("ADSCOUNT", String.valueOf(prefs.countPrefs.getInt("interstitalAdCount", 0)) );
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                // Ad is invalidated; do not show it, load a fresh one
                interstitialAd.loadAd();
                // An invalidated ad is replaced in the background, and the caller continues at
                // once as if the ad had closed.
                adCallback.onAdClosed();
            } else {
                retried=false;
                // The stored callback is overwritten on each show and is invoked by
                // onInterstitialDismissed.
                callback=adCallback;

                interstitialAd.show();
                // The count is incremented when show() is called, not when the display callback
                // fires.
                prefs.incrementAdCount();

            }

        } else {
            // Ad is not loaded yet, continue without showing it
            adCallback.onAdClosed();
        }
    }



    public interface AdCallback {

        void onAdClosed();
    }

}
