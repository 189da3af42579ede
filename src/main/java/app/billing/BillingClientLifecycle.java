/*
 * Keeps one process-wide Play Billing connection in static state and runs the in-app purchase
 * cycle on it. init stores the application, and the owner's onCreate builds the client and
 * connects. A successful setup then queries product details and owned purchases. Details are kept
 * by product ID for launchPurchaseFlow and saved to preferences as JSON. Purchases from the update
 * listener or from a query pass through processPurchases to handlePurchasesAsync, which
 * acknowledges or consumes each completed one. The listener classes then post the follow-up
 * handling to the main thread. init must run before onCreate, because initBillingClient does
 * nothing without an application.
 */
package app.billing;

import app.logging.Logger;

import app.util.ValueChecks;

import common.utils.AppUtils;
import common.utils.JsonMapper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.meldatro.apps.charactergenerator.application.BaseApplication;
import com.meldatro.apps.charactergenerator.data.ProductDetailsData;
import com.meldatro.apps.charactergenerator.manager.BillingManager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class BillingClientLifecycle implements DefaultLifecycleObserver {
   /**
    * The single shared instance. Every listener and static forwarder routes calls through it,
    * while the state it works on lives in the static fields below.
    */
   public static final BillingClientLifecycle INSTANCE = new BillingClientLifecycle();
   /**
    * Queried as in-app products after each successful setup. Its size is the count that
    * processProductDetails expects to find.
    */
   public static final List productIds = CollectionsKt.listOf(new String[]{"in_app_test", "remove_ads"});
   /**
    * Maps product ID to ProductDetails and is replaced as a whole after each successful details
    * query. Before the first response it is empty, so launchPurchaseFlow refuses every product.
    */
   public static Map productDetailsMap = new HashMap();
   /**
    * Written to preferences beside the saved billing info each time details are saved.
    */
   public static int googleInAppInfoVersion = 1;
   /**
    * Null until initBillingClient runs with a non-null application. Each method checks it and
    * quietly skips its work while it is null.
    */
   public static BillingClient billingClient;
   public static BaseApplication application;
   /**
    * Set through setActivity. It is the host for launching the purchase flow and for the
    * no-order-ID dialogs, which are skipped while it is null.
    */
   public static Activity activity;
   public static String pendingPayload = "";
   /**
    * Handles results of queryProductDetails. OK passes the list to processProductDetails with
    * saving on. Codes in the recoverable set log a warning, and all others log an error.
    */
   public static ProductDetailsResponseListener productDetailsListener = new ProductDetailsResponseListener() {
      @Override
      public void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
         Logger.instance.d("mProductDetailsResponseListener: onProductDetailsResponse");
         // getResponseCode returns its argument unchanged, so the checks below work on the raw
         // library code.
         int responseCode = BillingClientLifecycle.BillingResponses.getResponseCode(billingResult.getResponseCode());
         String debugMessage = billingResult.getDebugMessage();
         if (BillingClientLifecycle.BillingResponses.isOk(responseCode)) {
            BillingClientLifecycle.callProcessProductDetails(BillingClientLifecycle.INSTANCE, productDetailsList, true);
         } else if (BillingClientLifecycle.BillingResponses.isRecoverable(responseCode)) {
            Logger.instance.w("onProductDetailsResponse - Unexpected error: " + responseCode + " " + debugMessage);
         } else {
            Logger.instance.e("onProductDetailsResponse: " + responseCode + " " + debugMessage);
         }

      }
   };
   /**
    * Handles results the same way as productDetailsListener, including saving to preferences.
    */
   public static ProductDetailsResponseListener productDetailsSaveListener = new ProductDetailsResponseListener() {
      @Override
      public void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
         Logger.instance.d("mProductDetailsSaveResponseListener: onProductDetailsResponse");
         int responseCode = BillingClientLifecycle.BillingResponses.getResponseCode(billingResult.getResponseCode());
         String debugMessage = billingResult.getDebugMessage();
         if (BillingClientLifecycle.BillingResponses.isOk(responseCode)) {
            BillingClientLifecycle.callProcessProductDetails(BillingClientLifecycle.INSTANCE, productDetailsList, true);
         } else if (BillingClientLifecycle.BillingResponses.isRecoverable(responseCode)) {
            Logger.instance.w("onProductDetailsResponse - Unexpected error: " + responseCode + " " + debugMessage);
         } else {
            Logger.instance.e("onProductDetailsResponse: " + responseCode + " " + debugMessage);
         }

      }
   };
   /**
    * Registered on the client in initBillingClient, so Play Billing reports here the outcome of
    * every purchase flow.
    */
   public static PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
      @Override
      public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
         int responseCode = billingResult.getResponseCode();
         String debugMessage = billingResult.getDebugMessage();
         Logger.instance.d("onPurchasesUpdated: responseCode = " + responseCode + ", debugMessage = " + debugMessage);
         // -1 (SERVICE_DISCONNECTED) reconnects. 0 (OK) with a non-empty list processes the
         // purchases. 7 (ITEM_ALREADY_OWNED) re-queries owned purchases so local state follows
         // Play's records. 1 (USER_CANCELED), 5 (DEVELOPER_ERROR) and every other code only log.
         switch (responseCode) {
            case -1:
               BillingClientLifecycle.connect(BillingClientLifecycle.INSTANCE);
               break;
            case 0:
               if (!ValueChecks.isEmptyValue(purchases)) {
                  // Mask 2 forces notifyUser to false, so purchases arriving here never show the
                  // notifyUser toast.
                  BillingClientLifecycle.processPurchases$default(BillingClientLifecycle.INSTANCE, purchases, false, 2, (Object)null);
                  break;
               }
               break;
            case 1:
               Logger.instance.i("onPurchasesUpdated: User canceled the purchase");
               break;
            case 5:
               Logger.instance.e("onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The product ID must match and the APK you are using must be signed with release keys.");
               break;
            case 7:
               Logger.instance.i("onPurchasesUpdated: The user already owns this item");
               Logger.instance.d(debugMessage);
               BillingClientLifecycle.queryPurchases$default(BillingClientLifecycle.INSTANCE, false, 1, (Object)null);
               break;
            default:
               Logger.instance.d(debugMessage);
         }

      }
   };
   /**
    * Passed to startConnection in connectToBillingService. The setup result arrives here
    * asynchronously.
    */
   public static BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
      @Override
      public void onBillingSetupFinished(BillingResult billingResult) {
         int responseCode = billingResult.getResponseCode();
         String billingResponse = billingResult.getDebugMessage();
         Logger.instance.d("onBillingSetupFinished: " + responseCode + " " + billingResponse);
         // 0 (OK) fetches in-app details for productIds and queries owned purchases without
         // notifying. 3 (BILLING_UNAVAILABLE) and every other code only log, leaving the client
         // unconnected.
         switch (responseCode) {
            case 0:
               Logger.instance.d("onBillingSetupFinished successfully");
               BillingClientLifecycle.callQueryProductDetails(BillingClientLifecycle.INSTANCE, "inapp", BillingClientLifecycle.getProductIds());
               BillingClientLifecycle.queryPurchases$default(BillingClientLifecycle.INSTANCE, false, 1, (Object)null);
               break;
            case 3:
               Logger.instance.d(billingResponse);
               break;
            default:
               Logger.instance.d(billingResponse);
         }

      }

      @Override
      public void onBillingServiceDisconnected() {
         Logger.instance.d("onBillingServiceDisconnected");
      }
   };

   // Calls queryPurchases with notifyUser defaulting to false when bit 1 of the mask is set.
   public static void queryPurchases$default(BillingClientLifecycle lifecycle, boolean notifyUser, int mask, Object marker) {
      if ((mask & 1) != 0) {
         notifyUser = false;
      }

      lifecycle.queryPurchases(notifyUser);
   }

   /**
    * Runs on the main thread, posted from handleClientPurchase. With no stored application it
    * shows nothing. The first string-resource toast depends on notifyUser, and the second appears
    * only when the Purchase object reports not acknowledged.
    */
   public static final void showPurchaseMessage(boolean notifyUser, Purchase purchase) {
      Logger.instance.d("###==###");
      Context context = application;
      if (context != null) {
         Logger.instance.d("##==##");
         if (notifyUser) {
            AppUtils.instance.showShortToast(context, context.getString(2131820910));
         }

         if (!purchase.isAcknowledged()) {
            AppUtils.instance.showShortToast(context, context.getString(2131820887));
         }
      }

   }

   // Calls launchPurchaseFlow with an empty payload when bit 2 of the mask is set.
   public static void launchPurchaseFlow$default(BillingClientLifecycle lifecycle, String productId, String payload, int mask, Object marker) {
      if ((mask & 2) != 0) {
         payload = "";
      }

      lifecycle.launchPurchaseFlow(productId, payload);
   }

   /**
    * Returns true only when a connection attempt was actually started.
    */
   public static final boolean connect(BillingClientLifecycle lifecycle) {
      return lifecycle.connectToBillingService();
   }

   public static final BaseApplication getApplication() {
      return application;
   }

   public static final List getProductIds() {
      return productIds;
   }

   /**
    * These static forwarders let the listener classes and their posted lambdas reach the instance
    * methods through INSTANCE.
    */
   public static final void callProcessProductDetails(BillingClientLifecycle lifecycle, List productDetailsList, boolean saveToPrefs) {
      lifecycle.processProductDetails(productDetailsList, saveToPrefs);
   }

   public static final void callProcessPurchases(BillingClientLifecycle lifecycle, List purchasesList, boolean notifyUser) {
      lifecycle.processPurchases(purchasesList, notifyUser);
   }

   public static final void callQueryProductDetails(BillingClientLifecycle lifecycle, String productType, List productIds) {
      lifecycle.queryProductDetails(productType, productIds);
   }

   public static final void callHandleClientPurchase(BillingClientLifecycle lifecycle, Purchase purchase, boolean notifyUser) {
      lifecycle.handleClientPurchase(purchase, notifyUser);
   }

   public static final void callHandleServerPurchase(BillingClientLifecycle lifecycle, Purchase purchase) {
      lifecycle.handleServerPurchase(purchase);
   }

   // Calls processPurchases with notifyUser defaulting to false when bit 2 of the mask is set.
   public static void processPurchases$default(BillingClientLifecycle lifecycle, List purchasesList, boolean notifyUser, int mask, Object marker) {
      if ((mask & 2) != 0) {
         notifyUser = false;
      }

      lifecycle.processPurchases(purchasesList, notifyUser);
   }

   /**
    * Called on the main thread after an acknowledgement succeeds. With an order ID, it stores a
    * true boolean preference keyed by the first product ID, for example remove_ads, and posts the
    * message toasts. Without one, it shows a non-cancelable dialog on the current activity, if
    * any.
    */
   public final void handleClientPurchase(Purchase purchase, boolean notifyUser) {
      Logger.instance.d("requestClientPurchasePaymentCompete");
      if (purchase.getOrderId() != null) {
         String purchaseToken = purchase.getPurchaseToken();
         Logger.instance.d("products : " + purchase.getProducts());
         // Only the first product is recorded, even though a Purchase can list several.
         String inApp = (String)purchase.getProducts().get(0);
         Logger.instance.d("productId : " + inApp);
         Logger.instance.d("Purchase : " + purchase);
         // This boolean preference is the local ownership flag. processPurchases sets remove_ads
         // back to false when a query finds nothing owned.
         AppUtils.instance.saveBooleanPref(application, inApp, true);
         (new Handler(Looper.getMainLooper())).post(() -> showPurchaseMessage(notifyUser, purchase));
      } else {
         Activity currentActivity = activity;
         if (currentActivity != null) {
            MaterialDialog dialog = new MaterialDialog(currentActivity, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
            dialog.message(null, "No Order ID available", null);
            dialog.cancelable(false);
            dialog.positiveButton(android.R.string.ok, null, DismissSnackbarAction.INSTANCE);
            dialog.show();
         }
      }

   }

   /**
    * Looks up the cached details by productId. If details have not loaded, or the ID was not among
    * the queried productIds, it logs an error and launches nothing. For example,
    * launchPurchaseFlow("remove_ads", "") after a successful details query builds one
    * ProductDetailsParams and starts the flow on the stored activity.
    */
   public final void launchPurchaseFlow(String productId, String payload) {
      Logger.instance.d("productId : " + productId);
      Logger.instance.d("payload : " + payload);
      Logger.instance.d("productId : " + productId);
      pendingPayload = payload;
      ProductDetails productDetails;
      if (!ValueChecks.isEmptyValue(productDetailsMap)) {
         productDetails = (ProductDetails)productDetailsMap.get(productId);
      } else {
         productDetails = null;
      }

      if (productDetails == null) {
         Logger.instance.e("Could not find SkuDetails to make purchase.");
         return;
      }

      // Holds a single product with no offer token set, which matches the one-time in-app products
      // queried here.
      BillingFlowParams.Builder builder = BillingFlowParams.newBuilder().setProductDetailsParamsList(CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()));
      BillingFlowParams billingFlowParams = builder.build();
      if (!ValueChecks.isEmptyValue(billingFlowParams)) {
         // The launch code returned here is discarded. The purchase outcome arrives later in
         // purchasesUpdatedListener.
         this.launchBillingFlow(activity, billingFlowParams);
      }

   }

   /**
    * Called on the main thread after a consume succeeds. With an order ID it only logs the
    * purchase details. Without one it shows the same non-cancelable dialog as
    * handleClientPurchase.
    */
   public final void handleServerPurchase(Purchase purchase) {
      Logger.instance.d("requestServerPurchasePaymentCompete");
      if (purchase.getOrderId() != null) {
         String purchaseToken = purchase.getPurchaseToken();
         Logger.instance.d("products : " + purchase.getProducts());
         String productId = (String)purchase.getProducts().get(0);
         Logger.instance.d("productId : " + productId);
         Logger.instance.d("Purchase : " + purchase);
      } else {
         Activity currentActivity = activity;
         if (currentActivity != null) {
            MaterialDialog dialog = new MaterialDialog(currentActivity, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
            dialog.message(null, "No Order ID available", null);
            dialog.cancelable(false);
            dialog.positiveButton(android.R.string.ok, null, DismissDialogAction.INSTANCE);
            dialog.show();
         }
      }

   }

   /**
    * Needs to be set before launchPurchaseFlow, because launchBillingFlow requires a non-null
    * activity.
    */
   public final void setActivity(Activity activity) {
      BillingClientLifecycle.activity = activity;
   }

   /**
    * Builds a fresh client on every call, replacing any earlier billingClient reference.
    */
   public final void startConnections() {
      Logger.instance.d("startDataSourceConnections");
      this.initBillingClient(application);
   }

   @Override
   public void onResume(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onResume(owner);
   }

   @Override
   public void onCreate(LifecycleOwner owner) {
      Logger.instance.d("DefaultLifecycleObserver onCreate");
      // The client is created when the observed owner is created and ended in onDestroy, so its
      // life follows that owner.
      this.startConnections();
   }

   @Override
   public void onPause(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onPause(owner);
   }

   /**
    * Acknowledges a purchase that is kept rather than consumed, as Play Billing requires. The
    * result goes to AcknowledgePurchaseListener, which continues with handleClientPurchase. With
    * no client, nothing is sent and no callback follows.
    */
   public final void acknowledgePurchase(Purchase purchase, boolean notifyUser) {
      Logger.instance.d("acknowledgePurchase");
      String purchaseToken = purchase.getPurchaseToken();
      Logger.instance.d("purchaseToken : " + purchaseToken);
      AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
      BillingClient client = billingClient;
      if (client != null) {
         client.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseListener(purchase, notifyUser));
      }

   }

   /**
    * Starts a connection only when a client exists and is not yet ready. An existing ready
    * connection is left alone, and the method returns false.
    */
   public final boolean connectToBillingService() {
      Logger.instance.d("connectToPlayBillingService");
      BillingClient client = billingClient;
      if (client != null && !client.isReady()) {
         client.startConnection(billingClientStateListener);
         return true;
      }

      return false;
   }

   @Override
   public void onDestroy(LifecycleOwner owner) {
      Logger.instance.d("DefaultLifecycleObserver onDestroy");
      this.endConnections();
   }

   @Override
   public void onStart(LifecycleOwner owner) {
      Logger.instance.d("DefaultLifecycleObserver onStart (App in foreground)");
   }

   @Override
   public void onStop(LifecycleOwner owner) {
      Logger.instance.d("DefaultLifecycleObserver onStop (App in background)");
   }

   /**
    * The billingClient reference is kept after ending. A later startConnections replaces it with a
    * new client.
    */
   public final void endConnections() {
      BillingClient client = billingClient;
      if (client != null) {
         client.endConnection();
      }

      Logger.instance.d("endDataSourceConnections");
   }

   // "remove_ads" is acknowledged and kept; every other product is consumed.
   public final void handlePurchasesAsync(List consumables, boolean notifyUser) {
      Logger.instance.d("handlePurchasesAsync : " + consumables);
      Logger.instance.d("handlePurchasesAsync consumables size : " + consumables.size());
      int size = consumables.size();

      for (int index = 0; index < size; index++) {
         Logger.instance.d("consumables.indices");
         Purchase purchase = (Purchase)consumables.get(index);
         Logger.instance.d("handleConsumablePurchasesAsync foreach it is " + purchase);
         // Pending or unspecified purchases are skipped here. Only PURCHASED ones are acknowledged
         // or consumed.
         if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            Logger.instance.d("handlePurchasesAsync: purchase not completed, state : " + purchase.getPurchaseState());
            continue;
         }

         // Decided by the first product ID only. For example, an in_app_test purchase is consumed
         // so it can be bought again, while remove_ads is acknowledged and stays owned.
         if (((String)purchase.getProducts().get(0)).equals("remove_ads")) {
            this.acknowledgePurchase(purchase, notifyUser);
         } else {
            String purchaseToken = purchase.getPurchaseToken();
            Logger.instance.d("purchaseToken : " + purchaseToken);
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
            BillingClient client = billingClient;
            if (client != null) {
               // The consume result goes to ConsumePurchaseListener, which posts
               // handleServerPurchase on success.
               client.consumeAsync(consumeParams, new ConsumePurchaseListener(purchase));
            }
         }
      }

   }

   /**
    * Must be called before the lifecycle onCreate. Otherwise initBillingClient receives null and
    * no client is built.
    */
   public final void init(BaseApplication application) {
      Logger.instance.d("BillingClientLifecycle init");
      BillingClientLifecycle.application = application;
   }

   /**
    * Enables pending purchases, registers purchasesUpdatedListener and connects at once. A null
    * application leaves billingClient unchanged.
    */
   public final void initBillingClient(BaseApplication application) {
      if (application != null) {
         billingClient = BillingClient.newBuilder(application).enablePendingPurchases().setListener(purchasesUpdatedListener).build();
         INSTANCE.connectToBillingService();
      }

   }

   /**
    * Returns false for every input, so processPurchases always passes a non-null list on to
    * handlePurchasesAsync.
    */
   public final boolean purchasesUnchanged(List newPurchases) {
      return false;
   }

   /**
    * Returns the Play response code for starting the flow, not for the purchase itself. A client
    * that is not ready is logged but still called. A null activity, or no client at all, makes
    * requireNonNull throw NullPointerException.
    */
   public final int launchBillingFlow(Activity activity, BillingFlowParams params) {
      Logger.instance.d("launchBillingFlow");
      BillingClient client = billingClient;
      if (client != null && !client.isReady()) {
         Logger.instance.e("launchBillingFlow: BillingClient is not ready");
      }

      BillingClient currentClient = billingClient;
      BillingResult billingResult;
      if (currentClient != null) {
         Objects.requireNonNull(activity);
         billingResult = currentClient.launchBillingFlow(activity, params);
      } else {
         billingResult = null;
      }

      Objects.requireNonNull(billingResult);
      int responseCode = billingResult.getResponseCode();
      String debugMessage = billingResult.getDebugMessage();
      Logger.instance.d("launchBillingFlow: BillingResponse ," + responseCode + ", " + debugMessage);
      return responseCode;
   }

   /**
    * Builds two maps keyed by product ID: raw ProductDetails for launching flows, and
    * ProductDetailsData summaries for JSON. An empty list only logs an error and leaves
    * productDetailsMap as it was.
    */
   public final void processProductDetails(List productDetailsList, boolean saveToPrefs) {
      int expectedProductDetailsCount = productIds.size();
      if (productDetailsList.isEmpty()) {
         Logger.instance.e("processProductDetails: Expected " + expectedProductDetailsCount + ", Found null ProductDetails. Check to see if the products you requested are correctly published in the Google Play Console.");
      } else {
         Map newProductDetailsList = new HashMap();
         Map products = new HashMap();

         for (ProductDetails item : (List<ProductDetails>)productDetailsList) {
            newProductDetailsList.put(item.getProductId(), item);
            ProductDetailsData productDetailsData = new ProductDetailsData();
            productDetailsData.setTitle(item.getTitle());
            productDetailsData.setProductType(item.getProductType());
            productDetailsData.setProductId(item.getProductId());
            productDetailsData.setName(item.getName());
            productDetailsData.setDescription(item.getDescription());
            // Each price field falls back when the product has no one-time offer. Strings default
            // to "", and priceAmountMicros is a Long such as 1990000 for a price of 1.99, or ""
            // otherwise. Readers of the saved JSON must therefore handle both types.
            Map offerDetails = productDetailsData.getOneTimePurchaseOfferDetails();
            ProductDetails.OneTimePurchaseOfferDetails purchaseOffer = item.getOneTimePurchaseOfferDetails();
            String formattedPrice = "";
            if (purchaseOffer != null && purchaseOffer.getFormattedPrice() != null) {
               formattedPrice = purchaseOffer.getFormattedPrice();
            }

            offerDetails.put("formattedPrice", formattedPrice);
            offerDetails = productDetailsData.getOneTimePurchaseOfferDetails();
            purchaseOffer = item.getOneTimePurchaseOfferDetails();
            offerDetails.put("priceAmountMicros", purchaseOffer != null ? (Object)Long.valueOf(purchaseOffer.getPriceAmountMicros()) : (Object)"");
            offerDetails = productDetailsData.getOneTimePurchaseOfferDetails();
            purchaseOffer = item.getOneTimePurchaseOfferDetails();
            String priceCurrencyCode = "";
            if (purchaseOffer != null && purchaseOffer.getPriceCurrencyCode() != null) {
               priceCurrencyCode = purchaseOffer.getPriceCurrencyCode();
            }

            offerDetails.put("priceCurrencyCode", priceCurrencyCode);
            products.put(item.getProductId(), productDetailsData);
         }

         Logger.instance.d("## newProductDetails : " + products);
         // Saves the info version, the JSON of the summaries and a formatted timestamp. If
         // JsonMapper has no instance, the saved billing info string is null.
         if (saveToPrefs) {
            JsonMapper jsonMapper = JsonMapper.Companion.getInstance();
            String billingInfo;
            if (jsonMapper != null) {
               billingInfo = jsonMapper.toJson(products);
            } else {
               billingInfo = null;
            }

            Logger.instance.d("## PLAY_STORE_BILLING_INFO : " + billingInfo);
            AppUtils.instance.saveIntPref(application, "GOOGLE_IN_APP_INFO_VERSION", googleInAppInfoVersion);
            AppUtils.instance.saveStringPref(application, "PLAY_STORE_BILLING_INFO", billingInfo);
            AppUtils.instance.saveStringPref(application, "PLAY_STORE_BILLING_INFO_DATE", AppUtils.instance.formatDateOrEmpty(System.currentTimeMillis()));
         }

         // The map is swapped in before BillingManager is called, so launches from then on use the
         // new details.
         productDetailsMap = newProductDetailsList;
         BillingManager.INSTANCE.getPlayStoreBillingInfo(application);
         int foundCount = products.size();
         // For example, if both IDs are published, 2 equals 2 and an info line is logged. If only
         // remove_ads comes back, 1 differs from 2 and an error is logged, but the one found entry
         // is still stored.
         if (foundCount == expectedProductDetailsCount) {
            Logger.instance.i("processProductDetails: Found " + foundCount + " ProductDetails");
         } else {
            Logger.instance.e("processProductDetails: Expected " + expectedProductDetailsCount + ", Found " + foundCount + " ProductDetails. Check to see if the Products you requested are correctly published in the Google Play Console.");
         }
      }

   }

   /**
    * A null list means a query found no owned in-app purchases. The remove_ads preference is then
    * set false, so the ownership flag follows Play's records. Empty lists are turned into null by
    * QueryPurchasesListener and filtered out by purchasesUpdatedListener, so they never reach this
    * branch as empty.
    */
   public final void processPurchases(List purchasesList, boolean notifyUser) {
      if (purchasesList != null) {
         Logger.instance.d("processPurchases: " + purchasesList.size() + " purchase(s)");
      } else {
         Logger.instance.d("processPurchases: with no purchases");
         AppUtils.instance.saveBooleanPref(application, "remove_ads", false);
      }

      if (this.purchasesUnchanged(purchasesList)) {
         Logger.instance.d("processPurchases: Purchase list has not changed");
      } else {
         if (purchasesList != null) {
            INSTANCE.handlePurchasesAsync(purchasesList, notifyUser);
         }

      }
   }

   /**
    * Adds one Product entry per ID, all with the same type. For example, "inapp" with the two
    * productIds gives two entries. The result goes to productDetailsListener.
    */
   public final void queryProductDetails(String productType, List productIds) {
      Logger.instance.d("queryProductDetails for " + productType);
      QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
      List productList = new ArrayList();

      for (String id : (List<String>)productIds) {
         QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(productType).build();
         productList.add(product);
      }

      QueryProductDetailsParams.Builder paramsBuilder = builder.setProductList(productList);
      BillingClient client = billingClient;
      if (client != null) {
         client.queryProductDetailsAsync(paramsBuilder.build(), productDetailsListener);
      }

   }

   /**
    * Queries owned in-app purchases. The notifyUser flag travels in QueryPurchasesListener. A
    * client that is not ready is logged but still asked, and the library reports that outcome in
    * the response.
    */
   public final void queryPurchases(boolean notifyUser) {
      BillingClient client = billingClient;
      if (client != null) {
         if (!client.isReady()) {
            Logger.instance.e("queryPurchases: BillingClient is not ready");
         }

         Logger.instance.d("queryPurchasesAsync called");
         BillingClient currentClient = billingClient;
         if (currentClient != null) {
            currentClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new QueryPurchasesListener(notifyUser));
         }
      }

   }

   /**
    * Classifies raw billing response codes for the product details listeners.
    */
   public abstract static class BillingResponses {
      // Wraps a raw billing response code.
      public static int getResponseCode(int code) {
         return code;
      }

      public static final boolean isOk(int code) {
         return code == 0;
      }

      public static final boolean isRecoverable(int code) {
         // Covers 4 (ITEM_UNAVAILABLE), -2 (FEATURE_NOT_SUPPORTED), 8 (ITEM_NOT_OWNED) and 1
         // (USER_CANCELED), which are logged as warnings rather than errors. The set is rebuilt on
         // every call.
         return SetsKt.setOf(new Integer[]{4, -2, 8, 1}).contains(code);
      }
   }
}
