package com.valsafen.android.internal.explanations

/** A note that explains something of a meeting to the viewer. */
data class Explanation(val text: String)
