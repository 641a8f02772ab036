package com.valsafen.android.internal.request

import java.time.Instant

/** A pending request to the user: to connect, or to meet. */
abstract class Request {
    abstract val id: String
    abstract val requesterName: String
    abstract val message: String?
    abstract val createdAt: Instant
    abstract val isSeen: Boolean
}
