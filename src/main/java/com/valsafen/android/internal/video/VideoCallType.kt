package com.valsafen.android.internal.video

/** The kind of video call a screen starts. */
enum class VideoCallType {
    ROUNDTABLE,
    ROUNDTABLE_AUDIO,
}
