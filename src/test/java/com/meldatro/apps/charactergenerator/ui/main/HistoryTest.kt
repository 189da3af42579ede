/*
 * Robolectric tests of the history tab in MainActivity, each driven through the real UI. A test
 * calls start() first, which sets `main`. The getters then look up the fragments, tab layout and
 * list from `main` afresh on every use, so they always follow the fragment manager's current
 * state. generate() produces and saves a result on the first tab, and openHistory() switches to
 * the second tab and waits for the list. After that, row(), buttons() and pressOk() act on single
 * entries and on confirmation dialogs. TestApp.forgetDatabase runs after each test.
 */
package com.meldatro.apps.charactergenerator.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CalculationResultBinding
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.tabs.TabLayout
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.TestApp
import com.meldatro.apps.charactergenerator.room.database.DatabaseManager
import common.utils.AppUtils
import model.CalculationResultModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks DatabaseManager again instead of keeping one DAO for the whole
     * test.
     */
    private val dao get() = DatabaseManager.getInstance(app)!!.getCalculationResultDao()
    /**
     * Set only by start(); any helper that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    @After
    fun forgetDatabase() = TestApp.forgetDatabase()

    /**
     * Runs every task already queued on Robolectric's paused main looper, without moving the clock
     * forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds, for at most ten seconds. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Keeps draining the looper until the condition holds or ten seconds pass. The assertion
        // then checks once more, so a timeout fails with `what` as its message.
        while (!done() && System.currentTimeMillis() < deadline) idle()
        assertTrue(what, done())
    }

    private fun start() {
        // setup() takes the activity through create, start, postCreate, resume and visible.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /**
     * single() fails when no fragment of that type is attached, or when more than one is.
     */
    private val generator get() = main.supportFragmentManager.fragments.filterIsInstance<CharacterGeneratorFragment>().single()
    private val history get() = main.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
    private val tabs get() = main.findViewById<TabLayout>(R.id.tab_layout)!!
    private val list get() = history.binding.historyList as RecyclerView

    /** On the first tab: picks the case in the dropdown, sets the length and presses generate. */
    private fun generate(case: Int, length: Int): String {
        val binding = generator.binding
        binding.autoCompleteInput.showDropDown()
        idle()
        (AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }
            .get(binding.autoCompleteInput) as ListPopupWindow).performItemClick(case)
        binding.lengthSlider.value = length.toFloat()
        // The count is taken before the click, so the wait expects exactly one new row: with 1 row
        // it waits for 2.
        val rows = dao.count()
        binding.inputLayout.performClick()
        waitFor("saved") { dao.count() == rows + 1 }
        return binding.label2.text.toString()
    }

    private fun openHistory(rows: Int) {
        tabs.getTabAt(1)!!.select()
        // Waits for both the item count and the adapter's loaded flag, so a half-finished load
        // does not pass.
        waitFor("history listed") { history.adapter.items.size == rows && history.adapter.dataLoaded }
        idle()
    }

    private fun row(position: Int): View {
        // RecyclerView binds holders only for laid-out positions, so the row is scrolled into view
        // first; otherwise findViewHolderForAdapterPosition returns null and `!!` throws.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()
    private fun buttons(position: Int) = DataBindingUtil.getBinding<CalculationResultBinding>(row(position))!!
    /**
     * Collects the text of every TextView under `view`, depth first, in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun pressOk() {
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
    }

    private fun label() = history.binding.emptyLabel.text.toString()

    @Test
    fun twoResultsAreListedNewestFirstWithTheirCount() {
        start()
        val older = generate(1, 3)
        val newer = generate(2, 5)

        openHistory(2)

        // The label ends with the row count in parentheses, here "(2)".
        assertEquals(app.getString(R.string.history_empty_label) + "(2)", label())
        // The newest entry comes first: position 0 holds the second result generated.
        assertEquals(listOf(newer, older), (0..1).map { text(row(it), R.id.result_text) })
        assertTrue(text(row(0), R.id.value_text), text(row(0), R.id.value_text).contains("Upper case"))
        // getAll()[0] is compared with row 0, so the DAO is expected to return rows in the same
        // newest-first order as the list.
        assertEquals(AppUtils.formatDate(dao.getAll()[0].timestamp.time, "yyyy-MM-dd a hh:mm:ss"), text(row(0), R.id.result_date))
        assertTrue(history.binding.clearButton.isEnabled)
    }

    @Test
    fun deletingOneAfterConfirmLeavesOne() {
        start()
        val older = generate(1, 3)
        generate(2, 5)
        openHistory(2)

        // Deletes row 0, the newer entry, so only the older result should remain.
        buttons(0).delete.performClick()
        pressOk()

        // Waits until both the table and the label show a single row.
        waitFor("deleted") { dao.count() == 1 && label().endsWith("(1)") }
        assertEquals(older, text(row(0), R.id.result_text))
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun shareOpensTheChooserWithTheResultText() {
        start()
        val letters = generate(2, 4)
        openHistory(1)

        buttons(0).share.performClick()

        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is the bracketed fortune_result string, a newline, then content that
        // ends with the generated letters.
        assertTrue(text, text.startsWith("[" + app.getString(R.string.fortune_result) + "]\n"))
        assertTrue(text, text.endsWith("\n" + letters))
    }

    @Test
    fun restoringAnEntryShowsItsLettersLengthAndCaseOnTheFirstTab() {
        start()
        val older = generate(1, 3)
        generate(2, 5)
        openHistory(2)

        // Row 1 is the older entry, made with case 1 and length 3, and those are the values the
        // first tab should get back.
        buttons(1).copy.performClick()

        val pager = main.findViewById<ViewPager>(R.id.view_pager)!!
        waitFor("restored") { pager.currentItem == 0 && generator.binding.label2.text.toString() == older }
        assertEquals(3f, generator.binding.lengthSlider.value)
        assertEquals("Lower case", generator.binding.autoCompleteInput.text.toString())
        assertEquals(1, AppUtils.getIntPref(app, "LETTER_CASE", 0))
    }

    @Test
    fun clearEmptiesTheTableAndListAndDisablesClear() {
        start()
        generate(0, 2)
        openHistory(1)

        history.binding.clearButton.performClick()
        pressOk()

        waitFor("cleared") { dao.count() == 0 && !history.binding.clearButton.isEnabled }
        idle()
        assertEquals(app.getString(R.string.history_empty_label), label())
        assertTrue(history.adapter.items.isEmpty())
        // With no items, the list still shows a row at position 0 that holds the
        // ui_items_empty_text string.
        assertTrue(texts(row(0)).contains(app.getString(R.string.ui_items_empty_text)))
    }

    @Test
    fun scrollArrowShowsBelowTheTopAndTakesTheListBackToIt() {
        start()
        // Thirty rows are inserted straight through the DAO, without the UI, each with only a
        // result string in its JSON.
        repeat(30) { dao.insert(CalculationResultModel().apply { resultJson = "{\"result\":\"r$it\"}" }) }
        openHistory(30)
        val arrow = history.binding.scrollArrow.getMBinding()!!.leftLayout

        list.scrollToPosition(25)
        idle()
        assertEquals(View.VISIBLE, arrow.visibility)

        arrow.performClick()
        idle()
        assertEquals(View.GONE, arrow.visibility)
        // canScrollVertically(-1) is false only when the list can scroll no further up, that is,
        // when it sits at the top.
        assertFalse(list.canScrollVertically(-1))
    }

    @Test
    fun leavingWhileTheHistoryLoadsStillFinishesTheLoad() {
        start()
        dao.insert(CalculationResultModel().apply { resultJson = "{\"result\":\"a\"}" })
        openHistory(1)
        dao.insert(CalculationResultModel().apply { resultJson = "{\"result\":\"b\"}" })
        // Kept because the `history` getter's single() would fail once the fragment is removed.
        val shown = history

        shown.loadHistory()
        // The query has run once its main-thread part is queued; the screen is left before that part.
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeps while the main looper has nothing queued. The loop ends once the load's
        // main-thread part is posted, and that part still waits unrun while the fragment is
        // removed.
        while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < deadline) Thread.sleep(5)
        main.supportFragmentManager.beginTransaction().remove(shown).commitNow()
        idle()

        // The removed fragment's own binding is read, so this shows the load finished after
        // removal and counted the second insert.
        assertEquals(app.getString(R.string.history_empty_label) + "(2)", shown.binding.emptyLabel.text.toString())
    }
}
