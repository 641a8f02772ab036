package com.valsafen.android.internal.j30

/** The player's stream under the name its cookie step uses. */
typealias k = d
