package com.dravono.apps.core.ui.widget

/** How long a notification popup stays: until dismissed, or [TimedNotification.durationMillis]. */
sealed class NotificationDuration {
    object PersistentNotification : NotificationDuration()

    class TimedNotification(val durationMillis: Long) : NotificationDuration()

    /** The names NotificationPresenter uses. */
    companion object {
        val PersistentDuration: NotificationDuration get() = PersistentNotification

        fun TimedDuration(durationMillis: Long): NotificationDuration = TimedNotification(durationMillis)
    }
}
