package com.valsafen.android.internal.g80

/** A file message, under the name the channel's adapter uses. */
typealias l = com.valsafen.android.internal.chatmodel.FileMessage
