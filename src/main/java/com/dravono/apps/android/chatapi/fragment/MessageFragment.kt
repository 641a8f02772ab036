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
) {
    /** A user that a system message names. */
    data class OnExternalMessageAttachment(val userId: String, val displayName: String?)
}
