/*
 * Builds a platform NotificationChannelGroup from a group id and its display name.
 */
package app.util;

import android.app.NotificationChannelGroup;

public abstract class NotificationChannelGroupFactory {

    public static NotificationChannelGroup createChannelGroup(String group, CharSequence groupName) {
        return new NotificationChannelGroup(group, groupName);
    }
}
