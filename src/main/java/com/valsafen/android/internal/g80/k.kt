package com.valsafen.android.internal.g80

/** The heading of a day's messages, under the name the channel's adapter uses. */
typealias k = com.valsafen.android.internal.chatmodel.DateSeparator
