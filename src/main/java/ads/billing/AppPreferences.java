/*
 * Wraps two private SharedPreferences files: "demo" holds the VIP flag, the ad status and the ad
 * unit IDs, and "Count" holds the interstitial display counter. Each file has one Editor, created
 * in the constructor and reused by every write. Every write ends with apply(), so it is
 * asynchronous. Reads go straight to the preferences.
 */
package ads.billing;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    public SharedPreferences demoPrefs;
    public SharedPreferences.Editor demoEditor;
    public SharedPreferences countPrefs;
    public SharedPreferences.Editor countEditor;

    public AppPreferences(Context context) {
        demoPrefs = context.getSharedPreferences("demo", Context.MODE_PRIVATE);
        demoEditor = demoPrefs.edit();
        countPrefs = context.getSharedPreferences("Count", Context.MODE_PRIVATE);
        countEditor = countPrefs.edit();
    }

    public int getAdsStatus() {
        return demoPrefs.getInt("ads_status", 0);
    }

    public boolean isVip() {
        return demoPrefs.getBoolean("isvip", false);
    }

    /**
     * Keys are stored with the exact spellings written here, such as "interstrial" and
     * "fb_interstrial", and readers must use the same strings; InterstitialManager reads
     * "fb_interstrial" through getConfigValue.
     */
    public void saveAdConfig(String adId, String adBannerId, String adInterstitialId, String gl_native_id, String fbBannerId,String fbIntId,String adNativeId,String more_app_id,String firebase_key,String openAds) {
        demoEditor.putString("g_app_id", adId);
        demoEditor.putString("banner", adBannerId);
        demoEditor.putString("interstrial", adInterstitialId);
        demoEditor.putString("gl_native_key", gl_native_id);
        demoEditor.putString("fb_banner", fbBannerId);
        demoEditor.putString("fb_interstrial", fbIntId);
        demoEditor.putString("native", adNativeId);
        demoEditor.putString("more_app_id", more_app_id);
        demoEditor.putString("firebase_key", firebase_key);
        demoEditor.putString("firebase_key", firebase_key);
        demoEditor.putString("open_ads", openAds);
        demoEditor.apply();
    }

    public void incrementAdCount() {
        // This reads and then writes with no locking. A missing counter starts at 0, so the first
        // call stores 1.
        int currentCount = countPrefs.getInt("interstitalAdCount", 0);
        countEditor.putInt("interstitalAdCount", currentCount + 1);
        countEditor.apply();
    }

    public void setVip(boolean isVip) {
        demoEditor.putBoolean("isvip", isVip);
        demoEditor.apply();
    }

    /**
     * For a VIP user, every key returns the literal "VIP" instead of the stored value, so callers
     * that use the result as an ad ID receive "VIP". For other users, a key that was never saved
     * returns null.
     */
    public String getConfigValue(String key) {
        if (isVip()) {
            return "VIP";
        } else {
            return demoPrefs.getString(key, null);
        }
    }
}
