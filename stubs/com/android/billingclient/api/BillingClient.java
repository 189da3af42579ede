// Stand-in for Google Play Billing (com.android.billingclient:billing) BillingClient: there is no Play Store here, so setup answers BILLING_UNAVAILABLE, product lookups find nothing, purchase flows fail and the purchase list is empty (unpaid). Only a test's own call to testPurchase makes a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Each call below answers on the calling thread before it returns, where Google Play Billing
 * answers later; all clients share one static purchase list that only testPurchase fills.
 */
public final class BillingClient {
    private static final int OK = 0;
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_NOT_OWNED = 8;

    private static final List<Purchase> purchases = new ArrayList<>();
    private static BillingClient lastClient;

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Always false here, even after startConnection, unlike the real client once it is connected.
     */
    public boolean isReady() {
        return false;
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(unavailable());
    }

    public void endConnection() {
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(unavailable(), Collections.<ProductDetails>emptyList());
    }

    /**
     * The product type in params is ignored, so every test purchase is listed for any type.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        synchronized (purchases) {
            listener.onQueryPurchasesResponse(new BillingResult(OK, ""), new ArrayList<>(purchases));
        }
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return unavailable();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = find(params.purchaseToken, false);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        listener.onAcknowledgePurchaseResponse(new BillingResult(purchase != null ? OK : ITEM_NOT_OWNED, ""));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase purchase = find(params.purchaseToken, true);
        listener.onConsumeResponse(new BillingResult(purchase != null ? OK : ITEM_NOT_OWNED, ""), params.purchaseToken);
    }

    /**
     * Test hook: the user buys productId. The purchase is owned from now on and is reported to the
     * listener of the last client built, as Play reports a finished purchase flow.
     */
    public static Purchase testPurchase(String productId) {
        Purchase purchase;
        synchronized (purchases) {
            purchase = new Purchase(productId, "TEST.ORDER." + (purchases.size() + 1), "test-token-" + productId + "-" + (purchases.size() + 1));
            purchases.add(purchase);
        }
        BillingClient client = lastClient;
        if (client != null && client.purchasesUpdatedListener != null) {
            client.purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(OK, ""), Collections.singletonList(purchase));
        }
        return purchase;
    }

    /** Test hook: forgets every purchase made by testPurchase, as a new device would. */
    public static void testClearPurchases() {
        synchronized (purchases) {
            purchases.clear();
        }
    }

    private static Purchase find(String purchaseToken, boolean remove) {
        synchronized (purchases) {
            for (Iterator<Purchase> it = purchases.iterator(); it.hasNext(); ) {
                Purchase purchase = it.next();
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    if (remove) {
                        it.remove();
                    }
                    return purchase;
                }
            }
        }
        return null;
    }

    private static BillingResult unavailable() {
        return new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Nothing is checked here; the real builder rejects a missing purchases listener or
         * pending purchases not enabled.
         */
        public BillingClient build() {
            BillingClient client = new BillingClient(listener);
            lastClient = client;
            return client;
        }
    }
}
