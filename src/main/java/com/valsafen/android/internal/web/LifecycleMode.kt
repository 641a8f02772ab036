package com.valsafen.android.internal.web

/** Which part of the fragment's view lifecycle keeps a web view running. */
enum class LifecycleMode {
    /** Paused when the fragment pauses, so it stops while another screen is on top. */
    FromResumeToPause,

    /** Paused only when the fragment stops, so it keeps playing under a dialog or in multi-window. */
    FromStartToStop,
}
