package com.valsafen.android.internal.g80

/** A question of a chat, under the name its row uses. */
typealias z = com.valsafen.android.internal.qa.QuestionData
