package com.meldatro.apps.charactergenerator

import androidx.appcompat.app.AppCompatDelegate
import androidx.collection.ArraySet
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.meldatro.apps.charactergenerator.room.database.DatabaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch

/** Test helpers shared by the test classes. */
object TestApp {

    /**
     * Closes and forgets the app's database singleton, as a restart of the app would. Robolectric
     * keeps static state between tests but gives each test new files, so every test that opens the
     * database calls this when it ends.
     */
    fun forgetDatabase() {
        // Closes the database first, so the old connection is not left open once the field no
        // longer points to it. The ?. covers the case of no instance.
        DatabaseManager.getInstance(null)?.close()
        // The field name must match DatabaseManager's, or this throws NoSuchFieldException.
        DatabaseManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Forgets the static state that AndroidX keeps across Robolectric tests: the local broadcast
     * manager bound to an earlier test's app, and the activities of earlier tests that AppCompat
     * would recreate on a night-mode change.
     */
    fun forgetAndroidxStatics() {
        // Both names are private AndroidX fields, and a renamed field makes these lines throw
        // NoSuchFieldException.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as ArraySet<*>).clear()
    }

    /**
     * Runs [block] while every thread of Dispatchers.IO is busy, so that what the app launches on
     * IO during [block] starts only after it returns, as on a loaded phone.
     */
    fun holdIo(block: () -> Unit) {
        // At least 64 threads, the default cap of Dispatchers.IO, so every IO thread is taken even
        // on a machine with few cores.
        val threads = maxOf(64, Runtime.getRuntime().availableProcessors())
        val busy = CountDownLatch(threads)
        val release = CountDownLatch(1)
        repeat(threads) { CoroutineScope(Dispatchers.IO).launch { busy.countDown(); release.await() } }
        // Waits until every blocker is running, so the pool is full before block starts.
        busy.await()
        // finally frees the threads even when block throws, so later work gets IO back.
        try { block() } finally { release.countDown() }
    }
}
