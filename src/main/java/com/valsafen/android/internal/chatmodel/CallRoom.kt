package com.valsafen.android.internal.chatmodel

import com.valsafen.android.internal.video.VideoCallParams

/** A channel's video call room; [call] is how to join its call, once one has joined the room. */
data class CallRoom(val id: String, val call: VideoCallParams? = null)
