package com.meldatro.apps.charactergenerator

import androidx.appcompat.app.AppCompatDelegate
import androidx.collection.ArraySet
import androidx.localbroadcastmanager.content.LocalBroadcastManager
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

    /**
     * Forgets the static state that AndroidX keeps across Robolectric tests: the local broadcast
     * manager bound to an earlier test's app, and the activities of earlier tests that AppCompat
     * would recreate on a night-mode change.
     */
    fun forgetAndroidxStatics() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as ArraySet<*>).clear()
    }
}
