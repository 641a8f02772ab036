package com.valsafen.android.internal.i70

/** The date formatter under the name the card scan injects it by. */
typealias n = b
