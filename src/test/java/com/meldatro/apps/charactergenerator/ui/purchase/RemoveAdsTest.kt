/*
 * Robolectric tests of the remove-ads flow. A cached product price is shown from the stored
 * product query. A restore without a purchase shows a toast and leaves ads on. A purchase made
 * through BillingClient's test hooks sets the remove_ads preference, after which MainActivity
 * hides its banner and button. Before each test the manifest's InitializationProvider is created.
 * After each test the database, the test purchases and BillingManager's static inventory map are
 * reset.
 */
package com.meldatro.apps.charactergenerator.ui.purchase

import android.content.Intent
import android.os.Looper
import android.view.View
import app.databinding.RemoveAdsBinding
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.AdView
import com.meldatro.apps.charactergenerator.TestApp
import com.meldatro.apps.charactergenerator.ui.main.MainActivity
import com.meldatro.apps.charactergenerator.data.ProductDetailsData
import com.meldatro.apps.charactergenerator.manager.BillingManager
import common.utils.AppUtils
import common.utils.JsonMapper
import androidx.startup.InitializationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RemoveAdsTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun forgetDatabase() = TestApp.forgetDatabase()

    @After
    fun forgetPurchases() {
        // Both @After methods run after every test, in no order that JUnit guarantees.
        BillingClient.testClearPurchases()
        BillingManager.inventoryProductMap = HashMap()
    }

    /** Android creates the manifest's providers before the app starts; Robolectric's tests do not. */
    @Before
    fun startManifestProviders() {
        // create() runs the provider's onCreate, which in androidx.startup runs the initializers
        // listed in the manifest.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
    }

    private fun removeAdsScreen(intent: Intent? = null): RemoveAdsActivity {
        val screen = Robolectric.buildActivity(RemoveAdsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun showsThePriceCachedByTheLastProductQuery() {
        val product = ProductDetailsData().apply { productId = "remove_ads" }
        product.oneTimePurchaseOfferDetails["formattedPrice"] = "US$1.99"
        // The price cache is stored as JSON: a map from product id to its details, where
        // formattedPrice holds the text the screen shows.
        AppUtils.saveStringPref(app, "PLAY_STORE_BILLING_INFO", JsonMapper.instance.toJson(hashMapOf("remove_ads" to product)))

        assertEquals("US$1.99", removeAdsScreen().getViewBinding().detail.text.toString())
    }

    @Test
    fun restoreWithNoPurchaseShowsTheToastAndLeavesAdsOn() {
        val screen = removeAdsScreen()

        (screen.getViewBinding() as RemoveAdsBinding).mboundView1.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(2131820888), ShadowToast.getTextOfLatestToast())
        assertFalse(AppUtils.getBooleanPref(app, "remove_ads", false))
    }

    @Test
    fun purchaseHidesTheBannerAndTheRemoveAdsButton() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Read while MainActivity is still in front; at this point the first child of
        // contentLayout must be the AdView.
        val banner = main.get().getViewBinding().contentLayout
        assertTrue(banner.getChildAt(0) is AdView)
        main.get().getViewBinding().removeAdsButton.performClick()
        val opened = shadowOf(main.get()).nextStartedActivity
        // Pausing and stopping MainActivity puts it behind the remove-ads screen, as a real start
        // would.
        main.pause().stop()

        // The intent that MainActivity started is reused to open the screen.
        val screen = removeAdsScreen(opened)
        (screen.getViewBinding() as RemoveAdsBinding).removeAdsLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Pressing the purchase row alone does not set the preference; only a completed purchase
        // does.
        assertFalse(AppUtils.getBooleanPref(app, "remove_ads", false))

        // testPurchase reports a completed purchase of the product; the looper is then drained so
        // the app's handler can store it.
        BillingClient.testPurchase("remove_ads")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppUtils.getBooleanPref(app, "remove_ads", false))

        // Bringing MainActivity back to the front must hide both the banner captured earlier and
        // the remove-ads button.
        main.restart().start().resume()
        assertEquals(View.GONE, banner.visibility)
        assertEquals(View.GONE, main.get().getViewBinding().removeAdsButton.visibility)
    }
}
