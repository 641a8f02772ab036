package com.valsafen.android.internal.person

import com.dravono.apps.core.data.model.session.Session
import com.valsafen.android.internal.customfields.CustomField
import com.valsafen.android.internal.exhibitors.ExhibitorSummary
import com.valsafen.android.internal.people.PersonProfile

/** A person seen from a community, outside any event. */
data class ConnectionPersonData(
    override val profile: PersonProfile,
    override val exhibitors: List<ExhibitorSummary>,
    override val customFields: List<CustomField>,
    override val primarySessions: List<Session>,
    override val secondarySessions: List<Session>,
) : PersonData()
