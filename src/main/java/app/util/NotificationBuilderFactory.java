/*
 * Creates a platform Notification.Builder bound to the given context and notification channel id.
 */
package app.util;

import android.app.Notification;
import android.content.Context;

public abstract class NotificationBuilderFactory {

    public static Notification.Builder createNotificationBuilder(final Context context, final String channelId) {
        return new Notification.Builder(context, channelId);
    }

}
