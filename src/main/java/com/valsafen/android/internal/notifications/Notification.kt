package com.valsafen.android.internal.notifications

/** A notification delivered to the running app; a NotificationHandler may take it. Kinds: [AppNotification]. */
interface Notification
