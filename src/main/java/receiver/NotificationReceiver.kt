package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.meldatro.apps.charactergenerator.data.NotificationData
import com.meldatro.apps.charactergenerator.ui.main.MainActivity

/**
 * Receives the local broadcast the messaging service sends while the app is in the foreground and
 * hands its "notification" extra to MainActivity.
 */
class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the "notification" extra is dropped and nothing is started.
        val notificationData = intent.getParcelableExtra<NotificationData>("notification") ?: return
        val mainIntent = Intent(context, MainActivity::class.java)
        mainIntent.putExtra("notification", notificationData as Parcelable)
        // NEW_TASK is needed to start an activity from a receiver's context. SINGLE_TOP hands the
        // intent to a MainActivity already on top instead of stacking a copy.
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        context.startActivity(mainIntent)
    }
}
