package com.valsafen.android.internal.api

import java.io.IOException

/**
 * An operation that the API refused: [status] is the HTTP status (200 for a GraphQL error),
 * [code] the first GraphQL error's extensions.code, if any.
 */
open class ApiException(
    val status: Int,
    message: String,
    val code: String? = null,
) : IOException(message) {
    /** The server's error text, shown to the user as is. */
    fun getError(): String? = message

    /** The error's code, under the name the event home reads it. */
    fun a(): String? = code
}
