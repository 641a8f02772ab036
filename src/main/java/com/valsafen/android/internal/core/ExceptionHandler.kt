/*
 * Maps throwables to the texts users see. getMessage picks by type: login, event access, API
 * errors with their own text, I/O as no connection, and a generic fallback for everything else.
 * The class and its members are open so a subclass can replace the messages. The other names
 * forward to getMessage.
 */
package com.valsafen.android.internal.core

import com.valsafen.android.internal.j10.EventAccessException
import com.valsafen.android.internal.j10.NotLoggedInException
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/** Turns errors into the messages screens show. */
@Singleton
open class ExceptionHandler @Inject constructor() {

    /**
     * The checks run in order by type, so if one exception class extended another, the first
     * matching branch would win. An API error without text of its own falls back to the generic
     * message.
     */
    open fun getMessage(throwable: Throwable): String = when (throwable) {
        is NotLoggedInException -> getLoginMessage()
        is EventAccessException -> NO_EVENT_ACCESS_MESSAGE
        is com.valsafen.android.internal.api.ApiException -> throwable.getError() ?: GENERIC_MESSAGE
        is IOException -> NETWORK_MESSAGE
        else -> GENERIC_MESSAGE
    }

    open fun getLoginMessage(): String = LOGIN_MESSAGE

    /** Shown when changing the online status visibility fails. */
    open val onlineStatusErrorMessage: String
        get() = ONLINE_STATUS_MESSAGE

    // [getMessage] under the other names the view models call.
    fun f(throwable: Throwable): String = getMessage(throwable)

    fun errorText(throwable: Throwable): String = getMessage(throwable)

    fun errorMessage(throwable: Throwable): String = getMessage(throwable)

    fun getErrorMessage(throwable: Throwable): String = getMessage(throwable)

    fun getFallbackError(throwable: Throwable): String = getMessage(throwable)

    fun getNoConnectionMessage(): String = NETWORK_MESSAGE

    /**
     * These are fixed English texts rather than string resources.
     */
    private companion object {
        const val LOGIN_MESSAGE = "Log in to continue."
        const val NO_EVENT_ACCESS_MESSAGE = "You are not registered for this event."
        const val NETWORK_MESSAGE = "No connection. Check your internet connection and try again."
        const val GENERIC_MESSAGE = "Something went wrong. Please try again."
        const val ONLINE_STATUS_MESSAGE = "Your online status could not be changed. Please try again."
    }
}
