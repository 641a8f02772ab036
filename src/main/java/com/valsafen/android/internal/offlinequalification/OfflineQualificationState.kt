package com.valsafen.android.internal.offlinequalification

import com.dravono.apps.feature.qualifiers.QualificationForm
import com.valsafen.android.internal.model.Exhibitor

/** An exhibitor of the user's that qualifies leads, with its qualifier forms, as kept on the device. */
data class OfflineExhibitorForms(val exhibitor: Exhibitor, val forms: List<QualificationForm>)

/** What the offline qualification form shows. */
sealed interface OfflineQualificationState {
    data object Loading : OfflineQualificationState

    /** No qualifier forms are kept on the device for the scan's event. */
    data object Empty : OfflineQualificationState

    data class Error(val error: String) : OfflineQualificationState

    /** The forms of [selected] (one of [exhibitors]), the answers given by question id, rating, notes and tags. */
    data class Content(
        val exhibitors: List<OfflineExhibitorForms>,
        val selected: OfflineExhibitorForms,
        val answers: Map<String, List<String>> = emptyMap(),
        val rating: Int? = null,
        val notes: String = "",
        val tags: List<String> = emptyList(),
        val message: String? = null,
    ) : OfflineQualificationState {
        val canReset: Boolean get() = answers.isNotEmpty() || rating != null || notes.isNotEmpty() || tags.isNotEmpty()
    }
}

/** Where the form goes next: nowhere, to the selection among the exhibitors [ids], or back once saved. */
sealed interface OfflineNavigationState {
    data object Idle : OfflineNavigationState

    data class Selected(val ids: List<Exhibitor>) : OfflineNavigationState

    data object Finished : OfflineNavigationState
}
