/*
 * Checks the app's ad handling under Robolectric. With the remove_ads preference set, the launch
 * path from SplashActivity to MainActivity adds no banner view and hides the remove-ads button. A
 * NativeAdContainer is expected to show an ad cached in AppSettings only while the stored request
 * time is under five minutes old. After each test, shared static state is reset: the database
 * singleton through TestApp, and the cachedAd static field by reflection, since Robolectric keeps
 * statics between tests. startApp drives the real launcher intent, so preferences saved before it
 * are read by both activities.
 */
package com.meldatro.apps.charactergenerator.ads

import android.os.Looper
import android.view.View
import ads.NativeAdContainer
import app.settings.AppSettings
import com.google.android.gms.ads.nativead.NativeAd
import com.meldatro.apps.charactergenerator.TestApp
import com.meldatro.apps.charactergenerator.ui.main.MainActivity
import com.meldatro.apps.charactergenerator.ui.splash.SplashActivity
import common.utils.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun forgetDatabase() = TestApp.forgetDatabase()

    /**
     * Clears AppSettings.cachedAd by reflection so an ad cached by one test is not seen by the
     * next; set(null, null) writes a static field.
     */
    @After
    fun forgetCachedAd() = AppSettings::class.java.getDeclaredField("cachedAd").run {
        isAccessible = true
        set(null, null)
    }

    /** Starts the launcher (SplashActivity) and then the activity it goes on to, as the user sees them. */
    private fun startApp(): MainActivity {
        // Uses the manifest's launcher intent rather than one built by hand, so the test takes the
        // same start a tap on the app icon does; the !! fails the test if no launcher is declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Robolectric does not start the next activity by itself: the shadow only records the
        // intent SplashActivity started, which is then built and set up by hand below.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Runs main-thread work posted during setup before the caller inspects the views.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun withRemoveAdsSetNoAdViewIsAdded() {
        // Saved before the app starts so both activities read it during their setup.
        AppUtils.saveBooleanPref(app, "remove_ads", true)

        val main = startApp()

        val banner = main.getViewBinding().contentLayout
        assertEquals(0, banner.childCount)
        assertEquals(View.GONE, banner.visibility)
        assertEquals(View.GONE, main.getViewBinding().removeAdsButton.visibility)
    }

    @Test
    fun nativeAdReusesACachedAdUnderFiveMinutesOldAndHidesWhenLoadingFails() {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppSettings.cacheAd(object : NativeAd() {
            override fun getHeadline() = "Cached headline"
            override fun getBody(): String? = null
            override fun getCallToAction(): String? = null
            override fun getIcon(): Image? = null
        })

        // Four minutes ago is inside the five-minute window, so the cached headline is expected to
        // be shown.
        AppUtils.saveLongPref(app, "ADMOB_NATIVE_AD_REQUEST_TIME", System.currentTimeMillis() - 4 * 60_000L)
        val fresh = NativeAdContainer(host).binding!!
        assertEquals(View.VISIBLE, fresh.ad_content.visibility)
        assertEquals("Cached headline", fresh.ad_headline.text.toString())

        // Six minutes ago is past the window, and no real ad can load in a test, so the container
        // is expected to hide its content.
        AppUtils.saveLongPref(app, "ADMOB_NATIVE_AD_REQUEST_TIME", System.currentTimeMillis() - 6 * 60_000L)
        val stale = NativeAdContainer(host).binding!!
        assertEquals(View.GONE, stale.ad_content.visibility)
    }
}
