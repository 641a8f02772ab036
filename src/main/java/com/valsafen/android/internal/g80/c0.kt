package com.valsafen.android.internal.g80

/** The loading row of a channel, under the name its adapter uses. */
typealias c0 = com.valsafen.android.internal.chatmodel.LoadingItem
