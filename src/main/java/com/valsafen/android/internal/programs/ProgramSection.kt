package com.valsafen.android.internal.programs

/** A titled group of sessions. */
typealias ProgramSection = com.valsafen.android.internal.program.ui.ProgramSection
