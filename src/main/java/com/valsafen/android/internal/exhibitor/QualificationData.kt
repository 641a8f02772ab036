package com.valsafen.android.internal.exhibitor

/** The user's exhibitors in an event that qualify leads, each with its qualifier forms for one lead. */
data class QualificationData(val exhibitorsResult: ExhibitorsResult) {
    data class ExhibitorsResult(val exhibitors: List<ExhibitorResponse<ExhibitorItem.Profile>>)
}

/** One of the user's exhibitors ([profile]) and its qualifier forms ([items]). */
data class ExhibitorResponse<T : ExhibitorItem>(val profile: ExhibitorProfile, val items: List<T>?)

data class ExhibitorProfile(val exhibitor: com.valsafen.android.internal.exhibitors.Exhibitor)

sealed class ExhibitorItem {
    /** A qualifier form with the user's answers to its questions. */
    data class Profile(val answers: List<FormField>) : ExhibitorItem()
}

/** A question of a qualifier form and the user's answer to it, if any. */
data class FormField(val question: String, val answer: String?)
