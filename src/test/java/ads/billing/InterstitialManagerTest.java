/*
 * Tests of InterstitialManager with the SDK's InterstitialAd mocked. The first checks that showAd
 * calls back at once, never shows and counts nothing when the ad is missing, not loaded or
 * invalidated. The second creates the launcher while every new InterstitialAd is replaced by a
 * mock. It then drives the captured ad listener through errors, a show and a dismissal to check
 * the order of reloads and callbacks.
 */
package ads.billing;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.RETURNS_SELF;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import android.content.Context;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.tl.virtual.reality.vr.player.R;
import com.tl.virtual.reality.vr.player.VRPLAYER_SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK never loads an ad under Robolectric, so its InterstitialAd is mocked here. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The field is not final because the second test replaces it with the singleton that the
     * launcher initialized.
     */
    private InterstitialManager manager = new InterstitialManager();
    private final InterstitialManager.AdCallback callback = mock(InterstitialManager.AdCallback.class);

    private int shownCount() {
        // Reads the counter that a real show increments; it is 0 when nothing was written.
        return manager.prefs.countPrefs.getInt("interstitalAdCount", 0);
    }

    @Test
    public void adThatIsMissingNotLoadedOrInvalidatedCallsBackAtOnce() {
        // shownCount reads through prefs, so prefs is set before the first call.
        manager.prefs = new AppPreferences(context);
        manager.showAd(callback);
        InterstitialAd ad = mock(InterstitialAd.class);
        manager.interstitialAd = ad;
        manager.showAd(callback);
        when(ad.isAdLoaded()).thenReturn(true);
        when(ad.isAdInvalidated()).thenReturn(true);
        manager.showAd(callback);
        verify(callback, times(3)).onAdClosed();
        verify(ad, never()).show();
        // Exactly one plain loadAd() happens across the three calls; the test does not check which
        // call made it.
        verify(ad).loadAd();
        assertEquals(0, shownCount());
    }

    @Test
    public void launcherLoadsPlacementOnceMoreAfterAnErrorThenShowsLoadedAdAndCallsBackOnDismiss() {
        // RETURNS_SELF lets the manager chain calls on the builder, and build() then yields the
        // config that loadAd(config) is verified with.
        InterstitialAd.InterstitialAdLoadConfigBuilder builder = mock(InterstitialAd.InterstitialAdLoadConfigBuilder.class, RETURNS_SELF);
        InterstitialAd.InterstitialLoadAdConfig config = mock(InterstitialAd.InterstitialLoadAdConfig.class);
        when(builder.build()).thenReturn(config);
        List<Object> placements = new ArrayList<>();
        try (MockedConstruction<InterstitialAd> ads = mockConstruction(InterstitialAd.class, (ad, construction) -> {
            // The second constructor argument is the placement id.
            placements.add(construction.arguments().get(1));
            when(ad.buildLoadAdConfig()).thenReturn(builder);
            when(ad.isAdLoaded()).thenReturn(true);
        })) {
            // Clearing the singleton makes getInstance build a new manager during the launcher's
            // start.
            InterstitialManager.instance = null;
            Robolectric.buildActivity(VRPLAYER_SplashActivity.class).create();
            manager = InterstitialManager.getInstance();
            assertEquals(List.of(context.getString(R.string.fb_interstrial)), placements);
            InterstitialAd ad = ads.constructed().get(0);
            verify(ad).loadAd(config);
            ArgumentCaptor<InterstitialAdListener> listener = ArgumentCaptor.forClass(InterstitialAdListener.class);
            verify(builder).withAdListener(listener.capture());
            listener.getValue().onError(ad, AdError.NO_FILL);
            listener.getValue().onError(ad, AdError.NO_FILL);
            // Two errors give only one plain reload, so the placement is retried once after an
            // error.
            verify(ad, times(1)).loadAd();

            manager.showAd(callback);
            verify(ad).show();
            // A loaded ad that is not invalidated is shown and counted at once, but the callback
            // waits for the dismissal.
            assertEquals(1, shownCount());
            verify(callback, never()).onAdClosed();
            listener.getValue().onInterstitialDismissed(ad);
            verify(callback).onAdClosed();
            // The dismissal both calls back and reloads, which makes two plain loads in all.
            verify(ad, times(2)).loadAd();
        }
    }
}
