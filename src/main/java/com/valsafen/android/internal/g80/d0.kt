package com.valsafen.android.internal.g80

/** A message the chat itself writes, under the name the channel's adapter uses. */
typealias d0 = com.valsafen.android.internal.chatmodel.SystemMessage
