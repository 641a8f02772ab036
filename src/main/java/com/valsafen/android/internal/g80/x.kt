package com.valsafen.android.internal.g80

/** A message without content of its own, under the name the channel's adapter uses. */
typealias x = com.valsafen.android.internal.chatmodel.PendingMessage
