/*
 * Models the person card screen as either Empty or Loaded with its section list and display flags.
 */
package com.dravono.apps.feature.people.person

import androidx.annotation.StringRes
import com.valsafen.android.internal.injection.ErrorTextProvider

sealed class PersonCardState {
    /**
     * Boolean flags default to false and optional fields to null.
     */
    data class Loaded(
        val cards: List<PersonSection>,
        val isRefreshing: Boolean = false,
        val isDeleted: Boolean = false,
        val isLoading: Boolean = false,
        val displayMeetingFeedback: MeetingFeedbackDisplay = MeetingFeedbackDisplay.Default,
        @StringRes val message: Int? = null,
        val errorMessage: String? = null,
        val showBlockMenu: Boolean = false,
        val qualificationPrompt: PersonSelection? = null,
    ) : PersonCardState(), ErrorTextProvider {
        /**
         * Only errorMessage is reported as error text; the message resource stays separate.
         */
        override fun getErrorText(): String? = errorMessage
    }

    object Empty : PersonCardState()
}
