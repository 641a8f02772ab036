package com.valsafen.android.internal.q70

/** The buttons of a notification popup: the action (a()) and the cancel button (b()); null hides one. */
class NotificationActions(private val action: c?, private val cancel: c?) {
    fun a(): c? = action

    fun b(): c? = cancel
}
