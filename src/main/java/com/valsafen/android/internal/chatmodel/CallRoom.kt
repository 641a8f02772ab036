package com.valsafen.android.internal.chatmodel

/** A channel's video call room. */
data class CallRoom(val id: String)
