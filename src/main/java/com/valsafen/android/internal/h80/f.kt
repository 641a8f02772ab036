package com.valsafen.android.internal.h80

import com.dravono.apps.feature.chat.chatroom.question.QuestionsFragment

/** Injects the questions screen. */
interface f {
    fun n(fragment: QuestionsFragment)
}
