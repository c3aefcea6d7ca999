/*
 * Robolectric tests of BillingManager against the billing client and the PlayStore class. Before
 * each test the launcher is created so that the ad settings, including the product id, are saved;
 * the test then opens PremiumActivity and waits for its product details. Requests run on a
 * background thread and answer through the main looper, so await alternates short sleeps with
 * idling that looper. buy drives a purchase through ProxyBillingActivity, whose broadcast carries
 * the store's answer back; the store keeps its state in shared preferences plus a static paying
 * flag.
 */
package ads.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.vending.PlayStore;
import com.tl.virtual.reality.vr.player.R;
import com.tl.virtual.reality.vr.player.VRPLAYER_SplashActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import premium.PremiumActivity;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private PremiumActivity premium;

    /** The launcher saves the ad settings, whose firebase_key is the product that the premium screen buys. */
    @Before
    public void saveAdSettings() {
        Robolectric.buildActivity(VRPLAYER_SplashActivity.class).create();
    }

    private void openPremium() throws InterruptedException {
        premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // Details arrive asynchronously after the connection, so the map is polled until it is no
        // longer empty.
        await(() -> !premium.billingManager.skuDetailsMap.isEmpty());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 500 rounds of a 10 ms sleep plus a main-looper idle, about five
        // seconds, before the final assert decides.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean logged(String text) {
        // Any logged message that contains the text counts as a match.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    /** Clicks buy, then lets the store's purchase screen answer. */
    private void buy() {
        premium.findViewById(R.id.buy).performClick();
        // The click must start ProxyBillingActivity with the store's BUY_INTENT as an extra.
        Intent intent = shadowOf(premium).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(intent.getParcelableExtra("BUY_INTENT"));
        // Creating that activity broadcasts PlayStore.answer, and idling the looper delivers it
        // through the client's receiver to the purchases listener.
        Robolectric.buildActivity(ProxyBillingActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setupKeepsProductDetailsAndReconnectsAfterDisconnect() throws InterruptedException {
        openPremium();
        assertEquals(premium.getString(R.string.firebase_key), BillingManager.currentSku);
        SkuDetails details = premium.billingManager.skuDetailsMap.get(BillingManager.currentSku);
        // The store builds details with type inapp and the app's package, so these checks show an
        // in-app query for this app's product.
        assertEquals("inapp", details.b());
        assertEquals(premium.getPackageName(), details.c());

        // The map is emptied first, so the wait below succeeds only through a fresh query after
        // reconnecting.
        premium.billingManager.skuDetailsMap.clear();
        premium.billingManager.onBillingServiceDisconnected();
        await(() -> premium.billingManager.skuDetailsMap.containsKey(BillingManager.currentSku));
    }

    @Test
    public void setupErrorReachesTheUser() throws InterruptedException {
        openPremium();
        // Response code 3 means billing unavailable; the debug message is what the user sees.
        premium.billingManager.onBillingSetupFinished(new BillingResult(3, "Billing unavailable"));
        assertEquals("Billing unavailable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setupAcknowledgesOnlyUnacknowledgedPurchases() throws InterruptedException {
        // Seeds the store's own preferences with two owned in-app purchases, one already
        // acknowledged, before the premium screen connects and queries them.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.android.vending.billing", 0).edit()
                .putString("inapp/old", "{\"productId\":\"a\",\"purchaseToken\":\"old\",\"acknowledged\":true}")
                .putString("inapp/new", "{\"productId\":\"a\",\"purchaseToken\":\"new\",\"acknowledged\":false}").commit();
        openPremium();
        await(() -> logged("acknowledgePurchase: 0"));
        // Only the unacknowledged token is sent for acknowledgement.
        assertTrue(logged("acknowledgePurchase %s : new"));
        assertFalse(logged("acknowledgePurchase %s : old"));
    }

    @Test
    public void productWithoutDetailsIsRefused() throws InterruptedException {
        openPremium();
        assertThrows(IllegalArgumentException.class, () -> premium.billingManager.launchPurchaseFlow(premium, "unknown"));
    }

    @Test
    public void unpaidPurchaseIsCanceled() throws InterruptedException {
        openPremium();
        buy();
        // Without paying, the store answers code 1 and makes nothing owned, so VIP stays off.
        assertEquals("USER_CANCELED", ShadowToast.getTextOfLatestToast());
        assertFalse(premium.preferences.isVip());
    }

    @Test
    public void paidPurchaseMakesVipRestartsLauncherAndIsAcknowledged() throws InterruptedException {
        openPremium();
        // paying is static store state, so finally resets it even if buy fails, which keeps the
        // other tests unpaid.
        PlayStore.setPaying(true);
        try {
            buy();
        } finally {
            PlayStore.setPaying(false);
        }
        assertTrue(premium.preferences.isVip());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Congratulations"));
        assertEquals(VRPLAYER_SplashActivity.class.getName(), shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
        assertTrue(premium.isFinishing());
        // Acknowledgement runs asynchronously after the paid answer, so it is awaited last.
        await(() -> logged("acknowledgePurchase: 0"));
    }

    @Test
    public void purchaseOfAnotherProductClearsVip() throws Exception {
        openPremium();
        premium.preferences.setVip(true);
        // An OK update whose only purchase is another product clears VIP and shows the error
        // toast, whose text is asserted as it is.
        premium.billingManager.onPurchasesUpdated(new BillingResult(0, ""), List.of(new Purchase("{\"productId\":\"other\",\"purchaseToken\":\"t\"}")));
        assertFalse(premium.preferences.isVip());
        assertEquals("Subcription error !!", ShadowToast.getTextOfLatestToast());
    }
}
