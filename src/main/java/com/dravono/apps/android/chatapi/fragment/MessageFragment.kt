package com.dravono.apps.android.chatapi.fragment

import com.valsafen.android.internal.g80.m
import com.valsafen.android.internal.g80.u
import java.time.ZonedDateTime

/** The chat API's message fragment: a message, its sender and mentions, and the users a system message names. */
data class MessageFragment(
    val id: String,
    val type: String,
    val text: String,
    val sender: u,
    val mentions: List<m>,
    val systemType: String?,
    val attachments: List<OnExternalMessageAttachment>,
    val sentAt: ZonedDateTime? = null,
    /** The reactions the reader gave the message. */
    val reactions: List<String> = emptyList(),
    /** The file a file message carries. */
    val file: File? = null,
    /** The video call room a call room message invites to. */
    val callRoomId: String? = null,
) {
    /** A file sent in a chat: its [name], where it is served ([url]) and its [mimeType]. */
    data class File(val name: String, val url: String, val mimeType: String)

    /** A user that a system message names. */
    data class OnExternalMessageAttachment(val userId: String, val displayName: String?)
}
