/*
 * Runs the main screen: a tabbed ViewPager, an optional banner ad, a local notification receiver
 * and several activity-result launchers. onCreateContent first installs back handling, then
 * requests consent, sets itself as the back-click callback, and builds the toolbar, the ad (unless
 * the remove_ads preference is set), the tabs and the billing query. onResume and onPause register
 * and unregister the receiver in pairs, and onResume also hides the ad views once remove_ads is
 * true. Reselecting a tab routes through onClick to scroll the visible fragment to the top, and
 * requestCalculatorFragment posts JSON restoration onto page 0.
 */
package com.meldatro.apps.charactergenerator.ui.main

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.base.BaseActivity
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.data.CalculationData
import com.meldatro.apps.charactergenerator.manager.BillingManager
import com.meldatro.apps.charactergenerator.ui.purchase.RemoveAdsActivity
import com.meldatro.apps.charactergenerator.ui.setting.SettingActivity
import com.meldatro.apps.charactergenerator.ui.splash.SplashActivity
import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.tabs.TabLayout
import common.utils.AppUtils
import common.utils.JsonMapper
import consent.ConsentHelper
import app.databinding.MainBindingBase
import app.logging.Logger
import app.util.NotificationPoster
import receiver.NotificationReceiver
import app.filter.datetime.AutoCompleteViewModel
import app.filter.datetime.DateTimeFilterFragment
import app.filter.datetime.MainFragment
import app.filter.datetime.MainViewModel
import app.filter.datetime.PasswordFragment
import app.filter.datetime.ScrollViewModel
import app.filter.datetime.WikipediaFragment
import app.settings.AppSettings.AppSettingsHolder

/**
 * Passes itself to setCallback in initDependencies, and tab reselection also calls its onClick
 * directly; the launchers and backPressCallback are property initializers, so they exist before
 * onCreateContent runs.
 */
class MainActivity : BaseActivity<MainBindingBase, MainViewModel?>(R.layout.activity_main, MainViewModel::class), BaseActivity.BackClickCallback {

    override fun onPreCreate(savedInstanceState: Bundle?) {
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {

        // With this activity as lifecycle owner, the callback acts only while the activity is at
        // least STARTED and is removed on destroy; it is created enabled, so it always takes back
        // presses.
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        initUserConsent()
        initDependencies()
        setupUnused()
        initContent()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with registerNotificationReceiver in onResume, so the receiver only listens while
        // the activity is in the foreground.
        unregisterNotificationReceiver()
    }

    override fun onResume() {
        super.onResume()

        registerNotificationReceiver()

        NotificationPoster.cancelAllIfNotForeground(applicationContext)

        // Preference defaults to false; when true both the ad container and the remove-ads button
        // are hidden on every resume, which also covers coming back from RemoveAdsActivity after a
        // banner was already loaded in initContent.
        val removeAds = AppUtils.getBooleanPref(this, "remove_ads", false)
        Logger.instance.debug("removeAds : " + removeAds)
        if (removeAds) {
            viewBinding.contentLayout.setVisibility(View.GONE)
            viewBinding.removeAdsButton.setVisibility(View.GONE)
        }
    }

    private fun initDependencies() {
        setCallback(this)
    }

    private fun initContent() {
        setupToolbar()

        // Same remove_ads flag as onResume; here it only decides whether a banner is requested at
        // all.
        if (!AppUtils.getBooleanPref(this, "remove_ads", false)) {
            loadBannerAd()
        }

        setupTabs()

        BillingManager.getPlayStoreBillingInfo(this)
    }

    private fun setupUnused() {
    }

    /**
     * instantiateItem returns the existing page 0 fragment or creates one; the cast throws
     * ClassCastException if page 0 is not a CharacterGeneratorFragment. A null JSON or a null
     * parse result leaves the fragment untouched, but the pager still scrolls smoothly to page 0.
     */
    private fun restoreCalculation(activity: MainActivity, calculationDataJson: String?) {
        val fragment = fragmentAdapter.instantiateItem(viewBinding.viewPager, 0) as CharacterGeneratorFragment

        var calculationData: CalculationData? = null
        if (calculationDataJson != null) {
            // The anonymous TypeReference carries the generic target type to Jackson; if
            // JsonMapper.instance is null the safe call yields null and the data is skipped.
            calculationData = JsonMapper.instance?.readValue(calculationDataJson, object : TypeReference<CalculationData>() {})
            if (calculationData != null) {
                fragment.setCalculationData(calculationData)
            }
        }
        viewBinding.viewPager.setCurrentItem(0, true)
    }

   private fun setupToolbar() {
        setSupportActionBar(viewBinding.toolbar)
        val ab = supportActionBar
        // No up arrow is shown, yet android.R.id.home is still routed to the back logic in
        // onOptionsItemSelected.
        ab?.setDisplayHomeAsUpEnabled(false)

        initToolbar(viewBinding.toolbar)
    }

     fun setupTabs() {

        // Titles and viewIcon are paired by index and the loop below runs over viewTitle, so the
        // array must have at most two entries or viewIcon[i] throws
        // ArrayIndexOutOfBoundsException.
        val viewTitle = resources.getStringArray(R.array.mainPageListTitle)
        val viewIcon = arrayOf(R.drawable.ic_baseline_home_24, R.drawable.ic_baseline_info_24)

        // Sets the lateinit fragmentAdapter; onClick and restoreCalculation must not run before
        // this.
        fragmentAdapter = MainFragmentAdapter(supportFragmentManager, viewTitle)
        viewBinding.viewPager.setAdapter(fragmentAdapter)
        // Keeps one page on each side alive, so instantiateItem usually hands back an existing
        // fragment instead of building a new one.
        viewBinding.viewPager.setOffscreenPageLimit(1)
        // setupWithViewPager rebuilds the tabs from the adapter, which is why the custom tab views
        // are applied afterwards in the loop.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Stored so onClick knows which page to scroll.
                    currentTabPosition = tab.position
                    Logger.instance.debug("onTabSelected pos >>> " + currentTabPosition)

                    AppUtils.hideKeyboard(this@MainActivity)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                val pos = tab?.position
                currentTabPosition = pos!!

                Logger.instance.debug("onTabReselected pos >>> " + pos)

                // A second tap on the current tab scrolls that page to the top.
                onClick()
            }
        })

        viewBinding.viewPager.setCurrentItem(0)

        for (i in viewTitle.indices) {
            // view_custom_tab must contain R.id.title and R.id.imageview; any missing tab or view
            // fails on the !! with NullPointerException.
            viewBinding.tabLayout.getTabAt(i)!!.setCustomView(R.layout.view_custom_tab)
            viewBinding.tabLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.title)!!.text = viewTitle[i]
            viewBinding.tabLayout.getTabAt(i)!!.customView!!.findViewById<ImageView>(R.id.imageview)!!.setImageResource(viewIcon[i])
        }
    }

    /**
     * The result comes back through removeAdsLauncher to consumeSecondResult.
     */
    fun onClickRemoveAds(view: View) {
        val intent = Intent(this@MainActivity, RemoveAdsActivity::class.java)
        removeAdsLauncher.launch(intent)
    }

    /**
     * The result goes to restartOnResultCode through settingsLauncher.
     */
    fun onClickSettings(view: View) {
        val intent = Intent(this@MainActivity, SettingActivity::class.java)
        settingsLauncher.launch(intent)
    }

    private fun initUserConsent() {
        ConsentHelper.instance.requestConsent(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private fun loadBannerAd() {
        // Clearing the container first keeps repeated calls from stacking several AdViews.
        viewBinding.contentLayout.removeAllViews()

        val adView = AdView(this)
        adView.setAdListener(BannerAdListener())

        // The adaptive size is computed for this activity's screen width.
        val adSize = AppUtils.getAdaptiveBannerSize(this)
        adView.setAdSize(adSize)
        adView.setAdUnitId(AppUtils.getStringOrEmpty(this, "admob_banner_ad_unitId"))

        // Create a new LayoutParams for the AdView
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        // Add the AdView to the RelativeLayout
        viewBinding.contentLayout.addView(adView, layoutParams)

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
    }

    /**
     * Every callback calls super and only writes a debug log line; no ad state is changed.
     */
    private class BannerAdListener : AdListener() {
        override fun onAdClosed() {
            super.onAdClosed()
            Logger.instance.debug("onAdClosed")
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            Logger.instance.debug("onAdFailedToLoad")
        }

        override fun onAdClicked() {
            super.onAdClicked()
            Logger.instance.debug("onAdClicked")
        }

        override fun onAdImpression() {
            super.onAdImpression()
            Logger.instance.debug("onAdImpression")
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            Logger.instance.debug("onAdLoaded")
        }

        override fun onAdOpened() {
            super.onAdOpened()
            Logger.instance.debug("onAdOpened")
        }
    }

    /**
     * The type checks run in order and the first match wins; for example with currentTabPosition 0
     * holding a CharacterGeneratorFragment only its scrollToTop runs. A fragment matching none of
     * the types is left alone.
     */
    override fun onClick() {

        val fragment = fragmentAdapter.instantiateItem(viewBinding.viewPager, currentTabPosition) as Fragment

        if (fragment is MainFragment) {
            fragment.scrollToTop()
        } else if (fragment is ListGeneratorFragment) {
            fragment.scrollToTop()
        } else if (fragment is MainTabFragment) {
            fragment.scrollToTop()
        } else if (fragment is ScrollViewModel) {
            fragment.scrollToTop()
        }
        else if (fragment is CharacterGeneratorFragment) {
            fragment.scrollToTop()
        } else if (fragment is AutoCompleteViewModel) {
            fragment.scrollToTop()
        } else if (fragment is PasswordFragment) {
            fragment.scrollToTop()
        } else if (fragment is WikipediaFragment) {
            fragment.scrollToTop()
        } else if (fragment is DateTimeFilterFragment) {
            fragment.scrollToTop()
        }
    }

    /**
     * ActivityResultContracts
     * A type-safe way of performing a task and receiving a result.
     * Perform task, get result back
     */

    private val backPressCallback = object : OnBackPressedCallback(true) {
        // While AppSettingsHolder reports back as blocked, the press is swallowed; otherwise the
        // activity finishes. The home toolbar button goes through this same path.
        override fun handleOnBackPressed() {
            // Handle the back button event
            if (AppSettingsHolder.isBackPressBlocked()) {
            }
            else {
                finish()
            }
        }
    }

    // SettingActivity 실행을 위한 세팅
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        restartOnResultCode(this, result) // ActivityResultCallback<T>
    }

    /**
     * Any other result code, including RESULT_OK, leaves the activity as it is.
     */
    private fun restartOnResultCode(activity: MainActivity, result: ActivityResult) {
        // Result code 5 asks for a restart through the splash screen
        if (result.resultCode == 5) {
            // Passing 0, 0 after startActivity and again after finish suppresses both the enter
            // and the exit animation, so the restart through SplashActivity looks instant.
            val intent = Intent(activity, SplashActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }

    // 1. 런처 생성 : `Activity` 나 `Fragment` 의 시작 또는 초기화 단계에서 등록해야 한다.
    // 만약 Lifecycle 이 `RESUMED` 가 된 이후에 등록하려고 하면 `IllegalStateException` 이 발생한다.
    // 2. 런처 시작 : `launch()` 불러 결과처리될 동작을 요청.
    // 3. 요청처리 : 사용자가 요청에 대해 결과를 처리
    // 4. 결과 처리 : 결과 돌려 받음
    private val fileResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        consumeFirstResult(result)
    }
    private val removeAdsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        consumeSecondResult(result)
    }

    private fun consumeFirstResult(result: ActivityResult) {
        // 첫번째 결과
        when (result.resultCode) {
            Activity.RESULT_OK -> {
            }

            Activity.RESULT_CANCELED -> {
            }

            else -> {

            }
        }
    }

    private fun consumeSecondResult(result: ActivityResult) {
        // 두번째 결과
        when (result.resultCode) {
            Activity.RESULT_OK -> {

            }

            Activity.RESULT_CANCELED -> {

            }

            else -> {

            }
        }
    }

    /**
     * Assigned in setupTabs.
     */
    private lateinit var fragmentAdapter: MainFragmentAdapter
    /**
     * Non-null only between a registration in onResume and a successful unregistration in onPause.
     */
    private var notificationReceiver: NotificationReceiver? = null
    /**
     * Updated by the tab listener and read by onClick; it starts at 0 to match the pager's initial
     * page.
     */
    var currentTabPosition = 0

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Calling handleOnBackPressed directly reuses the blocking rule instead of
                // dispatching a system back press.
                backPressCallback.handleOnBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    fun registerNotificationReceiver() {
        // LocalBroadcastManager delivers only in-process broadcasts with this exact action.
        val intentFilter = IntentFilter("com.meldatro.apps.charactergenerator.NOTIFICATION_RECEIVER")
        // A fresh receiver is made on each resume, replacing whatever the field held.
        notificationReceiver = NotificationReceiver()
        LocalBroadcastManager.getInstance(this).registerReceiver(
            notificationReceiver!!, intentFilter)
    }

    fun unregisterNotificationReceiver() {
        notificationReceiver?.let {
            try {
                // unregisterReceiver throws IllegalArgumentException for an unknown receiver; in
                // that case it is logged and the field stays set.
                LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
                notificationReceiver = null
            } catch (ex: IllegalArgumentException) {
                Logger.instance.error(ex, "unRegisterNotificationBroadCastReceiver IllegalArgumentException")
            }
        }
    }

    fun requestCalculatorFragment(json: String?) {
        try {
            // A zero delay runs restoreCalculation on a later main-loop turn, after the caller
            // returns; the try only guards the posting, so exceptions inside the runnable are not
            // caught here.
            Handler(Looper.getMainLooper()).postDelayed({
                restoreCalculation(this, json)
            }, 0L)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
