package app.compat;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {
    /**
     * Channels need API 26; the id is what notifications are posted to.
     */
    public static NotificationChannel create(String id, CharSequence name, int importance) {
        // importance is one of the NotificationManager IMPORTANCE_ constants.
        return new NotificationChannel(id, name, importance);
    }
}
