/*
 * Receives the result of consuming one purchase. On response code 0 it posts handleServerPurchase
 * for that purchase to the main thread. Any other code logs the debug message as an error, and
 * nothing further is done with the purchase.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import app.logging.Logger;

public final class ConsumePurchaseListener implements ConsumeResponseListener {
   public final Purchase purchase;

   public ConsumePurchaseListener(Purchase purchase) {
      this.purchase = purchase;
   }

   public static final void onConsumeResponse$lambda$0(Purchase purchase) {
      BillingClientLifecycle.callHandleServerPurchase(BillingClientLifecycle.INSTANCE, purchase);
   }

   @Override
   public void onConsumeResponse(BillingResult billingResult, String s) {
      int responseCode = billingResult.getResponseCode();
      String debugMessage = billingResult.getDebugMessage();
      Logger.instance.d("consumeAsync: " + responseCode + " " + debugMessage);
      // Success is judged only by the response code. The purchase token passed in as s is not
      // read, since the stored purchase is used instead.
      if (responseCode == 0) {
         (new Handler(Looper.getMainLooper())).post(() -> onConsumeResponse$lambda$0(this.purchase));
      } else {
         Logger.instance.d("consumeAsync:consume = failed");
         Logger.instance.e(debugMessage);
      }

   }
}
