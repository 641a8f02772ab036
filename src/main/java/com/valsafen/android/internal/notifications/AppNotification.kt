package com.valsafen.android.internal.notifications

/**
 * A notification delivered to the running app, by kind: a [LinkNotification] opens a link of the
 * app, a [ScreenNotification] one of its screens (injection.NotificationNavigator opens both).
 */
sealed interface AppNotification : Notification
