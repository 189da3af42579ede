/*
 * Receives the owned in-app purchases returned by queryPurchases. On success, a non-empty list
 * goes to processPurchases with the stored notifyUser flag. An empty or missing list is passed on
 * as null, which clears the remove_ads preference. When notifyUser is set, a toast is also posted
 * to the main thread in that case. Failed queries only log the debug message.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.meldatro.apps.charactergenerator.application.BaseApplication;

import common.utils.AppUtils;

import app.util.ValueChecks;

import app.logging.Logger;

import java.util.List;

public final class QueryPurchasesListener implements PurchasesResponseListener {
   public final boolean notifyUser;

   public QueryPurchasesListener(boolean notifyUser) {
      this.notifyUser = notifyUser;
   }

   /**
    * Shows a short toast from a string resource. The text is null if no application is stored by
    * the time the post runs.
    */
   public static final void onQueryPurchasesResponse$lambda$0() {
      BaseApplication application = BillingClientLifecycle.getApplication();
      BaseApplication context = BillingClientLifecycle.getApplication();
      AppUtils.instance.showShortToast(application, context != null ? context.getString(2131820888) : null);
   }

   @Override
   public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
      boolean notifyUser = this.notifyUser;
      int responseCode = billingResult.getResponseCode();
      String debugMessage = billingResult.getDebugMessage();
      Logger.instance.d("onQueryPurchasesResponse: " + responseCode + " " + debugMessage);
      switch (responseCode) {
         case 0:
            if (ValueChecks.isEmptyValue(list)) {
               Logger.instance.d("queryPurchases: null purchase list");
               // Passes null rather than the empty list so processPurchases takes its no-purchases
               // branch. Mask 2 forces notifyUser to false there.
               BillingClientLifecycle.processPurchases$default(BillingClientLifecycle.INSTANCE, (List)null, false, 2, (Object)null);
               // This toast stands in for the per-purchase messages, which never run when nothing
               // is owned. It is posted only when an application is stored.
               if (notifyUser) {
                  if (BillingClientLifecycle.getApplication() != null) {
                     Logger.instance.d("baseApplication != null");
                     (new Handler(Looper.getMainLooper())).post(() -> onQueryPurchasesResponse$lambda$0());
                  } else {
                     Logger.instance.d("baseApplication == null");
                  }
               }
            } else {
               // The stored flag is passed on here, so purchase messages show only for queries
               // started with notifyUser true.
               BillingClientLifecycle.callProcessPurchases(BillingClientLifecycle.INSTANCE, list, notifyUser);
            }
            break;
         default:
            Logger.instance.d("onQueryPurchasesResponse=failed");
            Logger.instance.e(billingResult.getDebugMessage());
      }

   }
}
