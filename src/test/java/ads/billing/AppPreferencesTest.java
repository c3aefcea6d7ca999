/*
 * Robolectric tests of AppPreferences. After saveAdConfig, getConfigValue returns each of the ten
 * values by its key and the ads status is 0. Once the VIP flag is set, every key reads "VIP"
 * instead. The flag also persists into a newly made AppPreferences in both directions, so it lives
 * in shared storage rather than in the object.
 */
package ads.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    /**
     * Each key is saved as its own value, so a correct read-back also proves that the argument
     * order of saveAdConfig matches these key names.
     */
    private static final String[] KEYS = {"g_app_id", "banner", "interstrial", "gl_native_key", "fb_banner",
            "fb_interstrial", "native", "more_app_id", "firebase_key", "open_ads"};

    @Test
    public void adSettingsReadBackAndVipUserReadsVip() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.saveAdConfig(KEYS[0], KEYS[1], KEYS[2], KEYS[3], KEYS[4], KEYS[5], KEYS[6], KEYS[7], KEYS[8], KEYS[9]);
        assertEquals(0, preferences.getAdsStatus());
        for (String key : KEYS) {
            assertEquals(key, preferences.getConfigValue(key));
        }
        preferences.setVip(true);
        for (String key : KEYS) {
            assertEquals("VIP", preferences.getConfigValue(key));
        }
    }

    @Test
    public void vipFlagIsKept() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        assertFalse(preferences.isVip());
        preferences.setVip(true);
        assertTrue(new AppPreferences(RuntimeEnvironment.getApplication()).isVip());
        preferences.setVip(false);
        assertFalse(new AppPreferences(RuntimeEnvironment.getApplication()).isVip());
    }
}
