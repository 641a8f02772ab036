package com.valsafen.android.internal.question

/** An item of the questions list, under the name its adapter uses. */
typealias b = QuestionsItem
