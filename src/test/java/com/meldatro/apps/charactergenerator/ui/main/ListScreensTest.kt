package com.meldatro.apps.charactergenerator.ui.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractFavoritesBinding
import app.databinding.AbstractPlayerDataBinding
import ads.TextInputModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.TestApp
import com.meldatro.apps.charactergenerator.room.database.DatabaseManager
import com.meldatro.apps.charactergenerator.ui.favorites.FavoritesActivity
import com.meldatro.apps.charactergenerator.ui.setting.GameSettingActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The number, list, favourites and game-setting screens (issue 13). */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun forgetDatabase() = TestApp.forgetDatabase()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            idle()
            Thread.sleep(20)
        }
    }

    private fun rows(recycler: RecyclerView): List<View> {
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun names(recycler: RecyclerView) = rows(recycler).map { it.findViewById<TextView>(R.id.name_text)!!.text.toString() }

    @Test
    fun numbersShowTheDrawSumAndAverageAndRefuseAnInvalidRange() {
        val b = host(MainTabFragment()).binding!!
        b.minimumInput.setText("1")
        b.maximumInput.setText("3")
        b.numberSlider.value = 3f

        b.generateButton.performClick()

        assertEquals(listOf(1, 2, 3), b.resultText.text.split(", ").map { it.toInt() }.sorted())
        assertEquals("Sum : 6", b.countText.text.toString())
        assertEquals("Average : 2", b.averageText.text.toString())

        b.minimumInput.setText("5")
        b.generateButton.performClick()
        assertEquals("", b.resultText.text.toString())
        assertEquals(context.getString(R.string.msg_invalid_number_range), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun listDrawsFromThePlayersAndSavesAHistoryRow() {
        val fragment = host(ListGeneratorFragment())
        val b = fragment.binding!!
        waitFor("players") { b.numberSlider.isEnabled }
        assertEquals(listOf("Item 1", "Item 2", "Item 3", "Item 4"), names(b.playerRecycler))
        b.numberSlider.value = 2f

        b.generateButton.performClick()

        val drawn = b.resultText.text.split(", ")
        assertEquals(2, drawn.toSet().size)
        assertTrue(drawn.toString(), listOf("Item 1", "Item 2", "Item 3", "Item 4").containsAll(drawn))
        assertEquals(2, b.resultRecycler.adapter!!.itemCount)
        val dao = DatabaseManager.getInstance(context)!!.getCharacterDao()
        waitFor("history row") { dao.count2() == 1 }
    }

    @Test
    fun favoritesListTheSeededRouletteAndTheChosenOneBecomesTheList() {
        // The app opens (and so seeds) the database at its splash screen.
        val roulette = DatabaseManager.getInstance(context)!!.rouletteDao()
        waitFor("seeded roulette") { roulette.getAll().size == 2 }
        val fragment = host(ListGeneratorFragment())
        waitFor("players") { fragment.binding!!.numberSlider.isEnabled }
        val host = fragment.requireActivity()

        fragment.binding!!.favoritesButton.performClick()
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(FavoritesActivity::class.java.name, started.intent.component!!.className)
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java, started.intent).setup().get()
        val recycler = favorites.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor("favourite rows") { recycler.adapter!!.itemCount == 2 }
        assertEquals(listOf("Items", "Yes or no"), names(recycler))
        rows(recycler)[1].performClick()
        DataBindingUtil.findBinding<AbstractFavoritesBinding>(recycler)!!.settingButton.performClick()

        val result = shadowOf(favorites)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertTrue(favorites.isFinishing)
        shadowOf(host).receiveResult(started.intent, result.resultCode, result.resultIntent)
        waitFor("the chosen list") { fragment.binding!!.numberSlider.valueTo == 2f }
        fragment.binding!!.numberSlider.value = 2f
        fragment.binding!!.generateButton.performClick()
        assertEquals(setOf("Yes", "No"), fragment.binding!!.resultText.text.split(", ").toSet())
    }

    @Test
    fun gameSettingRenamesAPlayer() {
        val activity = Robolectric.buildActivity(GameSettingActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.player_recycler)!!
        assertEquals(listOf("Item 1", "Item 2", "Item 3", "Item 4"), names(recycler))

        DataBindingUtil.getBinding<AbstractPlayerDataBinding>(rows(recycler)[0])!!.thirdButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        (dialog.getCustomView() as TextInputModel).binding!!.inputEdit.setText("Alice")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()

        waitFor("saved players") { AppUtils.getStringPref(context, "DEFAULT_GAME_PLAYER_JSON", "")!!.contains("Alice") }
        waitFor("renamed row") { names(recycler).first() == "Alice" }
    }
}
