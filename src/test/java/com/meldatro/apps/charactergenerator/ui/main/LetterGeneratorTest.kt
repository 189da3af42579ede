/*
 * Robolectric tests of the first tab, where letters are generated. They drive the length slider
 * and the letter-case dropdown, press generate, and then check several things: the shown letters,
 * the single history row, whose JSON holds the result, length and case, the clipboard copy and its
 * toast, and the stored settings coming back on a later start. waitForRows polls the DAO while
 * draining the main looper. pickCase reaches the dropdown's private popup by reflection. One test
 * destroys the activity inside TestApp.holdIo and checks the row still arrives. The last one
 * checks that the scroll arrow and the three scroll-to-top controls work.
 */
package com.meldatro.apps.charactergenerator.ui.main

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.material.tabs.TabLayout
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.TestApp
import com.meldatro.apps.charactergenerator.data.CalculationData
import com.meldatro.apps.charactergenerator.room.database.DatabaseManager
import common.utils.JsonMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LetterGeneratorTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun forgetDatabase() = TestApp.forgetDatabase()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main
    }

    /**
     * single() fails unless exactly one CharacterGeneratorFragment is attached.
     */
    private fun generator(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<CharacterGeneratorFragment>().single()

    /** Waits (bounded) until the history table holds [rows] rows. */
    private fun waitForRows(rows: Int) {
        val dao = DatabaseManager.getInstance(app)!!.getCalculationResultDao()
        val deadline = System.currentTimeMillis() + 10_000
        // Drains the main looper until the count matches or ten seconds pass. assertEquals then
        // reports the actual count when it does not.
        while (dao.count() != rows && System.currentTimeMillis() < deadline) idle()
        assertEquals(rows, dao.count())
    }

    /** Opens the letter-case dropdown and taps the row at [position] of its popup list. */
    private fun pickCase(fragment: CharacterGeneratorFragment, position: Int) {
        val dropdown = fragment.binding.autoCompleteInput
        dropdown.showDropDown()
        idle()
        // AutoCompleteTextView keeps its popup in a private field, so reflection is the only way
        // to reach it.
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup")
            .apply { isAccessible = true }.get(dropdown) as ListPopupWindow
        // performItemClick returns false when the popup has no row at that position, which would
        // fail here.
        assertTrue(popup.performItemClick(position))
        idle()
    }

    @Test
    fun generateFiveUpperCaseLettersShowsThemSavesOneHistoryRowAndCopies() {
        val main = startMain()
        val fragment = generator(main)
        fragment.binding.lengthSlider.value = 5f
        // Position 2 of the dropdown is the "Upper case" entry, as the next line checks.
        pickCase(fragment, 2)
        assertEquals("Upper case", fragment.binding.autoCompleteInput.text.toString())

        fragment.binding.inputLayout.performClick()
        idle()

        val shown = fragment.binding.label2.text.toString()
        // Exactly five characters, each an ASCII capital letter.
        assertTrue(shown, Regex("[A-Z]{5}").matches(shown))
        waitForRows(1)
        val row = DatabaseManager.getInstance(app)!!.getCalculationResultDao().getAll().single()
        // The stored JSON is read back into CalculationData with Jackson; the anonymous
        // TypeReference carries the target type.
        val saved = JsonMapper.instance.fromJson(row.resultJson, object : TypeReference<CalculationData>() {})
        assertEquals(shown, saved.character)
        assertEquals(shown, saved.result)
        assertEquals(5, saved.numberOfCharacters)
        // The saved case is the dropdown position, 2.
        assertEquals(2, saved.characterCase)

        // The action button copies the shown result to the clipboard and shows the
        // copy_to_clipboard toast.
        fragment.binding.actionButton.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(shown, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.copy_to_clipboard), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aResultIsSavedEvenWhenTheScreenIsLeftBeforeTheInsertStarts() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // Both the click and the whole teardown happen inside the holdIo block; the row is only
        // awaited after the block returns.
        TestApp.holdIo {
            generator(controller.get()).binding.inputLayout.performClick()
            controller.pause().stop().destroy()
        }
        // The row must appear even though the activity that started the save is already destroyed.
        waitForRows(1)
    }

    @Test
    fun copyWithNothingGeneratedCopiesNothing() {
        val fragment = generator(startMain())

        // Nothing has been generated yet, so the click must leave the clipboard empty and show no
        // toast.
        fragment.binding.actionButton.performClick()

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertFalse(clipboard.hasPrimaryClip())
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun lengthAndCaseComeBackOnTheNextStart() {
        val first = generator(startMain())
        first.binding.lengthSlider.value = 7f
        pickCase(first, 1)

        // A second MainActivity is built in the same test, so length 7 and case 1 must come back
        // from what the first one stored.
        val fragment = generator(startMain())

        assertEquals(7f, fragment.binding.lengthSlider.value)
        // The label shows the randomSlider string, " : " and the length, here "... : 7".
        assertEquals(app.getString(R.string.randomSlider) + " : 7", fragment.binding.label1.text.toString())
        assertEquals("Lower case", fragment.binding.autoCompleteInput.text.toString())
    }

    @Test
    fun scrollArrowShowsWhenScrolledAndArrowTabReselectOrToolbarScrollToTop() {
        val main = startMain()
        val fragment = generator(main)
        val arrow = fragment.binding.scrollArrow.getMBinding()!!.leftLayout
        val scroll = fragment.binding.scrollView
        // A short screen cannot scroll: give the page more height than the window.
        fragment.binding.label2.minHeight = 5_000
        idle()
        val tab = main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(0)!!
        val toolbar = main.findViewById<View>(R.id.toolbar)!!

        // Each pass first scrolls down 800 pixels, checks that the arrow appears, and then tries
        // one of three scroll-to-top controls: the arrow, reselecting the current tab, and a click
        // on the toolbar.
        for (press in listOf({ arrow.performClick() }, { tab.select() }, { toolbar.performClick() })) {
            scroll.scrollTo(0, 800)
            idle()
            assertEquals(View.VISIBLE, arrow.visibility)
            press()
            // Moves the clock two seconds forward, so delayed tasks posted by the press also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // The smooth scroll advances on drawn frames, which Robolectric does not draw: run one.
            scroll.computeScroll()
            // A pixel of slack is allowed, because the one computeScroll step may stop just short
            // of 0.
            assertTrue("scrollY " + scroll.scrollY, scroll.scrollY <= 1)
            assertEquals(View.GONE, arrow.visibility)
        }
    }
}
