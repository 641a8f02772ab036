/*
 * Loads one offline scan and lets the user qualify it against the qualifier forms kept on the
 * device. It publishes the result as a state flow, plus a separate flow for navigation requests.
 * retry() runs at construction. It reads the scan, refreshes the stored forms when online and
 * parses the enabled exhibitors' forms. It then restores any saved answers, rating, notes and tags
 * into Content. Every edit handler changes only a Content state. onSaveForm regroups the answers
 * by form, writes them and the rating to the store, then requests Finished.
 */
package com.valsafen.android.internal.offlinequalification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravono.apps.core.data.db.room.model.OfflineQualificationEntity
import com.dravono.apps.core.data.db.room.model.OfflineQualifierEntity
import com.dravono.apps.feature.qualifiers.QualificationForm
import com.valsafen.android.internal.model.Exhibitor
import com.valsafen.android.internal.nonpurgeable.NonPurgeableDao
import com.valsafen.android.internal.repository.LeadQualificationRepository
import com.valsafen.android.internal.session.SessionDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The qualification of a scan made offline: the questions of the user's exhibitors' qualifier
 * forms (fetched and kept on the device while online, read from there offline), the answers,
 * rating, notes and tags given, saved in the device store until the scan is sent
 * (`internal.z10.a` sends them with it).
 */
class OfflineQualificationViewModel(
    private val parameters: OfflineQualificationParameters,
    private val dao: NonPurgeableDao,
    private val repository: LeadQualificationRepository,
    private val session: SessionDataSource,
) : ViewModel() {

    /**
     * Starts as Loading. Edits made while the state is Loading, Empty or Error are dropped by
     * updateContent.
     */
    private val mutableState = MutableStateFlow<OfflineQualificationState>(OfflineQualificationState.Loading)
    val state: StateFlow<OfflineQualificationState> = mutableState

    /**
     * Holds a one-shot request (Selected or Finished) until the screen calls onNavigationHandled,
     * which puts it back to Idle.
     */
    private val mutableNavigationState = MutableStateFlow<OfflineNavigationState>(OfflineNavigationState.Idle)
    val navigationState: StateFlow<OfflineNavigationState> = mutableNavigationState

    init {
        retry()
    }

    /**
     * Shows Loading first, then runs load on the IO dispatcher. Any exception, such as a missing
     * scan or bad JSON, becomes Error with the throwable's message, or its toString when the
     * message is null.
     */
    fun retry() {
        mutableState.value = OfflineQualificationState.Loading
        viewModelScope.launch {
            mutableState.value = runCatching { withContext(Dispatchers.IO) { load() } }
                .getOrElse { OfflineQualificationState.Error(it.message ?: it.toString()) }
        }
    }

    private suspend fun load(): OfflineQualificationState {
        // A missing scan throws IllegalArgumentException here, which retry turns into the Error
        // state.
        val scan = requireNotNull(dao.getOfflineScan(parameters.offlineScanId)) { "No offline scan ${parameters.offlineScanId}" }
        if (session.isOnline()) {
            // A failed refresh is swallowed, so the forms stored during an earlier online session
            // are still used. A successful one replaces the stored forms of the event.
            runCatching { dao.saveOfflineQualifiers(OfflineQualifierEntity(scan.eventId, repository.getOfflineQualifierForms(scan.eventId))) }
        }
        // With no stored forms, or no enabled exhibitor, the list is empty and the screen gets
        // Empty.
        val exhibitors = dao.getOfflineQualifiers(scan.eventId)?.let { exhibitorForms(JSONArray(it.forms)) }.orEmpty()
        if (exhibitors.isEmpty()) return OfflineQualificationState.Empty
        val saved = dao.getOfflineQualification(scan.id)
        // Saved answers are nested as form id to question id to array. Here they are flattened to
        // question id, so {"f1":{"q1":["A"]}} becomes {q1=[A]}. When two forms share a question
        // id, toMap keeps the later one.
        val answers = saved?.let { JSONObject(it.answers) }?.let { forms ->
            forms.keys().asSequence().map(forms::getJSONObject).flatMap { form -> form.keys().asSequence().map { it to strings(form.getJSONArray(it)) } }.toMap()
        }.orEmpty()
        return OfflineQualificationState.Content(
            exhibitors = exhibitors,
            selected = exhibitors.first(),
            answers = answers,
            rating = scan.rating?.toInt(),
            notes = saved?.notes.orEmpty(),
            tags = saved?.tags?.lines()?.filter { it.isNotEmpty() }.orEmpty(),
        )
    }

    /**
     * Keeps only exhibitors whose "enabled" is true. getBoolean and getString throw on missing
     * keys, which ends in the Error state.
     */
    private fun exhibitorForms(exhibitors: JSONArray) =
        (0 until exhibitors.length()).map(exhibitors::getJSONObject).filter { it.getBoolean("enabled") }.map { exhibitor ->
            val forms = exhibitor.getJSONArray("forms")
            OfflineExhibitorForms(
                Exhibitor(exhibitor.getString("exhibitorId"), exhibitor.getString("name")),
                (0 until forms.length()).map(forms::getJSONObject).map { form ->
                    val questions = form.getJSONArray("questions")
                    QualificationForm(form.getString("id"), form.getString("name"), (0 until questions.length()).map(questions::getJSONObject).map {
                        // A missing "options" array gives an empty option list, and a missing
                        // "multiple" gives false.
                        QualificationForm.Question(it.getString("id"), it.getString("text"), strings(it.optJSONArray("options") ?: JSONArray()), it.optBoolean("multiple"))
                    })
                },
            )
        }

    private fun strings(array: JSONArray) = (0 until array.length()).map(array::getString)

    /**
     * The change runs inside update, so it applies atomically to the latest Content. Any other
     * state passes through unchanged.
     */
    private fun updateContent(change: (OfflineQualificationState.Content) -> OfflineQualificationState.Content) =
        mutableState.update { if (it is OfflineQualificationState.Content) change(it) else it }

    /**
     * An empty list removes the key, so a cleared question is left out when onSaveForm writes the
     * answers.
     */
    private fun answer(questionId: String, answers: List<String>) =
        updateContent { it.copy(answers = if (answers.isEmpty()) it.answers - questionId else it.answers + (questionId to answers)) }

    /**
     * Replaces any earlier choice with the single option.
     */
    fun onSingleSelectChecked(questionId: String, option: String) = answer(questionId, listOf(option))

    fun onMultiSelectChecked(questionId: String, option: String, checked: Boolean) {
        // Drops the option first, then adds it back only when checked, so it never appears twice.
        // With [A, B], unchecking B gives [A]; checking C gives [A, C].
        val given = (mutableState.value as? OfflineQualificationState.Content)?.answers?.get(questionId).orEmpty() - option
        answer(questionId, if (checked) given + option else given)
    }

    /**
     * Empty text clears the answer instead of storing an empty string.
     */
    fun onTextFieldChange(questionId: String, text: String) = answer(questionId, listOfNotNull(text.takeIf { it.isNotEmpty() }))

    fun onRatingChanged(rating: Int) = updateContent { it.copy(rating = rating) }

    fun onNotesChanged(notes: String) = updateContent { it.copy(notes = notes) }

    /**
     * Blank tags are ignored and others are stored trimmed. A tag already present after trimming
     * is not added again, so " vip " adds "vip" once.
     */
    fun onTagSubmitted(tag: String) = updateContent { if (tag.isBlank() || tag.trim() in it.tags) it else it.copy(tags = it.tags + tag.trim()) }

    fun onTagRemoved(tag: String) = updateContent { it.copy(tags = it.tags - tag) }

    /**
     * Clears answers, rating, notes and tags but keeps the exhibitors and the selection. Nothing
     * is written until onSaveForm.
     */
    fun onReset() = updateContent { it.copy(answers = emptyMap(), rating = null, notes = "", tags = emptyList()) }

    fun onSnackbarShown() = updateContent { it.copy(message = null) }

    /** With several exhibitors, opens the selection among them. */
    fun onChangeExhibitor() {
        // Does nothing outside Content. The exhibitor id sent back through
        // onExhibitorResultReceived picks the new selection.
        val content = mutableState.value as? OfflineQualificationState.Content ?: return
        if (content.exhibitors.size > 1) mutableNavigationState.value = OfflineNavigationState.Selected(content.exhibitors.map { it.exhibitor })
    }

    /**
     * An id matching no exhibitor leaves the state unchanged.
     */
    fun onExhibitorResultReceived(exhibitorId: String) =
        updateContent { content -> content.exhibitors.find { it.exhibitor.id == exhibitorId }?.let { content.copy(selected = it) } ?: content }

    fun onNavigationHandled() {
        mutableNavigationState.value = OfflineNavigationState.Idle
    }

    /** Keeps the answers (by form), rating, notes and tags with the scan in the device store, then closes the form. */
    fun onSaveForm() {
        // Saves a snapshot taken at the tap, so edits made while saving are not included.
        val content = mutableState.value as? OfflineQualificationState.Content ?: return
        viewModelScope.launch {
            // On success navigation becomes Finished. On failure the error text goes into
            // Content's message, which onSnackbarShown clears.
            runCatching {
                withContext(Dispatchers.IO) {
                    val answers = JSONObject()
                    // Covers the forms of every exhibitor, not just the selected one. Answers
                    // whose question id belongs to no form are dropped, and forms with no answer
                    // are omitted.
                    content.exhibitors.flatMap { it.forms }.forEach { form ->
                        val given = JSONObject()
                        form.questions.forEach { question -> content.answers[question.id]?.let { given.put(question.id, JSONArray(it)) } }
                        if (given.length() > 0) answers.put(form.id, given)
                    }
                    // Empty tags and empty notes are stored as null.
                    val tags = content.tags.joinToString("\n").takeIf { it.isNotEmpty() }
                    dao.saveOfflineQualification(OfflineQualificationEntity(parameters.offlineScanId, answers.toString(), content.notes.takeIf { it.isNotEmpty() }, tags))
                    // The rating is written to the scan row separately, and a null rating clears
                    // it there.
                    dao.setOfflineScanRating(parameters.offlineScanId, content.rating?.toDouble())
                }
            }
                .onSuccess { mutableNavigationState.value = OfflineNavigationState.Finished }
                .onFailure { error -> updateContent { it.copy(message = error.message ?: error.toString()) } }
        }
    }

    /**
     * Lets a lambda build the view model with the parameters of the scan being qualified.
     */
    fun interface Factory {
        fun create(parameters: OfflineQualificationParameters): OfflineQualificationViewModel
    }
}
