/*
 * Builds the ordered list of sections shown on a person's card from PersonData. generate picks a
 * builder by the data's subtype, and that builder returns a list that may hold nulls. Nulls are
 * then dropped and the rest sorted by section type. Both builders take shared cards from
 * PersonCommonSectionsGenerator and add the person state, connection requests and a program
 * section. The event variant also adds past meetings, but only when the user status is not
 * editable.
 */
package com.valsafen.android.internal.generators

import androidx.annotation.StringRes
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.person.PastMeetingsSection
import com.dravono.apps.feature.people.person.PersonSection
import com.dravono.apps.feature.people.person.ProgramCardWrapper
import com.valsafen.android.internal.meetings.ConnectionRequestSectionGenerator
import com.valsafen.android.internal.meetings.MeetingToPastMeetingConverter
import com.valsafen.android.internal.meeting.Meeting
import com.valsafen.android.internal.person.ConnectionPersonData
import com.valsafen.android.internal.person.EventPersonData
import com.valsafen.android.internal.person.PersonData
import com.valsafen.android.internal.program.ProgramCard as ProgramsSectionUi
import com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter
import com.dravono.apps.core.data.model.session.Session as SessionDomain
import com.valsafen.android.internal.extensions.nullIfEmpty
import javax.inject.Inject

internal class PersonCardGenerator @Inject constructor(
    private val generalSectionGenerator: PersonStateGenerator,
    private val connectionRequestSectionGenerator: ConnectionRequestSectionGenerator,
    private val commonSectionsGenerator: PersonCommonSectionsGenerator,
    private val meetingToPastMeetingConverter: MeetingToPastMeetingConverter,
    private val sessionDomainToUiDataConverter: SessionDomainToUiDataConverter,
) {

    /**
     * Compares by sectionType alone, so sections of the same type compare as equal. Because
     * sortedWith is stable, such ties keep the order in which the builders added them.
     */
    internal class SectionComparator : Comparator<PersonSection> {
        override fun compare(o1: PersonSection, o2: PersonSection): Int {
            return compareValues(o1.sectionType, o2.sectionType)
        }
    }

    /**
     * Yields null both for a null input and for an input whose converted list is empty, so an
     * empty PastMeetingsSection is never built.
     */
    private suspend fun createPastMeetingSection(pastMeetingsToShow: List<Meeting>?) : PastMeetingsSection? {
        if (pastMeetingsToShow == null) return null
        val pastMeetings = pastMeetingsToShow.map { meetingToPastMeetingConverter.convert(it) }
        return pastMeetings.nullIfEmpty()?.let { PastMeetingsSection(it) }
    }

    /**
     * Returns null when no sessions convert, which lets createProgramsSection fall back to another
     * list. The section's count is the converted list's size, for example 3 for three sessions.
     */
    private fun createProgramSection(@StringRes header : Int, programs: List<SessionDomain>): ProgramCardWrapper? {
        val sessions = programs.map {
            sessionDomainToUiDataConverter.convert(it)
        }.nullIfEmpty() ?: return null
        val programsSection = ProgramsSectionUi(header, null, sessions, sessions.size, false)
        return ProgramCardWrapper(programsSection)
    }

    /**
     * Connection people get non-editable common sections and non-editable user details, and no
     * past meetings section. Null entries are allowed here because generate filters them out.
     */
    private fun createSections(data: ConnectionPersonData): List<PersonSection?> {
        val commonSections = commonSectionsGenerator.createCommonSections(data, false)

        val personStateSection = generalSectionGenerator.buildPersonState(
            profile = data.profile,
            userDetails = data.profile.connectionInfo?.userStatus,
            isUserDetailsEditable = false,
            true,
        )

        // A null connectionInfo or null request list gives null here, and the addAll below then
        // adds nothing.
        val connectionRequestSections = data.profile.connectionInfo?.connectionRequests?.map {
            connectionRequestSectionGenerator.generate(it)
        }

        val sections = mutableListOf<PersonSection?>()
        sections.add(personStateSection)
        sections.addAll(connectionRequestSections ?: listOf())
        sections.add(commonSections.detailsCardSection)
        sections.add(commonSections.exhibitorsCardSection)
        sections.add(commonSections.contactInfoCardSection)
        sections.add(createProgramsSection(data))
        sections.addAll(commonSections.customFieldsSections)
        sections.add(commonSections.aboutMeSection)

        return sections
    }

    /**
     * Primary sessions win. Secondary sessions are used, under the activity header, only when the
     * primary list converts to empty. For example, 0 primary and 2 secondary sessions give an
     * activity section with 2 items.
     */
    private fun createProgramsSection(data: PersonData): ProgramCardWrapper? {
        return createProgramSection(R.string.people_person_section_program, data.primarySessions) ?: createProgramSection(R.string.people_person_section_activity, data.secondarySessions)
    }

    /**
     * True only when connectionInfo, userStatus and isEditable are all present and the flag is
     * true; any null in the chain gives false.
     */
    private fun isEditable(data: PersonData): Boolean {
        val editable = data.profile.connectionInfo?.userStatus?.isEditable == true
        return editable
    }

    /**
     * The status's editability controls the common sections, while the person state is always
     * built with editable user details.
     */
    private suspend fun createSectionsForEventPerson(data: EventPersonData): List<PersonSection?> {
        val editable = isEditable(data)
        val commonSections = commonSectionsGenerator.createCommonSections(data, editable)

        val personStateSection = generalSectionGenerator.buildPersonState(
            profile = data.profile,
            userDetails = data.profile.connectionInfo?.userStatus,
            isUserDetailsEditable = true,
            true,
        )

        val connectionRequestSections = data.profile.connectionInfo?.connectionRequests?.map {
            connectionRequestSectionGenerator.generate(it)
        }

        // An editable status passes null, so no past meetings section appears for it.
        val pastMeetingsSection = createPastMeetingSection(pastMeetingsToShow = if (editable) { null } else data.pastMeetings)

        val sections = mutableListOf<PersonSection?>()
        sections.add(personStateSection)
        sections.addAll(connectionRequestSections ?: listOf())
        sections.add(commonSections.detailsCardSection)
        sections.add(commonSections.exhibitorsCardSection)
        sections.add(commonSections.contactInfoCardSection)
        sections.add(createProgramsSection(data))
        sections.add(pastMeetingsSection)
        sections.addAll(commonSections.customFieldsSections)
        sections.add(commonSections.aboutMeSection)

        return sections
    }

    /**
     * Returns a list with no nulls, ordered by sectionType through SectionComparator.
     */
    suspend fun generate(data: PersonData): List<PersonSection> {
        val list = when (data) {
            is ConnectionPersonData -> createSections(data)
            is EventPersonData -> createSectionsForEventPerson(data)
        }

        return list.filterNotNull().sortedWith(SectionComparator())
    }

}
