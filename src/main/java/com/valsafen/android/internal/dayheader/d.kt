package com.valsafen.android.internal.dayheader

/** A day header row. */
typealias d = Header
