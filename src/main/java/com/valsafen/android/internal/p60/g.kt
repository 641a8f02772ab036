package com.valsafen.android.internal.p60

/** What the time conflict sheet reports to its host. */
typealias g = ConflictEvent
