package com.valsafen.android.internal.g80

/** A message text with the mentions in it. */
data class e0(val text: String, val mentions: List<m>)
