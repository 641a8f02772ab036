package com.valsafen.android.internal.program

/** A session of the viewer's schedule, and whether it overlaps something else in it. */
data class SessionWithConflictStatus(val session: Session, val hasConflict: Boolean)
