package com.valsafen.android.internal.q30

/** Whom free slots are looked for: exhibitors and people who must all be free. */
data class d2(val exhibitorIds: List<String>, val personIds: List<String>)
