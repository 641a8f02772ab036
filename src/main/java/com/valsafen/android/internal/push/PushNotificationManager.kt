/*
 * Builds and posts one system notification for each push message it is given. On Android O and
 * later it registers the notification channel first, then fills a compat builder with the
 * message's title and text, an icon chosen by name, and a tap intent wrapped in a PendingIntent.
 * Both the notification's tag and its request and notify ids come from the message id, so a later
 * message with the same id replaces the one already shown.
 */
package com.valsafen.android.internal.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.valsafen.android.internal.b40.c
import com.valsafen.android.internal.component.R
import com.valsafen.android.internal.model.PushNotification

/**
 * Shows push messages as system notifications. A tap opens the message's app link in the app, or
 * the app itself when the message has none.
 */
class PushNotificationManager(private val context: Context, private val navigator: c) {

    /**
     * Runs the whole path on each call: it creates the channel, builds the notification, then
     * posts it. The channel must exist before notify on O and later.
     */
    fun show(notification: PushNotification) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; below that the compat builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This is called on every show, and creating a channel whose id already exists does
            // not add a second channel.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT),
            )
        }
        // The PendingIntent's request code is the id's hash, so different messages keep separate
        // tap intents; with FLAG_UPDATE_CURRENT, a later message of the same hash overwrites the
        // earlier one's extras.
        val built = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(iconRes(notification.icon))
            .setContentTitle(notification.title)
            .setContentText(notification.message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.message))
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    notification.id.hashCode(),
                    tapIntent(notification.dplk),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )
            .build()
        // A tag and id equal to an earlier call's replace that notification in place;
        // setAutoCancel removes it when tapped.
        manager.notify(notification.id, notification.id.hashCode(), built)
    }

    /**
     * When there is no link, the tap opens the app's launch intent instead of a message screen.
     */
    private fun tapIntent(link: String?): Intent? =
        link?.let { navigator.createMessageIntent(context, it) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)

    /** The app's drawable named by the message, else the default push icon. */
    private fun iconRes(name: String?): Int =
        name?.let { context.resources.getIdentifier(it, "drawable", context.packageName) }?.takeIf { it != 0 }
            ?: R.drawable.ic_push_notification

    /**
     * Changing CHANNEL_ID creates a new channel, and devices keep the old one in their settings.
     */
    private companion object {
        const val CHANNEL_ID = "push"
    }
}
