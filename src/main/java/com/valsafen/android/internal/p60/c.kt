package com.valsafen.android.internal.p60

/** The secondary action of a meeting conflict (the meeting is cancelled). */
internal typealias c = OnClickNegativeButton
