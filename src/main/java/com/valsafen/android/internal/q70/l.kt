package com.valsafen.android.internal.q70

import com.dravono.apps.core.ui.widget.NotificationDuration

/**
 * What a notification popup shows: title (d()), text (c()), buttons (a()) and how long it stays
 * (b()). Also named NotificationConfig.
 */
class l(
    private val title: String,
    private val text: String?,
    private val notificationActions: NotificationActions,
    private val notificationDuration: NotificationDuration,
) {
    fun a(): NotificationActions = notificationActions

    fun b(): NotificationDuration = notificationDuration

    fun c(): String? = text

    fun d(): String = title
}
