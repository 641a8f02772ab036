package com.valsafen.android.internal.j50

import android.app.Activity
import com.valsafen.android.internal.base.NotificationHandler
import com.valsafen.android.internal.injection.NotificationNavigator
import com.valsafen.android.internal.z60.NotificationData
import javax.inject.Inject

/**
 * Handles a tap on a notification popup: the screen shown takes it if it is a NotificationHandler
 * that handles it, else the notification's link or screen is opened.
 */
class NotificationClickHandler @Inject internal constructor(private val notificationNavigator: NotificationNavigator) {

    fun handleClick(activity: Activity, notification: NotificationData) {
        val appNotification = notification.notification
        if ((activity as? NotificationHandler)?.onNotification(appNotification) == true) return
        notificationNavigator.openNotification(activity, appNotification)
    }
}
