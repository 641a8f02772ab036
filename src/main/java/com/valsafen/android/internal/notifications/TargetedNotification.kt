package com.valsafen.android.internal.notifications

/**
 * A notification about something in the app. [target] is the link of the screen it is about, or
 * null when it points at no particular screen (then the notification list shows it).
 */
data class TargetedNotification(val target: String?) : Notification
