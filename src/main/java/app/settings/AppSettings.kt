package app.settings

import android.app.Activity
import android.content.Context
import common.utils.AppUtils
import config.ThemeManager
import com.google.android.gms.ads.nativead.NativeAd
import java.lang.ref.WeakReference

/**
 * App-wide settings: the chosen language (pref "LANGUAGE_PREF", a code of R.array.language_values),
 * the chosen theme (pref "THEME_PREF"), the activity in front and the last loaded native ad.
 */
object AppSettings {
    /**
     * Holds the application context, not an activity, so no screen is kept alive.
     */
    private var appContext: Context? = null
    /**
     * Weak, so a finished activity can still be collected.
     */
    private var currentActivity: WeakReference<Activity>? = null
    private var cachedAd: NativeAd? = null

    /** Set while a full-screen ad covers the app; back presses are ignored then. */
    @Volatile
    var fullScreenAdShowing = false

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /**
     * A missing pref and a null result both read as "default", which keeps the system locale.
     */
    var language: String
        get() = AppUtils.getStringPref(appContext, "LANGUAGE_PREF", "default") ?: "default"
        set(value) {
            AppUtils.saveStringPref(appContext, "LANGUAGE_PREF", value)
        }

    /** Keeps the activity in front so settings can reach it. */
    fun register(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    /** Applies the saved theme and locale to the app and to [activity]. */
    fun applyTo(activity: Activity) {
        // init must run before language is read below, since the getter reads prefs through
        // appContext.
        init(activity)
        register(activity)
        ThemeManager.instance.applyTheme(AppUtils.getStringPref(activity, "THEME_PREF", "default") ?: "default")
        LocaleWrapper.applyLocale(activity, language)
    }

    fun getCachedAd(): NativeAd? = cachedAd

    fun cacheAd(ad: NativeAd) {
        cachedAd = ad
    }

    object AppSettingsHolder {
        /**
         * Static accessors so Java code can reach the same state.
         */
        @JvmStatic
        fun isBackPressBlocked(): Boolean = fullScreenAdShowing

        @JvmStatic
        fun language(): String = language
    }
}
