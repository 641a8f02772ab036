package com.valsafen.android.internal.z60

import com.valsafen.android.internal.notifications.AppNotification

/** An in-app notification as its popup shows it: [title], [message], and the [notification] a tap opens. */
open class NotificationData(val title: String, val message: String?, val notification: AppNotification)
