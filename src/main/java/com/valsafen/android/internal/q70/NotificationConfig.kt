package com.valsafen.android.internal.q70

import com.dravono.apps.core.ui.widget.NotificationDuration

/** What a notification popup shows: [title], [text] (HTML), its buttons and how long it stays. */
data class NotificationConfig(
    val title: String,
    val text: String?,
    val notificationActions: NotificationActions,
    val notificationDuration: NotificationDuration,
) {
    fun a(): NotificationActions = notificationActions

    fun b(): NotificationDuration = notificationDuration

    fun c(): String? = text

    fun d(): String = title
}
