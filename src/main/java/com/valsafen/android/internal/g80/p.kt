package com.valsafen.android.internal.g80

/** A message of a chat (the channel's Message), as the screens that open its sender see it: [c] is who sent it. */
typealias p = com.valsafen.android.internal.chatmodel.Message
