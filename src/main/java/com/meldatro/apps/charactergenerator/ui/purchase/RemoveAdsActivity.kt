/*
 * Shows the price of the "remove_ads" one-time product and starts its purchase or a purchase
 * restore through the shared BillingClientLifecycle singleton. On create, the activity first hands
 * itself to that singleton. It then sets up the toolbar and registers the same singleton as an
 * observer of the process lifecycle. Next it asks BillingManager for store billing info and reads
 * the product from its inventory map to fill the text views.
 */
package com.meldatro.apps.charactergenerator.ui.purchase

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import app.ui.base.BaseActivity
import app.billing.BillingClientLifecycle
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.manager.BillingManager
import app.databinding.RemoveAdsBindingBase
import app.purchase.RemoveAdsViewModel

class RemoveAdsActivity :
    BaseActivity<RemoveAdsBindingBase, RemoveAdsViewModel>(R.layout.activity_remove_ads, RemoveAdsViewModel::class) {

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Done before any other billing call here or in the click handlers, so those calls run
        // with this activity set.
        BillingClientLifecycle.INSTANCE.setActivity(this)
        initViewModel()
        initViewBindings()
        initObservers()
        updatePriceDisplay()
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {}

    private fun initViewModel() {}

    private fun initViewBindings() {}

    private fun updatePriceDisplay() {
        setupToolbar()

        // Register the billing observer on the process lifecycle
        ProcessLifecycleOwner.get().lifecycle.addObserver(BillingClientLifecycle.INSTANCE)
        val billingManager: BillingManager = BillingManager
        billingManager.getPlayStoreBillingInfo(this)
        // Read right after getPlayStoreBillingInfo returns; the map may be null, and then the
        // lookup below yields null.
        val productMap = billingManager.inventoryProductMap

        val productData = productMap?.get("remove_ads")

        getViewBinding().desc.text = getString(R.string.message_remove_ads)
        getViewBinding().header.text = getString(R.string.message_give_developer_support)

        // A null map, a missing "remove_ads" entry, null offer details or a missing
        // "formattedPrice" all end in an empty string, so the detail view shows blank.
        val price = (productData?.oneTimePurchaseOfferDetails?.get("formattedPrice") as String?) ?: ""
        getViewBinding().detail.text = price
    }

    private fun initObservers() {}

    private fun setupToolbar() {
        setSupportActionBar(getViewBinding().toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun onClickRemoveAds(view: View) {
        // Uses the same product id whose price is shown above.
        BillingClientLifecycle.INSTANCE.launchPurchaseFlow("remove_ads", "")
    }

    fun onClickRestorePurchase(view: View) {
        // true: the user is told when no purchase is found.
        BillingClientLifecycle.INSTANCE.queryPurchases(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's home arrow behaves like the system back action.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
