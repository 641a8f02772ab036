package com.valsafen.android.internal.programs

/** A quiz of a session. */
data class QuizItem(val id: String, val title: String)
