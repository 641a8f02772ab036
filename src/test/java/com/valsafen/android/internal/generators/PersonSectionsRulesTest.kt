/*
 * Builds the whole person-card generator chain by hand and checks which sections it emits for one
 * fixed person in three cases: no connection info, a plain connection, and an editable connection
 * that the tests treat as the viewer's own profile. The generator takes the session manager and
 * the timezone setting from the application's component, so it can only be built once Robolectric
 * has created the application. person() returns the same profile, three custom fields and one past
 * meeting every time; only the connection info and the email change. sectionsOf() runs the
 * suspending generate call and returns the sections in their display order.
 */
package com.valsafen.android.internal.generators

import com.dravono.apps.android.DravonoApp
import com.dravono.apps.feature.people.person.AboutMeSection
import com.dravono.apps.feature.people.person.ContactInfoSection
import com.dravono.apps.feature.people.person.CustomFieldsSectionWrapper
import com.dravono.apps.feature.people.person.PastMeetingsSection
import com.dravono.apps.feature.people.person.PersonDetailsCard
import com.dravono.apps.feature.people.person.PersonSection
import com.dravono.apps.feature.people.person.PersonState
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.contacts.AddressFormatter
import com.valsafen.android.internal.converters.ExhibitorSummaryDomainToUiConverter
import com.valsafen.android.internal.customfields.CustomField
import com.valsafen.android.internal.customfields.CustomFieldDefinition
import com.valsafen.android.internal.fieldsections.CustomFieldsSectionGenerator
import com.valsafen.android.internal.intents.IntentCreator
import com.valsafen.android.internal.bookedmeeting.StatusSection
import com.valsafen.android.internal.meeting.Meeting
import com.valsafen.android.internal.meetingdata.MeetingDetails
import java.time.ZonedDateTime
import com.valsafen.android.internal.meetings.ConnectionRequestSectionGenerator
import com.valsafen.android.internal.meetings.MeetingToPastMeetingConverter
import com.valsafen.android.internal.model.ConnectionInfo
import com.valsafen.android.internal.people.PersonDetails
import com.valsafen.android.internal.people.PersonProfile
import com.valsafen.android.internal.people.UserDetails
import com.valsafen.android.internal.person.EventPersonData
import com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter
import com.valsafen.android.internal.visibility.UserInfoVisibilityDecisionMaker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which sections a person's profile holds, as the generators decide from one's relation to them. */
@RunWith(RobolectricTestRunner::class)
class PersonSectionsRulesTest {
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp

    /**
     * Lazy, so the application and its component are read only when a test first calls sectionsOf.
     * Each test instance builds its own chain.
     */
    private val generator by lazy {
        val component = app.S1() as AppComponent
        PersonCardGenerator(
            PersonStateGenerator(UserDetailsBadgeGenerator(), UserInfoVisibilityDecisionMaker(), MeetingButtonStateGenerator(component.sessionManager)),
            ConnectionRequestSectionGenerator(),
            PersonCommonSectionsGenerator(
                ExhibitorsSectionGenerator(ExhibitorSummaryDomainToUiConverter(), app.resources),
                ContactInfoSectionGenerator(ConnectionContextConverter()),
                PeopleCustomFieldsGenerator(CustomFieldsSectionGenerator()),
                PersonSectionsGenerator(),
                DetailsCardFromProfileGenerator(DetailsCardGenerator(IntentCreator(), SocialNetworkConverter(), AddressFormatter())),
            ),
            MeetingToPastMeetingConverter(),
            SessionDomainToUiDataConverter(component.timezoneSetting),
        )
    }

    private val section = CustomFieldDefinition.Section("Interests", 1)
    /**
     * Only f1 has an answer; f2 and f3 carry null data. f3 has no section while the other two
     * share one. This lets the tests tell answered fields from unanswered ones, and sectioned
     * fields from unsectioned ones.
     */
    private val fields = listOf(
        CustomField("f1", CustomField.Data(CustomFieldDefinition("d1", "Topics", section), "Robots")),
        CustomField("f2", CustomField.Data(CustomFieldDefinition("d2", "Languages", section), null)),
        CustomField("f3", CustomField.Data(CustomFieldDefinition("d3", "Motto", null), null)),
    )
    private val start = ZonedDateTime.parse("2027-03-10T09:00:00Z")
    /**
     * One meeting whose id list includes user-2, the profile's own id. The tests check whether
     * this meeting reaches a PastMeetingsSection.
     */
    private val meetings = listOf(
        Meeting(MeetingDetails("meeting-1", "event-1", "Coffee", start, start.plusMinutes(30), listOf("user-1", "user-2"), null, null), StatusSection.values().first(), false),
    )

    /**
     * The email goes into both the profile and PersonDetails. When it is given, the details card
     * has exactly one entry; when it is left null, the card has nothing to show.
     */
    private fun person(connectionInfo: ConnectionInfo?, email: String? = null) = EventPersonData(
        profile = PersonProfile(
            "user-2", "Alan Turing", "Alan", "Researcher", "Bletchley Park", email, null, null,
            biography = null,
            details = PersonDetails(null, email, null, null, null),
            businessCardUrl = null,
            connectionInfo = connectionInfo,
        ),
        exhibitors = emptyList(),
        customFields = fields,
        primarySessions = emptyList(),
        secondarySessions = emptyList(),
        pastMeetings = meetings,
    )

    /**
     * Only userStatus varies between cases: UserDetails() for a plain connection, and isEditable =
     * true for one's own profile. The vCard link is the value ContactInfoSection must expose.
     */
    private fun info(userStatus: UserDetails?) =
        ConnectionInfo(null, null, "Met at the keynote", "https://example.com/user-2.vcf", userStatus, emptyList())

    /**
     * runBlocking is needed because generate is a suspend function.
     */
    private fun sectionsOf(data: EventPersonData): List<PersonSection> = runBlocking { generator.generate(data) }

    @Test
    fun publicPersonShowsNoContactInfoAndOnlyAnsweredFields() {
        val sections = sectionsOf(person(connectionInfo = null))

        // PersonState must lead the list, ahead of every other section.
        assertTrue(sections.first() is PersonState)
        assertTrue(sections.none { it is ContactInfoSection || it is PersonDetailsCard || it is AboutMeSection })
        val custom = sections.filterIsInstance<CustomFieldsSectionWrapper>().single()
        // Only f1 survives for a person with no connection info. Unanswered f2 and unsectioned f3
        // are both dropped.
        assertEquals(listOf("f1"), custom.wrapped.fields.map { it.id })
        assertEquals(meetings, sections.filterIsInstance<PastMeetingsSection>().single().meetings)
    }

    @Test
    fun connectedPersonAddsContactInfoAndDetails() {
        val sections = sectionsOf(person(info(UserDetails()), email = "alan@example.com"))

        val contact = sections.filterIsInstance<ContactInfoSection>().single()
        assertEquals("https://example.com/user-2.vcf", contact.vCardUrl)
        // The email is the only detail given, so the card holds a single line and that line is the
        // email.
        assertEquals("alan@example.com", sections.filterIsInstance<PersonDetailsCard>().single().details.single().text)
        assertTrue(sections.any { it is PastMeetingsSection })
        // sortedBy is stable, so sections of equal type keep their order. The comparison fails
        // only if some section sits out of sectionType order.
        assertEquals(sections.sortedBy { it.sectionType }, sections)
    }

    @Test
    fun oneselfSeesEditableEmptyCardsAndNoMeetings() {
        val sections = sectionsOf(person(info(UserDetails(isEditable = true))))

        assertTrue((sections.first() as PersonState).isUserDetailsEditable)
        // With no email the details card is still present, but empty.
        assertTrue(sections.single { it is PersonDetailsCard }.let { (it as PersonDetailsCard).isEmpty() })
        // Unlike the public case, the unanswered f2 is kept here. The unsectioned f3 goes to the
        // about-me section instead.
        assertEquals(listOf("f1", "f2"), sections.filterIsInstance<CustomFieldsSectionWrapper>().single().wrapped.fields.map { it.id })
        val about = sections.filterIsInstance<AboutMeSection>().single()
        assertEquals(listOf("f3"), about.customFieldsWithoutSection!!.map { it.id })
        assertTrue(about.isEditMode)
        // Past meetings are left out here, even though the same meeting list is passed in.
        assertTrue(sections.none { it is PastMeetingsSection })
    }
}
