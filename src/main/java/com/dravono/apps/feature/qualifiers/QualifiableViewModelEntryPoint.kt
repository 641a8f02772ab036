/*
 * Loads the qualifier forms for one event and lead once, when the view model is created, and keeps
 * them in a single state flow together with the answers picked, the last error message and a saved
 * flag. The screen calls onAnswer on each input and save from its button, and it reads state.
 * Every change goes through update, so each one works on the latest state. A load or save failure
 * stores only its message, and a successful save clears the error and sets saved.
 */
package com.dravono.apps.feature.qualifiers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsafen.android.internal.jc0.m
import com.valsafen.android.internal.repository.LeadQualificationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The qualification form of a lead: the questions of the user's exhibitors' qualifier forms, the
 * answers picked so far, and saving them to the backend.
 */
class QualifiableViewModelEntryPoint(
    private val parameters: m,
    private val repository: LeadQualificationRepository,
) : ViewModel() {

    /**
     * Answers are keyed by question id. A question without options holds a one-element list with
     * its typed text.
     */
    data class State(
        val forms: List<QualificationForm> = emptyList(),
        val answers: Map<String, List<String>> = emptyMap(),
        val error: String? = null,
        val saved: Boolean = false,
    )

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    init {
        viewModelScope.launch {
            // A failed load leaves forms empty, and the message it stores may be null.
            runCatching { repository.getQualificationForms(parameters.eventId, parameters.leadId) }
                .onSuccess { forms -> mutableState.update { it.copy(forms = forms) } }
                .onFailure { error -> mutableState.update { it.copy(error = error.message) } }
        }
    }

    /** Picks [answer] (or takes it back, on a question of several choices), or takes a typed text. */
    fun onAnswer(questionId: String, answer: String) = mutableState.update { state ->
        val given = state.answers[questionId].orEmpty()
        // The id is searched across all forms. An id not found, or looked up before the forms
        // load, counts as single choice.
        val multiple = state.forms.flatMap { it.questions }.any { it.id == questionId && it.multiple }
        // Example: for a multiple question holding [A], answer A gives [] and answer B gives [A,
        // B]. A single-choice question always ends up with just the new answer.
        state.copy(answers = state.answers + (questionId to if (!multiple) listOf(answer) else if (answer in given) given - answer else given + answer))
    }

    fun save() {
        // The state is captured before launching, so answers changed while the save runs are not
        // sent.
        val current = mutableState.value
        viewModelScope.launch {
            runCatching {
                // Forms are sent one after another. A failure stops the loop, so later forms are
                // not sent, while earlier ones have already been sent.
                current.forms.forEach { form ->
                    val answers = form.questions.flatMap { question -> current.answers[question.id].orEmpty().map { question.id to it } }
                    // Example: question q1 answered [A, B] is sent as (q1, A) and (q1, B).
                    // Unanswered questions add no pairs.
                    repository.qualify(parameters.eventId, parameters.leadId, form.id, answers)
                }
            }
                .onSuccess { mutableState.update { it.copy(saved = true, error = null) } }
                .onFailure { error -> mutableState.update { it.copy(error = error.message) } }
        }
    }

    /**
     * The activity calls create from Hilt's creation callback, which hands its parameters to the
     * constructor.
     */
    interface Factory {
        fun create(parameters: m): QualifiableViewModelEntryPoint
    }
}
