package com.valsafen.android.internal.person

import com.dravono.apps.core.data.model.session.Session
import com.valsafen.android.internal.customfields.CustomField
import com.valsafen.android.internal.exhibitors.ExhibitorSummary
import com.valsafen.android.internal.people.PersonProfile

/** All a person's profile shows of them, as seen from a community or from an event. */
sealed class PersonData {
    abstract val profile: PersonProfile
    abstract val exhibitors: List<ExhibitorSummary>
    abstract val customFields: List<CustomField>
    abstract val primarySessions: List<Session>
    abstract val secondarySessions: List<Session>
}
