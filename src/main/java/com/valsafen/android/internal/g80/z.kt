package com.valsafen.android.internal.g80

/** A question of a chat (the channel's VoteMessage), under the name its row uses. */
typealias z = com.valsafen.android.internal.chatmodel.VoteMessage
