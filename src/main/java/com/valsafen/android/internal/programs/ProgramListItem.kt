package com.valsafen.android.internal.programs

/** A session in a list of a session's screen: the program list's session row. */
typealias ProgramListItem = com.valsafen.android.internal.program.ui.Program
