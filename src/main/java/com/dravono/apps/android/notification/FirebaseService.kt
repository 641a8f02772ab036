/*
 * Turns each incoming Firebase data message into a PushNotification and hands it to the injected
 * PushNotificationManager. Each field is read from the message data map with fallbacks. A missing
 * id becomes a random UUID. The title comes from title, then mp_title, then a default string. The
 * body comes from resolveMessageBody. Icon and dplk stay null when their keys are absent.
 */
package com.dravono.apps.android.notification

import com.google.firebase.messaging.RemoteMessage
import com.valsafen.android.internal.component.R
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.model.PushNotification
import com.valsafen.android.internal.n.n1
import com.valsafen.android.internal.push.PushNotificationManager
import com.valsafen.android.internal.util.firstValue
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class FirebaseService: GeneratedFirebaseService() {

    private companion object {
        const val ID_KEY = "id"
        const val TITLE_KEY = "title"
        const val ICON_KEY = "icon"
        const val MESSAGE_KEY = "message"
        const val MP_MESSAGE_KEY = "mp_message"
        const val BODY_KEY = "body"
        const val MP_TITLE_KEY = "mp_title"
        const val DPLK_KEY = "dplk"
    }

    /**
     * Hilt fills this when the service is created, so it is set before messages are handled.
     */
    @Inject
    internal lateinit var notificationManager: PushNotificationManager

    @n1
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Logger.d("Received firebase push message: $message")
        val notification = PushNotification(
            id = message.data[ID_KEY] ?: UUID.randomUUID().toString(),
            title = message.data[TITLE_KEY] ?: message.data[MP_TITLE_KEY] ?: getString(R.string.push_default_title),
            message = message.data.resolveMessageBody(),
            icon = message.data[ICON_KEY],
            dplk = message.data[DPLK_KEY]
        )
        notificationManager.show(notification)
    }

    private fun Map<String, String>.resolveMessageBody(): String {
        // The keys are passed in the order message, mp_message, body; when firstValue returns
        // null, the default message string is used instead.
        return firstValue(
            listOf(
                MESSAGE_KEY,
                MP_MESSAGE_KEY,
                BODY_KEY
            )
        ) ?: getString(R.string.push_default_message)
    }
}
