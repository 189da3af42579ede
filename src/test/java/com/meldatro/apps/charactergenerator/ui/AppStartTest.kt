/*
 * Follows a cold start from the launcher intent. SplashActivity is built from that intent, and the
 * activity it starts is checked to be MainActivity and then built from the recorded intent. The
 * main screen is then checked for its Generator and History tabs, the first page selected with a
 * resumed CharacterGeneratorFragment, and an AdView in the banner slot. The database singleton
 * opened during start is closed after the test.
 */
package com.meldatro.apps.charactergenerator.ui

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.ui.main.CharacterGeneratorFragment
import com.meldatro.apps.charactergenerator.ui.main.MainActivity
import com.meldatro.apps.charactergenerator.ui.splash.SplashActivity
import com.meldatro.apps.charactergenerator.TestApp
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
class AppStartTest {

    @After
    fun forgetDatabase() = TestApp.forgetDatabase()

    @Test
    fun launcherGoesToMainActivityWithItsTwoTabs() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        // With no ad loaded the splash goes on to MainActivity at once.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Runs work posted during setup so the pager and fragment checks below see it applied.
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)!!
        // Reads the tab titles in order, so a reordered or extra tab fails as well as a renamed
        // one.
        assertEquals(listOf("Generator", "History"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = main.findViewById<ViewPager>(R.id.view_pager)!!
        assertEquals(0, pager.currentItem)
        // isResumed rules out a fragment that was only added to the manager and not brought up
        // with the activity.
        assertTrue(main.supportFragmentManager.fragments.any { it is CharacterGeneratorFragment && it.isResumed })
        // The banner slot holds its AdView (the ad itself never loads): the app stays usable.
        assertTrue(main.getViewBinding().contentLayout.getChildAt(0) is AdView)
    }
}
