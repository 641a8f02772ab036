package com.valsafen.android.internal.g80

/** How far a message is sent (the channel's SendStatus). */
typealias r = com.valsafen.android.internal.chatmodel.SendStatus
