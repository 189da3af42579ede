/*
 * Receives the Play Billing result of acknowledging one purchase, together with the purchase and
 * notify flag given when the acknowledgement was requested. On response code 0 (OK) it posts the
 * client-side purchase handling to the main thread, where the product is recorded as owned and
 * messages may be shown. Any other code is only logged.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import app.logging.Logger;

public final class AcknowledgePurchaseListener implements AcknowledgePurchaseResponseListener {
   public final Purchase purchase;
   public final boolean notifyUser;

   public AcknowledgePurchaseListener(Purchase purchase, boolean notifyUser) {
      this.purchase = purchase;
      this.notifyUser = notifyUser;
   }

   public static final void onAcknowledgePurchaseResponse$lambda$0(Purchase purchase, boolean notifyUser) {
      BillingClientLifecycle.callHandleClientPurchase(BillingClientLifecycle.INSTANCE, purchase, notifyUser);
   }

   @Override
   public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
      int responseCode = billingResult.getResponseCode();
      String debugMessage = billingResult.getDebugMessage();
      Logger.instance.d("acknowledgePurchase: " + responseCode + " " + debugMessage);
      // Only OK continues, so a failed acknowledgement never marks the product as owned in
      // preferences. The post moves the follow-up from the billing callback onto the main looper.
      if (responseCode == 0) {
         (new Handler(Looper.getMainLooper())).post(() -> onAcknowledgePurchaseResponse$lambda$0(this.purchase, this.notifyUser));
      }

   }
}
