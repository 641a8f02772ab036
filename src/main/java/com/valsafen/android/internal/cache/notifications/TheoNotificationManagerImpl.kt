/*
 * Wraps the system NotificationManager for the caching notifications, creating their
 * low-importance channel on construction and passing notify and cancel straight through by id.
 */
package com.valsafen.android.internal.cache.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/** Posts the caching notifications through the system, on their own channel. */
internal class TheoNotificationManagerImpl(context: Context) : TheoNotificationManager {
    private val manager = requireNotNull(context.getSystemService(NotificationManager::class.java))

    init {
        // Channels exist only from API 26; earlier versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(TheoNotificationManager.CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    override fun notify(progressNotificationId: Int, notification: Notification) =
        manager.notify(progressNotificationId, notification)

    override fun cancel(notificationId: Int) = manager.cancel(notificationId)
}
