package com.valsafen.android.internal.base

import com.valsafen.android.internal.notifications.Notification

/** A screen that may handle an in-app notification itself. */
interface NotificationHandler {
    /** Returns true when handled here, false to let the notification be handled elsewhere. */
    fun onNotification(notification: Notification): Boolean
}
