package com.valsafen.android.internal.g80

/** A text message with mentions, under the name the channel's adapter uses. */
typealias f0 = com.valsafen.android.internal.chatmodel.MentionMessage
