package com.dravono.apps.android.chatapi.fragment

/**
 * The chat API's video call room fragment: the room [id] and, once one joins it, the call's
 * [sessionId], one's [token], the call's [apiKey] and [name], and one's [userId] in it.
 */
data class VideoCallRoom(
    val id: String,
    val sessionId: String? = null,
    val token: String? = null,
    val apiKey: String? = null,
    val name: String? = null,
    val userId: String? = null,
)
