/*
 * Wraps a QuestionData as a list item, and its id is read from the wrapped data on each access.
 */
package com.valsafen.android.internal.question

import com.valsafen.android.internal.injection.Identifiable
import com.valsafen.android.internal.qa.QuestionData

data class Question(val wrapped: QuestionData): QuestionsItem(), Identifiable {
    override val id: String
        get() = wrapped.id
}
