package com.valsafen.android.internal.h80

/** A question row of the questions list, under the name its adapter uses. */
typealias a = com.valsafen.android.internal.question.Question
