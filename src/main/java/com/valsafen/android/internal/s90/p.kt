package com.valsafen.android.internal.s90

/** The user terms dialog: the terms and its button's state. */
data class p(val terms: g, val buttonState: o = o.REGULAR)
