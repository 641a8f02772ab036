package com.valsafen.android.internal.question

/** The row that stands in the questions list while it has no questions, under the name its adapter uses. */
typealias l = QuestionsEmpty
