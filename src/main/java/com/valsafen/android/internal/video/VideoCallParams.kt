package com.valsafen.android.internal.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the video call screen needs to join a call. */
@Parcelize
data class VideoCallParams(
    val sessionId: String,
    val token: String,
    val apiKey: String,
    val name: String,
    val type: VideoCallType,
    val eventId: String?,
    val userId: String,
    val isHost: Boolean,
) : Parcelable
