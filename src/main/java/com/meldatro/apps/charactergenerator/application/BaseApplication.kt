/*
 * Starts the app: it applies saved settings, theme and locale, creates notification channels,
 * starts billing and the ads SDK, then preloads one app-open ad. showAd displays that ad over an
 * activity. When the ad is dismissed or fails to show, finishAd clears the state, tells the
 * listener and loads the next ad. The flags stop a second load or show from starting while one is
 * in progress.
 */
package com.meldatro.apps.charactergenerator.application

import android.app.Activity
import android.app.Application
import app.billing.BillingClientLifecycle
import app.settings.AppSettings
import app.settings.LocaleWrapper
import app.util.NotificationPoster
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import common.utils.AppUtils
import config.ThemeManager
import resource.StringResources

/**
 * The application: sets up settings, theme, locale, notification channels and billing, and keeps
 * one app-open ad ready for the splash screen.
 */
class BaseApplication : Application() {

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false

    interface AdCompleteListener {
        fun onShowAdComplete()
    }

    override fun onCreate() {
        super.onCreate()

        // Settings get the context first, because the language read below comes from its
        // preferences.
        AppSettings.init(this)
        StringResources.init(this)
        ThemeManager.instance.applyTheme(AppUtils.getStringPref(this, "THEME_PREF", "default") ?: "default")
        LocaleWrapper.applyLocale(this, AppSettings.language)

        NotificationPoster.createChannels(this)
        BillingClientLifecycle.INSTANCE.init(this)

        MobileAds.initialize(this)
        loadAd()
    }

    private fun loadAd() {
        // Skips when a load is running or an ad is already waiting, so at most one ad is held.
        if (isLoadingAd || appOpenAd != null) return
        // While the remove_ads preference is set, no ad is requested.
        if (AppUtils.getBooleanPref(this, "remove_ads", false)) return
        isLoadingAd = true
        AppOpenAd.load(
            this,
            AppUtils.getStringOrEmpty(this, "admob_app_open_ad_unitId"),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failed load only clears the flag; the next showAd call starts a new load.
                    isLoadingAd = false
                }
            })
    }

    /**
     * Shows the loaded app-open ad over [activity]; [listener] hears when it is closed. Returns
     * false, and shows nothing, when no ad is loaded or the user removed ads.
     */
    fun showAd(activity: Activity, listener: AdCompleteListener): Boolean {
        if (isShowingAd) return false
        if (AppUtils.getBooleanPref(this, "remove_ads", false)) return false
        val ad = appOpenAd
        if (ad == null) {
            // With no ad loaded, a load starts for a later call and the caller goes on without an
            // ad.
            loadAd()
            return false
        }

        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                finishAd(listener)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                finishAd(listener)
            }
        })
        // Both flags are set before show. This holds off a second showAd, and back presses checked
        // through AppSettings, while the ad is on screen.
        isShowingAd = true
        AppSettings.fullScreenAdShowing = true
        ad.show(activity)
        return true
    }

    private fun finishAd(listener: AdCompleteListener) {
        // Reached on dismissal and on a failed show. The used ad is dropped, so loadAd can fetch a
        // fresh one after the listener runs.
        appOpenAd = null
        isShowingAd = false
        AppSettings.fullScreenAdShowing = false
        listener.onShowAdComplete()
        loadAd()
    }
}
