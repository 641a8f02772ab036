package com.valsafen.android.internal.forms

import com.valsafen.android.internal.formmodel.Form
import com.valsafen.android.internal.formmodel.MultiSelectForm
import com.valsafen.android.internal.formmodel.SingleSelectForm
import com.valsafen.android.internal.session.SessionFilter

/**
 * The forms' rules: which forms are shown (those already posted, latest first) and which answers
 * may be sent (one choice of a single-select form, at least one of a multi-select one, and only
 * once).
 */
class FormsController(
    private val sessionFilter: SessionFilter,
    private val formsRepository: FormsRepository,
) {
    /** Keeps the forms [loaded] for a planning; those posted by now, latest first. */
    fun loaded(loaded: List<Form>): List<Form> {
        val now = sessionFilter.now()
        formsRepository.replaceAll(loaded.filter { !it.date.isAfter(now) }.sortedByDescending { it.date })
        return formsRepository.all()
    }

    /** Why [answer] may not be sent, or null when it may. */
    fun refusal(answer: Form): String? = when {
        answer.answered -> "already answered"
        answer is SingleSelectForm && answer.selected.size != 1 -> "a single-select form takes one choice"
        answer is MultiSelectForm && answer.selected.isEmpty() -> "a multi-select form takes at least one choice"
        else -> null
    }

    /** Keeps [answer] as answered; the forms as they now stand. */
    fun answered(answer: Form): List<Form> {
        formsRepository.put(
            when (answer) {
                is SingleSelectForm -> answer.copy(answered = true)
                is MultiSelectForm -> answer.copy(answered = true)
            }
        )
        return formsRepository.all()
    }
}
