/*
 * Robolectric check of the launcher path. Right after setup the splash has saved firebase_key from
 * resources, the shared InterstitialManager holds an interstitial, and nothing has started.
 * Advancing the main looper by three seconds runs the delayed show, whose callback starts
 * PremiumActivity and finishes the splash.
 */
package ads.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tl.virtual.reality.vr.player.R;
import com.tl.virtual.reality.vr.player.VRPLAYER_SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import premium.PremiumActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherSavesAdSettingsLoadsInterstitialThenOpensPremium() {
        Activity splash = Robolectric.buildActivity(VRPLAYER_SplashActivity.class).setup().get();
        AppPreferences preferences = new AppPreferences(splash);
        assertEquals(splash.getString(R.string.firebase_key), preferences.getConfigValue("firebase_key"));
        assertNotNull(InterstitialManager.getInstance().interstitialAd);
        // The three-second task is not yet due, so no activity has started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // This is exactly the splash's 3000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(PremiumActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
