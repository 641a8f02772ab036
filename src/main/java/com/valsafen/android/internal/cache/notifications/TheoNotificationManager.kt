/*
 * Lets code post and cancel notifications by integer id, and holds the shared CHANNEL_ID constant.
 */
package com.valsafen.android.internal.cache.notifications

import android.app.Notification

internal interface TheoNotificationManager {
    fun notify(progressNotificationId: Int, notification: Notification)
    fun cancel(notificationId: Int)

    companion object {
        const val CHANNEL_ID: String = "valsafen_mediadownloader"
    }
}
