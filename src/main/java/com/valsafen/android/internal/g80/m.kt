package com.valsafen.android.internal.g80

/** A mention of [participant] in a message text, from [start] (the '@') to [end] (exclusive). */
data class m(val start: Int, val end: Int, val participant: u)
