package com.valsafen.android.internal.g80

/** A video call room message, under the name the channel's adapter uses. */
typealias j0 = com.valsafen.android.internal.chatmodel.CallRoomMessage
