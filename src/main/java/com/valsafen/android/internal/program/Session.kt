package com.valsafen.android.internal.program

/** A session of the viewer's schedule. */
typealias Session = Program
