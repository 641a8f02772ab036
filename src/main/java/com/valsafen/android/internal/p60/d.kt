package com.valsafen.android.internal.p60

/** The primary action of a meeting conflict (the meeting is accepted). */
typealias d = OnClickPositiveButton
