package com.valsafen.android.internal.q70

/** The action and cancel buttons of a notification popup; a null one is not shown. */
data class NotificationActions(val action: NotificationAction?, val cancel: NotificationAction?) {
    fun a(): NotificationAction? = action

    fun b(): NotificationAction? = cancel
}
