package com.dravono.apps.android.chatapi.fragment

/** The chat API's video call room fragment. */
data class VideoCallRoom(val id: String)
