// Stand-in for the Play Billing library's client (the library is absent here). It talks to the store
// stand-in, com.android.vending.PlayStore, runs its requests off the main thread and answers on it.
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.PlayStore;

import d2.p_2;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class BillingClientImpl extends BillingClient {
    /** Library version. */
    public String b = "stand-in";
    public Receivers receivers;
    public Context e;
    /** Features the store supports: subscriptions, their update, extra buy params, acknowledging and pending
     * purchases, offer id tokens, product package names, multi-item purchases, pending purchases enabled. */
    public boolean h, i, k, l, n, o, p, q;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "BillingClient");
        thread.setDaemon(true);
        return thread;
    });
    private boolean connected;

    public BillingClientImpl(String version, Context context, PurchasesUpdatedListener listener) {
        e = context;
        receivers = new Receivers(new PurchasesReceiver(listener));
        context.registerReceiver(receivers.purchases, new IntentFilter(PurchasesReceiver.ACTION), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String type) {
        List<Purchase> owned = new ArrayList<>();
        try {
            for (String json : PlayStore.getPurchases(e, type)) {
                owned.add(new Purchase(json));
            }
        } catch (JSONException exception) {
            owned = null;
        }
        return new Purchase.PurchasesResult(owned);
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Unlike the library, which binds to the Play Store's billing service and reports setup
        // when that connection answers, this stub marks itself connected at once. It derives every
        // feature flag from the fixed PlayStore.API_VERSION and always posts the same result to
        // the main thread.
        int version = PlayStore.API_VERSION;
        h = version >= 3;
        i = version >= 5;
        k = version >= 6;
        l = version >= 9;
        p = version >= 9;
        n = version >= 12;
        o = version >= 15;
        q = l;
        connected = true;
        main.post(() -> listener.onBillingSetupFinished(p_2.k));
    }

    /** The result when a request could not be scheduled. */
    public BillingResult d() {
        return p_2.l;
    }

    /** Hands a result to the purchases listener on the main thread. */
    public void f(BillingResult result) {
        main.post(() -> ((PurchasesReceiver) receivers.purchases).listener.onPurchasesUpdated(result, null));
    }

    /** Runs the request off the main thread; onTimeout runs on the main thread if it does not finish in time. */
    public Future<?> g(Callable<?> request, long timeoutMillis, Runnable onTimeout) {
        Future<?> future;
        try {
            future = executor.submit(request);
        } catch (RejectedExecutionException exception) {
            return null;
        }
        main.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return future;
    }

    /** The receiver of the store's purchase answers. */
    public static class Receivers {
        public final BroadcastReceiver purchases;

        Receivers(BroadcastReceiver receiver) {
            purchases = receiver;
        }
    }
}
