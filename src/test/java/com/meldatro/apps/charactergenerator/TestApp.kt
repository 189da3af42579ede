package com.meldatro.apps.charactergenerator

import com.meldatro.apps.charactergenerator.room.database.DatabaseManager

/** Test helpers shared by the test classes. */
object TestApp {

    /**
     * Closes and forgets the app's database singleton, as a restart of the app would. Robolectric
     * keeps static state between tests but gives each test new files, so every test that opens the
     * database calls this when it ends.
     */
    fun forgetDatabase() {
        DatabaseManager.getInstance(null)?.close()
        DatabaseManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
