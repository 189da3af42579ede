/*
 * Robolectric tests of the settings screen. They cover the language and theme choices, the
 * external links and the remove-ads entry. Each choice is made as a user would, through the
 * single-choice dialog in choose(). The language test follows the whole chain: the setting is
 * stored, SettingActivity returns result code 5, MainActivity starts the splash screen and
 * finishes, and the splash screen starts a new MainActivity that is shown in German. Because the
 * tests change the default Locale and the AppCompat night mode, which the whole process shares,
 * reset() puts both back after each test. TestApp.forgetAndroidxStatics runs before each one.
 */
package com.meldatro.apps.charactergenerator.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatDelegate
import app.databinding.SettingBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.meldatro.apps.charactergenerator.TestApp
import com.meldatro.apps.charactergenerator.ui.main.MainActivity
import com.meldatro.apps.charactergenerator.ui.purchase.RemoveAdsActivity
import com.meldatro.apps.charactergenerator.ui.splash.SplashActivity
import common.utils.AppUtils
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    /**
     * JUnit builds a new instance for every test, so this records the locale as it was before that
     * test ran.
     */
    private val locale = Locale.getDefault()

    @Before
    fun forgetStatics() = TestApp.forgetAndroidxStatics()

    @After
    fun reset() {
        TestApp.forgetDatabase()
        Locale.setDefault(locale)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Only explicit intents work here, because the activity class is taken from the intent's
     * component name.
     */
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get().also { idle() }

    /** MainActivity's settings button, then the screen it starts. */
    private fun openSettings(main: MainActivity): Pair<SettingActivity, SettingBinding> {
        main.viewBinding.settingsButton.performClick()
        // The settings screen is started for a result, so the intent is read from the for-result
        // queue.
        val settings = start(shadowOf(main).nextStartedActivityForResult.intent) as SettingActivity
        return settings to settings.viewBinding as SettingBinding
    }

    /** Picks a row of the shown single-choice dialog and presses OK, as a user does. */
    private fun choose(index: Int) {
        idle()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Clicking the item view selects that row; the positive button then confirms the choice.
        dialog.getRecyclerView().findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
    }

    private fun prefs(key: String) = AppUtils.getStringPref(RuntimeEnvironment.getApplication(), key, null)

    @Test
    fun languageIsStoredAndTheAppRestartsInIt() {
        val main = start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        val (settings, binding) = openSettings(main)
        assertEquals("Settings", binding.toolbarTitle.text.toString())
        binding.mboundView4.performClick()
        choose(3) // language_values[3] = "de"

        assertEquals("de", prefs("LANGUAGE_PREF"))
        // Result code 5 is what MainActivity reacts to by restarting through the splash screen.
        assertEquals(5, shadowOf(settings).resultCode)
        assertTrue(settings.isFinishing)
        // Delivers the settings result to MainActivity, which then starts SplashActivity and
        // finishes.
        shadowOf(main).receiveResult(Intent(main, SettingActivity::class.java), 5, shadowOf(settings).resultIntent)
        val splashIntent = shadowOf(main).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splashIntent.component!!.className)
        assertTrue(main.isFinishing)

        val splash = start(splashIntent)
        // The splash screen starts MainActivity again; the German strings show that the stored
        // language was applied.
        val restarted = start(shadowOf(splash).nextStartedActivity) as MainActivity
        val (_, again) = openSettings(restarted)
        assertEquals("Einstellungen", again.toolbarTitle.text.toString())
        assertEquals("Deutsch", again.mboundView5.text.toString())
        assertEquals("Systemstandard", again.title.text.toString())
    }

    @Test
    fun themeIsStoredAppliedAndLabelled() {
        // No intent is given, so the activity is built with its default intent.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val binding = settings.viewBinding as SettingBinding
        assertEquals("ver 1.0.0", binding.versionName.text.toString())
        binding.mboundView2.performClick()
        choose(2) // theme_list[2] = "dark"

        assertEquals("dark", prefs("THEME_PREF"))
        // The stored value "dark" maps to MODE_NIGHT_YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("Dark", binding.title.text.toString())
    }

    @Test
    fun linksStartTheirIntentsAndNothingCrashesWithoutAnApp() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val b = settings.viewBinding as SettingBinding
        val rows = listOf(b.mboundView6, b.mboundView7, b.mboundView8, b.mboundView9, b.mboundView10, b.mboundView11)
        rows.forEach { it.performClick() }
        // nextStartedActivity pops the most recently started intent and returns null once the
        // queue is empty, so reversing the list puts it back in click order.
        val started = generateSequence { shadowOf(settings).nextStartedActivity }.toList().reversed()
        assertEquals(
            listOf(
                "market://search?q=pub:examplepublisher",
                "market://details?id=" + settings.packageName,
                Intent.ACTION_SEND, Intent.ACTION_SENDTO,
                "https://developer-blog.example/", "https://privacy-policy.example/"
            ),
            started.map { it.dataString ?: (it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action) }
        )

        // A phone with no store and no browser: the view and market rows must not crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // With checkActivities(true), Robolectric makes startActivity throw
        // ActivityNotFoundException when nothing resolves the intent, so these clicks must handle
        // that.
        listOf(b.mboundView6, b.mboundView7, b.mboundView10, b.mboundView11).forEach { it.performClick() }
        assertTrue(!settings.isFinishing)
    }

    @Test
    fun removeAdsOpensItsScreenAndBothBacksClose() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        (settings.viewBinding as SettingBinding).mboundView1.performClick()
        // The remove-ads row starts RemoveAdsActivity for a result.
        assertEquals(RemoveAdsActivity::class.java.name, shadowOf(settings).nextStartedActivityForResult.intent.component!!.className)

        settings.onBackPressedDispatcher.onBackPressed()
        assertTrue(settings.isFinishing)

        val other = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val toolbar = other.viewBinding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(other.isFinishing)
    }
}
