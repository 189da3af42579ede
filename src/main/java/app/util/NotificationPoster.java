/*
 * Builds and posts this app's notifications, using the platform Notification API on Android O and
 * later and NotificationCompat below it. showTextNotification and showNotificationInternal turn
 * the id text into a number, wrap the intent in a PendingIntent and pick a style from the image
 * URL. They then call one of six post methods, each of which fills the builder with the same
 * fields and calls notify. Static helpers register the channel group and default channel, cancel
 * notifications and check whether the app is in the foreground. All instance work goes through the
 * shared context field.
 */
package app.util;


import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.compat.NotificationChannelFactory;

import com.meldatro.apps.charactergenerator.R;
import com.meldatro.apps.charactergenerator.data.NotificationData;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class NotificationPoster {
    /**
     * Used for resources, system services and the PendingIntent, so it must be set before any show
     * or post call.
     */
    public Context context;

    /**
     * Id of the one channel that createChannels registers.
     */
    private static final String DEFAULT_NOTIFICATION = "DEFAULT_NOTIFICATION";

    public NotificationPoster(Context context) {
        this.context = context;
    }

    /**
     * isEmptyValue treats a Context as empty only when it is null, so this cancels every
     * notification this app has posted whenever a context is given.
     */
    public static void cancelAllIfNotForeground(Context context) {
        if (!ValueChecks.isEmptyValue(context)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
        }
    }

    /**
     * Starts at true and turns false if any process at foreground importance lists this app's
     * package; an empty process list leaves it true. The loop does not stop early, but later
     * entries can never turn the result back to true.
     */
    public static boolean isAppBackground(Context context) {
        boolean result = true;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> tasks = activityManager.getRunningAppProcesses();
        int size = tasks.size();
        for (int index = 0; index < size; index++) {
            ActivityManager.RunningAppProcessInfo task = tasks.get(index);
            if (task.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String packageName : task.pkgList) {
                    if (packageName.equals(context.getPackageName())) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    public static NotificationManager notificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Blocking HTTP fetch and decode on the calling thread; Android rejects network use on the
     * main thread, so call it from a worker. A malformed URL or any I/O error prints the trace and
     * returns null, and decodeStream also returns null for data it cannot decode. The finally
     * block disconnects whenever a connection was opened.
     */
    public Bitmap downloadBitmap(String urlString) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Parses the id text as a decimal long, so "1700" gives 1700, while null or non-numeric text
     * such as "abc" prints the trace and gives 0. Callers use the result as the notification time
     * and, cast to int, as the notify id and PendingIntent request code. The cast keeps only the
     * low 32 bits, so 4294967297 becomes 1.
     */
    public static long toLongOrZero(String idText) {
        try {
            return Long.valueOf(idText);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Registers a notification group and a single default-importance channel in it, shown in full
     * on the lock screen; the channel name comes from a string resource given by raw id. One fixed
     * literal serves as the group id, the group name and the channel's group link, so these must
     * stay equal.
     */
    public static void createChannels(Context context) {
        NotificationChannelGroup androidChannelGroup = NotificationChannelGroupFactory.createChannelGroup("charactergenerator", "charactergenerator");
        notificationManager(context).createNotificationChannelGroup(androidChannelGroup);

        OreoGuard.ensureOreoApi();
        String id = DEFAULT_NOTIFICATION;
        String name = context.getString(2131820812);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel notificationChannel = NotificationChannelFactory.create(id, name, importance);
        notificationChannel.setGroup("charactergenerator");
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        notificationManager(context).createNotificationChannel(notificationChannel);
    }

    /**
     * On O and later this id picks the channel the notification is posted to, so it has to name a
     * registered channel, such as DEFAULT_NOTIFICATION.
     */
    public final String channelIdOf(NotificationData data) {
        return data.getChannelId();
    }

    /**
     * Small icon for every notification; like loadLargeIcon it is public and non-final, so a
     * subclass can override it.
     */
    public int smallIconId() {
        return R.drawable.app_icon;
    }

    /**
     * Decodes the large icon from a drawable resource anew on every call.
     */
    public Bitmap loadLargeIcon(NotificationData data) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.rgbbg);
    }

    /**
     * Sets the fields all six post methods share: ticker and title from title, body and content
     * text from message, auto-cancel on tap, accent colour and default sound. It also uses the
     * parsed id as both the shown time and the notify id, so posting again with the same id text
     * replaces the earlier notification.
     */
    public final void postBigTextNative(Notification.Builder mBuilder,
                                   int icon, String title, String message, String idText, PendingIntent intent, Uri defaultSound, int priority, NotificationData data) {
        Notification.BigTextStyle bts = new Notification.BigTextStyle();
        bts.bigText(message);

        Bitmap largeIcon = loadLargeIcon(data);
        int color = ContextCompat.getColor(context, R.color.themeColorAccent);
        mBuilder
                .setSmallIcon(icon)
                .setTicker(title)
                .setColor(color)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(intent)
                .setPriority(priority)
                .setSound(defaultSound)
                .setStyle(bts)
                .setShowWhen(true)
                .setWhen(toLongOrZero(idText))
                .setLargeIcon(largeIcon)
                .setContentText(message);

        Notification bigTextNotification = mBuilder.build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every id text that fails to parse maps to id 0, so such notifications replace one
        // another.
        notificationManager.notify((int) toLongOrZero(idText), bigTextNotification);
    }

    /**
     * Compat twin of postBigTextNative for the pre-O path; it sets the same fields but builds in
     * one chain.
     */
    public final void postBigTextCompat(NotificationCompat.Builder mBuilder,
                                   int icon, String title, String message, String idText, PendingIntent intent, Uri defaultSound, int priority, NotificationData data) {
        NotificationCompat.BigTextStyle bts = new NotificationCompat.BigTextStyle();
        bts.bigText(message);

        Bitmap largeIcon = loadLargeIcon(data);
        int color = ContextCompat.getColor(context, R.color.themeColorAccent);
        Notification bigTextNotification = mBuilder
                .setSmallIcon(icon)
                .setTicker(title)
                .setColor(color)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(intent)
                .setPriority(priority)
                .setSound(defaultSound)
                .setStyle(bts)
                .setShowWhen(true)
                .setWhen(toLongOrZero(idText))
                .setLargeIcon(largeIcon)
                .setContentText(message)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify((int) toLongOrZero(idText), bigTextNotification);
    }

    /**
     * Passes a null image URL, so this always takes the big text path.
     */
    public void showTextNotification(String title, String message, String idText, Intent intent, int priority, NotificationData data) {
        showNotificationInternal(title, message, idText, intent, priority, data, null);
    }

    public void showNotificationInternal(String title, String message, String idText, Intent intent, int priority, NotificationData data, String imageUrl) {
        // An empty or null message posts nothing, and the intent is not touched.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        int icon = smallIconId();
        if (priority == Notification.PRIORITY_HIGH) {
            // Only high priority changes the caller's Intent object. A tap then returns to a
            // running instance of the target activity and closes activities above it, instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // Using the id as request code keeps PendingIntents for different ids apart.
        // FLAG_UPDATE_CURRENT refreshes the extras when an id is reused, and FLAG_IMMUTABLE stops
        // receivers from changing the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) toLongOrZero(idText), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // O and later need a channel id on the builder, so the platform builder is used there and
        // NotificationCompat below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            OreoGuard.ensureOreoApi();
            Notification.Builder mBuilder = NotificationBuilderFactory.createNotificationBuilder(context, channelIdOf(data));

            // The system's default notification sound, passed unchanged to whichever style is
            // chosen.
            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (TextUtils.isEmpty(imageUrl)) {
                postBigTextNative(mBuilder, icon, title, message, idText, pendingIntent, defaultSound, priority, data);
            } else {
                // With an image URL, show the picture; fall back to an inbox style if the URL is not
                // a web address or the picture cannot be loaded.
                if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                    Bitmap bitmap = downloadBitmap(imageUrl);
                    if (bitmap != null) {
                        postBigPictureNative(bitmap, mBuilder, icon, title, message, idText, pendingIntent, defaultSound, priority, data);
                    } else {
                        postInboxNative(mBuilder, icon, title, message, idText, pendingIntent, defaultSound, priority, data);
                    }
                } else {
                    postInboxNative(mBuilder, icon, title, message, idText, pendingIntent, defaultSound, priority, data);
                }
            }
        } else {
            // Below O there are no channels, so this builder takes only the context.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (TextUtils.isEmpty(imageUrl)) {
                postBigTextCompat(mBuilder, icon, title, message, idText, pendingIntent, defaultSound, priority, data);
            } else {
                // Same URL test as the O branch: the URL must be longer than four characters and
                // match Patterns.WEB_URL, otherwise the inbox style is used.
                if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                    Bitmap bitmap = downloadBitmap(imageUrl);
                    if (bitmap != null) {
                        postBigPictureCompat(bitmap, mBuilder, icon, title, message, idText, pendingIntent, defaultSound, priority, data);
                    } else {
                        postInboxCompat(mBuilder, icon, title, message, idText, pendingIntent, defaultSound, priority, data);
                    }
                } else {
                    postInboxCompat(mBuilder, icon, title, message, idText, pendingIntent, defaultSound, priority, data);
                }
            }
        }
    }

    /**
     * Inbox style with the whole message as its single line; used when the image URL is unusable
     * or the download fails.
     */
    public final void postInboxNative(Notification.Builder mBuilder,
                                 int icon, String title, String message, String idText, PendingIntent intent, Uri defaultSound, int priority, NotificationData data) {
        Notification.InboxStyle inbox = new Notification.InboxStyle();
        inbox.addLine(message);

        Bitmap largeIcon = loadLargeIcon(data);
        int color = ContextCompat.getColor(context, R.color.themeColorAccent);
        mBuilder
                .setSmallIcon(icon)
                .setTicker(title)
                .setColor(color)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(intent)
                .setPriority(priority)
                .setSound(defaultSound)
                .setStyle(inbox)
                .setShowWhen(true)
                .setWhen(toLongOrZero(idText))
                .setLargeIcon(largeIcon)
                .setContentText(message);

        Notification inboxNotification = mBuilder.build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify((int) toLongOrZero(idText), inboxNotification);
    }

    public final void postBigPictureNative(Bitmap bitmap,
                                      Notification.Builder mBuilder,
                                      int icon, String title, String message, String idText, PendingIntent intent, Uri defaultSound, int priority, NotificationData data) {
        Notification.BigPictureStyle bpic = new Notification.BigPictureStyle();
        bpic.setBigContentTitle(title);
        // The summary uses the message with HTML markup stripped, so "<b>Hi</b>" becomes "Hi",
        // while the content text set below keeps the raw message.
        bpic.setSummaryText(Html.fromHtml(message).toString());
        bpic.bigPicture(bitmap);

        Bitmap largeIcon = loadLargeIcon(data);
        int color = ContextCompat.getColor(context, R.color.themeColorAccent);
        mBuilder
                .setSmallIcon(icon)
                .setTicker(title)
                .setColor(color)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(intent)
                .setPriority(priority)
                .setSound(defaultSound)
                .setStyle(bpic)
                .setShowWhen(true)
                .setWhen(toLongOrZero(idText))
                .setLargeIcon(largeIcon)
                .setContentText(message);

        Notification bigPictureNotification = mBuilder.build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify((int) toLongOrZero(idText), bigPictureNotification);
    }

    /**
     * Compat twin of postInboxNative, with the same fields built in one chain.
     */
    public final void postInboxCompat(NotificationCompat.Builder mBuilder,
                                 int icon, String title, String message, String idText, PendingIntent intent, Uri defaultSound, int priority, NotificationData data) {
        NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();
        inbox.addLine(message);

        Bitmap largeIcon = loadLargeIcon(data);
        int color = ContextCompat.getColor(context, R.color.themeColorAccent);
        Notification inboxNotification = mBuilder
                .setSmallIcon(icon)
                .setTicker(title)
                .setColor(color)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(intent)
                .setPriority(priority)
                .setSound(defaultSound)
                .setStyle(inbox)
                .setShowWhen(true)
                .setWhen(toLongOrZero(idText))
                .setLargeIcon(largeIcon)
                .setContentText(message)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify((int) toLongOrZero(idText), inboxNotification);
    }

    public final void postBigPictureCompat(Bitmap bitmap,
                                      NotificationCompat.Builder mBuilder,
                                      int icon, String title, String message, String idText, PendingIntent intent, Uri defaultSound, int priority, NotificationData data) {
        NotificationCompat.BigPictureStyle bpic = new NotificationCompat.BigPictureStyle();
        bpic.setBigContentTitle(title);
        // Markup is stripped for the summary, as in postBigPictureNative.
        bpic.setSummaryText(Html.fromHtml(message).toString());
        bpic.bigPicture(bitmap);

        Bitmap largeIcon = loadLargeIcon(data);
        int color = ContextCompat.getColor(context, R.color.themeColorAccent);
        Notification bigPictureNotification = mBuilder
                .setSmallIcon(icon)
                .setTicker(title)
                .setColor(color)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(intent)
                .setPriority(priority)
                .setSound(defaultSound)
                .setStyle(bpic)
                .setShowWhen(true)
                .setWhen(toLongOrZero(idText))
                .setLargeIcon(largeIcon)
                .setContentText(message)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify((int) toLongOrZero(idText), bigPictureNotification);
    }

}
