package com.valsafen.android.internal.meetingmodel

/** The meeting's video call: none, not open yet, or open at its link. */
sealed class InfoVideo {
    object None : InfoVideo()
    object NotStarted : InfoVideo()
    data class Available(val url: String) : InfoVideo()
}
