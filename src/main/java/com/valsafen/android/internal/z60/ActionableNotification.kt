package com.valsafen.android.internal.z60

import com.valsafen.android.internal.notifications.AppNotification

/** A notification that asks the user to act: its popup stays, with Show and Dismiss buttons. */
class ActionableNotification(title: String, message: String?, notification: AppNotification) :
    NotificationData(title, message, notification)
