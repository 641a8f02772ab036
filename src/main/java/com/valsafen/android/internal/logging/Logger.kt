/*
 * Sends debug, info and error entries to Timber. The short names d, e and logError forward to the
 * full methods, and only error entries get the user id appended.
 */
package com.valsafen.android.internal.logging

import timber.log.Timber

/**
 * The app's log, written through Timber. Error entries carry the id of the signed-in user once
 * [setUserId] has been called.
 */
object Logger {

    /**
     * Volatile, so an id set on one thread is seen by errors logged on another.
     */
    @Volatile
    private var userId: String? = null

    @JvmStatic
    fun setUserId(userId: String?) {
        this.userId = userId
    }

    @JvmStatic
    fun debug(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun d(message: String) = debug(message)

    @JvmStatic
    fun log(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    @JvmOverloads
    fun error(throwable: Throwable, message: String? = null) {
        val user = userId
        // With user "42", no message gives "[user 42]" and "Sync failed" gives "Sync failed [user
        // 42]".
        val text = when {
            user == null -> message
            message == null -> "[user $user]"
            else -> "$message [user $user]"
        }
        // With neither a user nor a message, the throwable is logged alone.
        if (text == null) Timber.e(throwable) else Timber.e(throwable, text)
    }

    @JvmStatic
    fun e(throwable: Throwable, message: String) = error(throwable, message)

    @JvmStatic
    fun logError(throwable: Throwable) = error(throwable)
}
