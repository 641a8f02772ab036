package com.valsafen.android.internal.qa

/** A question asked in a chat: the channel's vote message. */
typealias QuestionData = com.valsafen.android.internal.chatmodel.VoteMessage
