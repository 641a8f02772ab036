package com.valsafen.android.internal.h80

/** The questions screen's state, under the name its screen uses. */
typealias k = com.valsafen.android.internal.question.QuestionsViewState
