package com.valsafen.android.internal.session

import java.time.ZonedDateTime
import javax.inject.Inject

/** The clock that a session's live content is compared against. */
open class SessionFilter @Inject constructor() {
    open fun now(): ZonedDateTime = ZonedDateTime.now()
}
