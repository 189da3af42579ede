/*
 * Covers push messages handled by FireBaseMessagingService and the path from a tapped notification
 * into the app. A message that arrives while the process is ranked below foreground is expected to
 * post a notification on a channel that exists. One that arrives while MainActivity is shown is
 * expected to be handed to MainActivity as a started intent carrying NotificationData, with
 * nothing posted. message builds a RemoteMessage with fixed title and message data, and lets the
 * caller override timeStamp and photoUrl. AndroidX statics are cleared before each test and the
 * database singleton after it.
 */
package com.meldatro.apps.charactergenerator.services.fcm

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.meldatro.apps.charactergenerator.TestApp
import com.meldatro.apps.charactergenerator.data.NotificationData
import com.meldatro.apps.charactergenerator.ui.main.MainActivity
import com.meldatro.apps.charactergenerator.ui.splash.SplashActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read through Robolectric's shadow to list what the service posted.
     */
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun forgetStatics() = TestApp.forgetAndroidxStatics()

    @After
    fun forgetDatabase() = TestApp.forgetDatabase()

    /**
     * The second message in the first test passes a new timeStamp and expects a second
     * notification rather than a replaced one.
     */
    private fun message(photoUrl: String = "", timeStamp: String = "42") = RemoteMessage.Builder("sender")
        .addData("title", "Daily pick")
        .addData("message", "New letters are waiting")
        .addData("timeStamp", timeStamp)
        .addData("photoUrl", photoUrl)
        .build()

    @Test
    fun backgroundMessagePostsOneNotificationOnAnExistingChannel() {
        // No activity is shown: Android then ranks the app's process below foreground.
        val background = ActivityManager.RunningAppProcessInfo(app.packageName, android.os.Process.myPid(), arrayOf(app.packageName))
        // The shadow ActivityManager then reports only this process, ranked cached, so the app is
        // seen as not in front.
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(background))

        // Built through Robolectric so that onCreate runs before a message is delivered.
        val service = Robolectric.buildService(FireBaseMessagingService::class.java).create().get()
        service.onMessageReceived(message())

        val posted = shadowOf(notifications).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Daily pick", shadowOf(posted[0]).contentTitle)
        // Looking the channel up by the posted id shows it was created before posting; an unknown
        // id would return null.
        assertNotNull(notifications.getNotificationChannel(posted[0].channelId))

        // An image URL that is no web address still posts, in the inbox style.
        service.onMessageReceived(message(photoUrl = "no address", timeStamp = "43"))
        assertEquals(2, shadowOf(notifications).allNotifications.size)
    }

    @Test
    fun tappedNotificationOpensTheAppWithItsData() {
        val tapped = Intent(app, SplashActivity::class.java)
            .putExtra("notification", NotificationData().apply { title = "Daily pick" } as Parcelable)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tapped).setup().get()

        // The extra must be copied onto the intent SplashActivity starts for MainActivity to
        // receive it; the title is checked on that intent.
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("Daily pick", main.getParcelableExtra<NotificationData>("notification")!!.title)
    }

    @Test
    fun foregroundMessageReachesTheReceiverAndPostsNothing() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Drops the intents recorded while MainActivity started, so nextStartedActivity below
        // returns only what the message caused.
        shadowOf(app).clearNextStartedActivities()

        Robolectric.buildService(FireBaseMessagingService::class.java).create().get().onMessageReceived(message())
        // Runs main-thread work queued by the delivery before reading what was started.
        shadowOf(Looper.getMainLooper()).idle()

        val handed = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, handed.component!!.className)
        assertEquals("Daily pick", handed.getParcelableExtra<NotificationData>("notification")!!.title)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        main.finish()
    }
}
