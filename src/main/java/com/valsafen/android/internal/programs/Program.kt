package com.valsafen.android.internal.programs

/** A session as a row of a program list shows it. */
typealias Program = com.valsafen.android.internal.program.ui.Program
