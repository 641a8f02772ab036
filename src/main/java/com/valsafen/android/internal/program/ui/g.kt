package com.valsafen.android.internal.program.ui

/** A session of a program list, under the name the session carousel takes it by. */
typealias g = Program
