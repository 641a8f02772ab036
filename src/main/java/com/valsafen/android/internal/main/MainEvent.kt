package com.valsafen.android.internal.main

/** One-off events from MainViewModel to MainActivity. */
sealed class MainEvent {
    /** The signed-in user has to accept the terms and conditions before going on. */
    object ShowTermsAndConditions : MainEvent()
}
