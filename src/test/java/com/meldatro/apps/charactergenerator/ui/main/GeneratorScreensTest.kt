/*
 * Drives each generator screen as a user would, hosting fragments in a themed AppCompatActivity or
 * building activities directly, clicking buttons and reading the bound views. Results that arrive
 * after a click returns are awaited with waitFor, which idles the main looper until a condition
 * holds and fails after ten seconds. idleFor advances the looper clock for timed effects such as
 * the dice roll and coin flip. Preferences saved before a screen is hosted set its inputs, and the
 * database singleton is closed after each test so history counts start from zero in the next.
 */
package com.meldatro.apps.charactergenerator.ui.main

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.os.Binder
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractFavoritesBinding
import app.databinding.AbstractPlayerDataBinding
import app.databinding.DiceResultBinding
import ads.TextInputModel
import androidx.browser.customtabs.CustomTabsService
import app.filter.datetime.AutoCompleteViewModel
import app.filter.datetime.DateTimeFilterFragment
import app.filter.datetime.MainFragment
import app.filter.datetime.PasswordFragment
import app.filter.datetime.ScrollViewModel
import app.filter.datetime.WikipediaFragment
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
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** The generator screens the tabs do not show (issue 13): numbers, list, favourites, game setting, dice, password, country, coin, colour, date-time. */
@RunWith(RobolectricTestRunner::class)
class GeneratorScreensTest {

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun forgetDatabase() = TestApp.forgetDatabase()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sets the theme on the not yet created activity, then adds the fragment with commitNow so its
     * view and binding exist on return; the 100 ms idle runs work the fragment posted while
     * starting.
     */
    private fun <F : Fragment> host(fragment: F): F {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleFor(Duration.ofMillis(100))
        return fragment
    }

    private fun idleFor(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /**
     * The deadline is checked only while the condition is false, so a condition already met never
     * fails; idle() between checks runs posted main-thread work.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            idle()
        }
    }

    private fun rows(recycler: RecyclerView): List<View> {
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 1080 by 4000 layout gives the
        // RecyclerView room to bind the few rows these tests use, so childCount matches the rows
        // shown.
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
        // Drawing three numbers from the range 1 to 3 without repeats must give all of them, so
        // the sorted list is 1, 2, 3, with sum 6 and average 2.
        b.numberSlider.value = 3f

        b.generateButton.performClick()

        assertEquals(listOf(1, 2, 3), b.resultText.text.split(", ").map { it.toInt() }.sorted())
        assertEquals("Sum : 6", b.countText.text.toString())
        assertEquals("Average : 2", b.averageText.text.toString())

        // A minimum of 5 above the maximum of 3 is refused: the result is cleared and the range
        // message is toasted.
        b.minimumInput.setText("5")
        b.generateButton.performClick()
        assertEquals("", b.resultText.text.toString())
        assertEquals(context.getString(R.string.msg_invalid_number_range), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun listDrawsFromThePlayersAndSavesAHistoryRow() {
        val fragment = host(ListGeneratorFragment())
        val b = fragment.binding!!
        // The slider's upper bound tracks the player count, so a bound of 4 means the four default
        // players have loaded.
        waitFor("players") { b.numberSlider.valueTo == 4f }
        assertEquals(listOf("Item 1", "Item 2", "Item 3", "Item 4"), names(b.playerRecycler))
        b.numberSlider.value = 2f

        b.generateButton.performClick()

        val drawn = b.resultText.text.split(", ")
        // Two distinct names out of four show the draw takes no player twice.
        assertEquals(2, drawn.toSet().size)
        assertTrue(drawn.toString(), listOf("Item 1", "Item 2", "Item 3", "Item 4").containsAll(drawn))
        assertEquals(2, b.resultRecycler.adapter!!.itemCount)
        val dao = DatabaseManager.getInstance(context)!!.getCalculationResultDao()
        // The history row may be written after the click returns, so the count is polled.
        waitFor("history row") { dao.count() == 1 }
    }

    @Test
    fun listWithNoPlayersDrawsNothing() {
        // An empty JSON array as the saved players gives an empty list, and the slider is then
        // expected to be disabled.
        AppUtils.saveStringPref(context, "DEFAULT_GAME_PLAYER_JSON", "[]")
        val b = host(ListGeneratorFragment()).binding!!
        waitFor("no players") { !b.numberSlider.isEnabled }

        b.generateButton.performClick()

        assertEquals("", b.resultText.text.toString())
    }

    @Test
    fun listLeftBeforeItsPlayersLoadStillCountsThem() {
        lateinit var fragment: ListGeneratorFragment
        // With every IO thread busy, the players cannot load before the fragment is removed; the
        // wait below shows the count still arrives after the view is gone.
        TestApp.holdIo {
            fragment = host(ListGeneratorFragment())
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        }
        // Reads the view model rather than the binding, since the fragment's view has been
        // removed.
        waitFor("player count") { fragment.viewModel.itemCount.value == 4 }
    }

    @Test
    fun favoritesListTheSeededRouletteAndTheChosenOneBecomesTheList() {
        // The app opens (and so seeds) the database at its splash screen.
        val roulette = DatabaseManager.getInstance(context)!!.rouletteDao()
        // The two rows are the seeded roulette entries, named Items and Yes or no below.
        waitFor("seeded roulette") { roulette.getAll().size == 2 }
        val fragment = host(ListGeneratorFragment())
        waitFor("players") { fragment.binding!!.numberSlider.valueTo == 4f }
        val host = fragment.requireActivity()

        fragment.binding!!.favoritesButton.performClick()
        // FavoritesActivity is opened for a result, so the test builds it from the recorded intent
        // and later feeds its result back by hand.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(FavoritesActivity::class.java.name, started.intent.component!!.className)
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java, started.intent).setup().get()
        val recycler = favorites.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor("favourite rows") { recycler.adapter!!.itemCount == 2 }
        assertEquals(listOf("Items", "Yes or no"), names(recycler))
        // Selects the second row, Yes or no, before confirming with the setting button.
        rows(recycler)[1].performClick()
        DataBindingUtil.findBinding<AbstractFavoritesBinding>(recycler)!!.settingButton.performClick()

        val result = shadowOf(favorites)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertTrue(favorites.isFinishing)
        // Robolectric does not pass results between activities by itself; receiveResult delivers
        // the favourites result to the host, as the system would after it finishes.
        shadowOf(host).receiveResult(started.intent, result.resultCode, result.resultIntent)
        // An upper bound of 2 shows the two-entry list has replaced the four players.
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

        // The first row's thirdButton opens the rename dialog; the row binding is read from the
        // laid-out row view.
        DataBindingUtil.getBinding<AbstractPlayerDataBinding>(rows(recycler)[0])!!.thirdButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        (dialog.getCustomView() as TextInputModel).binding!!.inputEdit.setText("Alice")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()

        // Both the saved preference and the shown row are checked, since one could change without
        // the other.
        waitFor("saved players") { AppUtils.getStringPref(context, "DEFAULT_GAME_PLAYER_JSON", "")!!.contains("Alice") }
        waitFor("renamed row") { names(recycler).first() == "Alice" }
    }

    @Test
    fun diceRollsTheSavedNumberOfDiceAndShowsTotalAndAverage() {
        // The number of dice is read from this preference when the screen is hosted.
        AppUtils.saveIntPref(context, "NUMBER_OF_DICE_VALUE", 5)
        val dice = host(MainFragment())

        dice.binding!!.startButton.performClick()
        // Three seconds of looper time let the roll finish, so the faces are shown.
        idleFor(Duration.ofSeconds(3))

        val faces = dice.binding!!.countLabel.text.split(", ").map { it.toInt() }
        assertEquals(5, faces.size)
        assertTrue(faces.all { it in 1..6 })
        assertEquals("Total : ${faces.sum()}", dice.binding!!.titleLabel.text.toString())
        // The average goes through the app's own formatter so the test matches its rounding; for
        // example, faces summing to 17 give 17 / 5.0 = 3.4.
        assertEquals("Average : ${AppUtils.formatDecimal(faces.sum() / 5.0)}", dice.binding!!.headerLabel.text.toString())

        // Clicking the footer copies the faces text exactly as shown.
        dice.binding!!.footerLayout.performClick()
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        assertEquals(dice.binding!!.countLabel.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun diceResetDuringARollLeavesTheNewDiceUnrolled() {
        AppUtils.saveIntPref(context, "NUMBER_OF_DICE_VALUE", 3)
        val b = host(MainFragment()).binding!!
        // Lists the visibility of each die's value text, keeping only rows bound as
        // DiceResultBinding.
        val shownFaces = {
            rows(b.resultList).map { DataBindingUtil.getBinding<ViewDataBinding>(it) }
                .filterIsInstance<DiceResultBinding>().map { it.valueText.visibility }
        }

        b.startButton.performClick()
        // Lays the list out between clicks so the rows exist and bind as they would on screen
        // during the roll.
        shownFaces()
        b.clearButton.performClick()
        shownFaces()
        idleFor(Duration.ofSeconds(3))

        // After the reset, all three dice are expected hidden even once the interrupted roll's
        // time has passed.
        assertEquals(List(3) { View.GONE }, shownFaces())
    }

    @Test
    fun passwordUsesTheSavedLengthAndOnlyTheCheckedClasses() {
        // Twelve characters with symbols and both letter cases turned off leave digits only, so
        // the value must be exactly 12 digits.
        AppUtils.saveIntPref(context, "PASSWORD_LENGTH", 12)
        AppUtils.saveBooleanPref(context, "PASSWORD_SYMBOLS", false)
        AppUtils.saveBooleanPref(context, "PASSWORD_LOWER_CASE_LETTER", false)
        AppUtils.saveBooleanPref(context, "PASSWORD_UPPER_CASE_LETTER", false)
        val password = host(PasswordFragment())

        password.binding!!.optionsLayout.performClick()

        assertTrue(password.binding!!.valueText.text.toString(), password.binding!!.valueText.text.matches(Regex("[0-9]{12}")))
    }

    @Test
    fun countryShowsARandomCountry() {
        // As on a phone without Chrome: the custom-tabs service cannot be bound.
        shadowOf(context).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        val country = host(WikipediaFragment())

        country.binding!!.linearLayout.performClick()

        // The shown name is compared with the fragment's own countryName, so the test needs no
        // list of countries.
        assertTrue(country.countryName.isNotEmpty())
        assertEquals(country.countryName, country.binding!!.titleView.text.toString())
        assertEquals(View.VISIBLE, country.binding!!.textView.visibility)
    }

    @Test
    fun countryUnbindsTheBrowserServiceWhenClosed() {
        // Registers a binder for a browser component so the fragment's bind call succeeds and
        // leaves a connection to release.
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName("com.android.chrome", "CustomTabs"), Binder())
        val country = host(WikipediaFragment())

        // Removing the fragment runs its teardown, which is expected to unbind this same
        // connection object.
        country.parentFragmentManager.beginTransaction().remove(country).commitNow()

        assertTrue(shadowOf(context).unboundServiceConnections.contains(country.customTabsConnection))
    }

    @Test
    fun coinLeftWhileInTheAirShowsNothingAndDoesNotCrash() {
        val coin = host(ScrollViewModel())
        coin.binding!!.linearLayout.performClick()

        // The coin is removed during its flip; once the flip time has passed, the result text is
        // expected to stay INVISIBLE.
        coin.parentFragmentManager.beginTransaction().remove(coin).commitNow()
        idleFor(Duration.ofSeconds(1))

        assertEquals(View.INVISIBLE, coin.binding!!.textView2.visibility)
    }

    @Test
    fun coinShowsHeadsOrTails() {
        val coin = host(ScrollViewModel())

        coin.binding!!.linearLayout.performClick()
        // One second covers the flip before the face is read.
        idleFor(Duration.ofSeconds(1))

        assertTrue(coin.binding!!.textView2.text.toString() in listOf("Heads", "Tails"))
        assertEquals(View.VISIBLE, coin.binding!!.textView2.visibility)
    }

    @Test
    fun colourShowsHslOfARandomColourAndSavesIt() {
        // With COLOR_TYPE set to 2, the title is expected in the HSL form matched below.
        AppUtils.saveIntPref(context, "COLOR_TYPE", 2)
        val colour = host(AutoCompleteViewModel())

        colour.binding!!.linearLayout.performClick()

        val c = colour.randomColor
        val rgb = listOf(android.graphics.Color.red(c), android.graphics.Color.green(c), android.graphics.Color.blue(c))
        // HSL lightness is the mean of the largest and smallest channels as a percentage; for
        // example, channels 255, 128, 0 give (255 + 0) / 2 / 255 × 100 = 50.
        val lightness = (rgb.max() + rgb.min()) / 2.0 / 255.0 * 100.0
        val shown = Regex("HSL \\((\\d+), ([\\d.]+)%, ([\\d.]+)%\\)").matchEntire(colour.binding!!.titleView.text)!!
        // Only lightness is compared, within 0.01, leaving the hue and saturation rounding to the
        // app.
        assertEquals(lightness, shown.groupValues[3].toDouble(), 0.01)

        val dao = DatabaseManager.getInstance(context)!!.getCalculationResultDao()!!
        waitFor("history row") { dao.count() == 1 }
    }

    @Test
    fun dateTimeDrawsTheChosenNumberOfMomentsInsideTheRange() {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Formats the date one year from now; it is called before and after hosting to bracket the
        // screen's own reading.
        val yearAheadDay = { format.format(Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.time) }
        val before = yearAheadDay()
        val dateTime = host(DateTimeFilterFragment())
        // Read the clock on both sides of the screen's own reading, so a test running over midnight still holds.
        assertTrue(dateTime.binding!!.valueText.text.toString() in setOf(before, yearAheadDay()))

        // Asks for three moments; clicking sectionThree writes them to rangeLabel, one per line.
        dateTime.binding!!.lengthSlider.value = 3f
        dateTime.binding!!.sectionThree.performClick()

        val moments = dateTime.binding!!.rangeLabel.text.split("\n").map { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(it)!!.time }
        assertEquals(3, moments.size)
        val minute = 60_000L
        val yearAhead = Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.timeInMillis
        // The ten-minute slack before now allows for the shown format dropping seconds and for the
        // time the test takes; the upper bound is a year from now, the range end checked above.
        assertTrue(moments.all { it >= System.currentTimeMillis() - 10 * minute && it <= yearAhead })
    }
}
