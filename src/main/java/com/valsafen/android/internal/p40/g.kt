package com.valsafen.android.internal.p40

/** The program item of the core UI: the session model. */
typealias g = com.valsafen.android.internal.program.Program
