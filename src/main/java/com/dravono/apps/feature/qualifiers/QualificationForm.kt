package com.dravono.apps.feature.qualifiers

/** A qualifier form of one of the user's exhibitors, with its questions, for one lead. */
data class QualificationForm(val id: String, val name: String, val questions: List<Question>) {
    /** A question answered by picking one of [options] (or several, when [multiple]), or by a text when it has none. */
    data class Question(val id: String, val text: String, val options: List<String>, val multiple: Boolean = false)
}
