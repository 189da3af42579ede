package app.filter.datetime

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsService
import androidx.fragment.app.Fragment
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.TestApp
import com.meldatro.apps.charactergenerator.room.database.DatabaseManager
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
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class GeneratorScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun forgetDatabase() = TestApp.forgetDatabase()

    private fun <F : Fragment> host(fragment: F): F {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle(Duration.ofMillis(100))
        return fragment
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    @Test
    fun diceRollsTheSavedNumberOfDiceAndShowsTotalAndAverage() {
        AppUtils.saveIntPref(app, "NUMBER_OF_DICE_VALUE", 5)
        val dice = host(MainFragment())

        dice.binding!!.clearButton.performClick()
        idle(Duration.ofSeconds(3))

        val faces = dice.binding!!.countLabel.text.split(", ").map { it.toInt() }
        assertEquals(5, faces.size)
        assertTrue(faces.all { it in 1..6 })
        assertEquals("Total : ${faces.sum()}", dice.binding!!.titleLabel.text.toString())
        assertEquals("Average : ${AppUtils.formatDecimal(faces.sum() / 5.0)}", dice.binding!!.headerLabel.text.toString())
    }

    @Test
    fun passwordUsesTheSavedLengthAndOnlyTheCheckedClasses() {
        AppUtils.saveIntPref(app, "PASSWORD_LENGTH", 12)
        AppUtils.saveBooleanPref(app, "PASSWORD_SYMBOLS", false)
        AppUtils.saveBooleanPref(app, "PASSWORD_LOWER_CASE_LETTER", false)
        AppUtils.saveBooleanPref(app, "PASSWORD_UPPER_CASE_LETTER", false)
        val password = host(PasswordFragment())

        password.binding!!.optionsLayout.performClick()

        assertTrue(password.binding!!.valueText.text.toString(), password.binding!!.valueText.text.matches(Regex("[0-9]{12}")))
    }

    @Test
    fun countryShowsARandomCountry() {
        // As on a phone without Chrome: the custom-tabs service cannot be bound.
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        val country = host(WikipediaFragment())

        country.binding!!.linearLayout.performClick()

        assertTrue(country.countryName.isNotEmpty())
        assertEquals(country.countryName, country.binding!!.titleView.text.toString())
        assertEquals(View.VISIBLE, country.binding!!.textView.visibility)
    }

    @Test
    fun coinShowsHeadsOrTails() {
        val coin = host(ScrollViewModel())

        coin.binding!!.linearLayout.performClick()
        idle(Duration.ofSeconds(1))

        assertTrue(coin.binding!!.textView2.text.toString() in listOf("Heads", "Tails"))
        assertEquals(View.VISIBLE, coin.binding!!.textView2.visibility)
    }

    @Test
    fun colourShowsHslOfARandomColourAndSavesIt() {
        AppUtils.saveIntPref(app, "COLOR_TYPE", 2)
        val colour = host(AutoCompleteViewModel())

        colour.binding!!.linearLayout.performClick()

        val c = colour.randomColor
        val rgb = listOf(android.graphics.Color.red(c), android.graphics.Color.green(c), android.graphics.Color.blue(c))
        val lightness = (rgb.max() + rgb.min()) / 2.0 / 255.0 * 100.0
        val shown = Regex("HSL \\((\\d+), ([\\d.]+)%, ([\\d.]+)%\\)").matchEntire(colour.binding!!.titleView.text)!!
        assertEquals(lightness, shown.groupValues[3].toDouble(), 0.01)

        val dao = DatabaseManager.getInstance(app)!!.getCharacterDao()!!
        val deadline = System.currentTimeMillis() + 5000
        while (dao.getAll().isEmpty() && System.currentTimeMillis() < deadline) idle(Duration.ofMillis(50))
        assertEquals(1, dao.getAll().size)
    }

    @Test
    fun dateTimeDrawsTheChosenNumberOfMomentsInsideTheRange() {
        val dateTime = host(DateTimeFilterFragment())
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        assertEquals(format.format(Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.time), dateTime.binding!!.valueText.text.toString())

        dateTime.binding!!.lengthSlider.value = 3f
        dateTime.binding!!.sectionThree.performClick()

        val moments = dateTime.binding!!.rangeLabel.text.split("\n").map { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(it)!!.time }
        assertEquals(3, moments.size)
        val minute = 60_000L
        val yearAhead = Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.timeInMillis
        assertTrue(moments.all { it >= System.currentTimeMillis() - 10 * minute && it <= yearAhead })
    }
}
