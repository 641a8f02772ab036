package com.dravono.apps.core.ui.widget

/** How long a notification popup stays: until dismissed, or [TimedNotification.durationMillis]. */
sealed class NotificationDuration {
    object PersistentNotification : NotificationDuration()

    data class TimedNotification(val durationMillis: Long) : NotificationDuration()

    /** The same two kinds under the names some callers use. */
    companion object {
        val PersistentDuration: NotificationDuration = PersistentNotification

        fun TimedDuration(durationMillis: Long): NotificationDuration = TimedNotification(durationMillis)
    }
}
