package com.valsafen.android.internal.q70

/** A button of a notification popup: its [text] (b()) and what a click runs (a()). Also named NotificationAction. */
class c(private val text: String, private val onClick: () -> Unit) {
    fun a(): () -> Unit = onClick

    fun b(): String = text
}
