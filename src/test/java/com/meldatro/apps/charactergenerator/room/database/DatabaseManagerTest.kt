/*
 * Exercises the Room database behind DatabaseManager in three ways. It covers the
 * calculation-result DAO's ordering, count and deletes, the one-time seeding of roulette_info when
 * a new database file is created, and a JSON round trip of CalculationData through JsonMapper.
 * Seeding completes after the first query returns, so rouletteRows reads the table through the raw
 * open helper while idleWhile pumps the main looper until the rows appear or a deadline passes.
 * TestApp.forgetDatabase closes the singleton after each test, so the next getInstance opens the
 * database anew.
 */
package com.meldatro.apps.charactergenerator.room.database

import android.os.Looper
import com.fasterxml.jackson.core.type.TypeReference
import com.meldatro.apps.charactergenerator.TestApp
import com.meldatro.apps.charactergenerator.data.CalculationData
import common.utils.JsonMapper
import model.CalculationResultModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DatabaseManagerTest {

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun forgetDatabase() = TestApp.forgetDatabase()

    /**
     * Counts rows with raw SQL through the open helper, so the check depends on no DAO for the
     * roulette table.
     */
    private fun rouletteRows(): Int {
        val db = DatabaseManager.getInstance(context)!!.openHelper.readableDatabase
        db.query("select count(*) from roulette_info").use { it.moveToFirst(); return it.getInt(0) }
    }

    /** Idles the main looper while [keepGoing] holds, for at most [millis] milliseconds. */
    private fun idleWhile(millis: Long, keepGoing: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        // Checks the condition before each idle, so it returns at once if the condition already
        // fails; on the deadline it returns with the condition possibly still true, leaving the
        // following assert to report it.
        while (keepGoing() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
    }

    private fun result(json: String, time: Long) = CalculationResultModel().apply {
        resultJson = json
        timestamp = Date(time)
    }

    @Test
    fun resultsAreListedNewestFirstCountedDeletedAndCleared() {
        val dao = DatabaseManager.getInstance(context)!!.getCalculationResultDao()
        // Inserted oldest first, so the newest-first order asserted below cannot come from
        // insertion order.
        dao.insert(result("older", 1_000L))
        dao.insert(result("newer", 2_000L))

        val all = dao.getAll()
        assertEquals(listOf("newer", "older"), all.map { it.resultJson })
        assertEquals(2, dao.count())

        // Deletes "newer", the first entry of the newest-first listing, leaving only "older".
        dao.delete(all[0])
        assertEquals(listOf("older"), dao.getAll().map { it.resultJson })

        dao.deleteAll()
        assertEquals(0, dao.count())
    }

    @Test
    fun newDatabaseIsSeededOnceFromRouletteData() {
        // Any query opens the database and so creates the new file; the count itself is discarded.
        DatabaseManager.getInstance(context)!!.getCalculationResultDao().count()
        // Waits up to ten seconds for the seed rows to appear; two rows are expected.
        idleWhile(10_000) { rouletteRows() == 0 }
        assertEquals(2, rouletteRows())

        // Opening the existing file again (an app restart) does not seed a second time.
        forgetDatabase()
        DatabaseManager.getInstance(context)!!.getCalculationResultDao().count()
        // Waits only 300 ms, stopping early only if the count moves off 2, so a second seeding
        // would show up here as more rows while a correct run waits the full time.
        idleWhile(300) { rouletteRows() == 2 }
        assertEquals(2, rouletteRows())
    }

    @Test
    fun jsonMapperRoundTripsCalculationData() {
        val data = CalculationData().apply {
            numberOfCharacters = 5
            character = "aBcDe"
            characterCase = 1
            // Fills input and result from the fields above, so the round trip covers derived
            // values as well as the set ones.
            startCalculationResult(context)
        }

        // The anonymous TypeReference subclass keeps the generic target type available to Jackson
        // at run time.
        val copy = JsonMapper.instance.fromJson(data.toJsonString(), object : TypeReference<CalculationData>() {})

        assertEquals(5, copy.numberOfCharacters)
        assertEquals("aBcDe", copy.character)
        assertEquals(1, copy.characterCase)
        assertEquals(data.input, copy.input)
        assertEquals("aBcDe", copy.result)
        assertTrue(copy.input.contains("5"))
    }
}
