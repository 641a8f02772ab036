package com.dravono.apps.feature.sessions.details

import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.paging.PagingState
import com.valsafen.android.internal.person.Person

/** A session's speakers or attendees as their list screen shows them. */
data class ProgramPeopleState(
    override val items: List<Person> = emptyList(),
    override val refreshing: Boolean = false,
    override val error: Throwable? = null,
) : PagingState<Person>, ErrorTextProvider {
    override fun getErrorText(): String? = null
}
