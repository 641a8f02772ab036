package com.valsafen.android.internal.q70

/** A button of a notification popup: its [text] and what a tap on it does. */
data class NotificationAction(val text: String, val action: () -> Unit) {
    fun a(): () -> Unit = action

    fun b(): String = text
}
