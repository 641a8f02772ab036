package com.valsafen.android.internal.qualification

import com.dravono.apps.data.model.SelfUser
import com.valsafen.android.internal.domain.Person
import com.valsafen.android.internal.qualificationui.AnswerUi
import com.valsafen.android.internal.qualificationui.ResponsesState

/** The user's answers about a lead; one is no lead of one's own. */
class QualificationResponsesStateGenerator {
    fun generate(user: Person, answers: List<AnswerUi.Item>?, loggedInUser: SelfUser): ResponsesState =
        if (user.id == loggedInUser.userId) ResponsesState.None else ResponsesState.Answers(answers.orEmpty())
}
