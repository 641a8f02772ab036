package com.valsafen.android.internal.qualificationui

import com.valsafen.android.internal.exhibitor.FormField

/** An answer as the lead qualification row shows it. */
sealed class AnswerUi {
    data class Item(val question: String, val answer: String) : AnswerUi()
}

/** The event of the lead qualification row, shown when there is a choice of events. */
sealed class EventSection {
    object None : EventSection()

    data class Event(val event: com.valsafen.android.internal.events.Event) : EventSection()
}

/** The exhibitor of the lead qualification row, shown when there is a choice of exhibitors. */
sealed class EventSubtitle {
    object None : EventSubtitle()

    data class Text(val text: String) : EventSubtitle()
}

/** The user's answers about a lead: loading, none to give (one's own profile) or those given so far. */
sealed class ResponsesState {
    object Loading : ResponsesState()

    object None : ResponsesState()

    data class Answers(val items: List<AnswerUi.Item>) : ResponsesState()
}

/** An answered question of a qualifier form; unanswered ones are not shown. */
class FormFieldToUiReplyConverter {
    fun convert(field: FormField): AnswerUi.Item? = field.answer?.let { AnswerUi.Item(field.question, it) }
}
