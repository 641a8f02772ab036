package com.valsafen.android.internal.p60

/** The time conflict sheet's state. */
typealias a = com.valsafen.android.internal.timeconflict.TimeConflictUiState
