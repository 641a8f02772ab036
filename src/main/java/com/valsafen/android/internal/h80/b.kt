package com.valsafen.android.internal.h80

/** An item of the questions list, under the name its screen uses. */
typealias b = com.valsafen.android.internal.question.QuestionsItem
