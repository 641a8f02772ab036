package com.valsafen.android.internal.extensions

/** The link handler that screens open links with. */
typealias PersonDataSource = com.valsafen.android.internal.e70.b0
