package com.dravono.apps.feature.people.person

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dravono.apps.core.data.db.room.model.ConnectionEntity
import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.data.model.PersonContext
import com.dravono.apps.feature.people.PeopleCarouselActions
import com.dravono.apps.feature.people.R
import com.valsafen.android.internal.bookedmeeting.StatusSection
import com.valsafen.android.internal.domain.Person as NamedPerson
import com.valsafen.android.internal.editprofile.EditableFields
import com.valsafen.android.internal.editprofile.EditableProfile
import com.valsafen.android.internal.editprofile.ProfileLayout
import com.valsafen.android.internal.fields.FieldValue
import com.valsafen.android.internal.fields.MediaFieldValue
import com.valsafen.android.internal.address.MappedAddress
import com.valsafen.android.internal.customfield.MultiSelectFieldItem
import com.valsafen.android.internal.customfield.MultipleTextFieldItem
import com.valsafen.android.internal.customfield.NumberFieldValue
import com.valsafen.android.internal.customfield.SingleSelectFieldValue
import com.valsafen.android.internal.customfield.TextFieldValue
import com.valsafen.android.internal.customfield.UrlFieldValue
import com.valsafen.android.internal.customfields.CustomField
import com.valsafen.android.internal.editprofile.ProfileAddress
import com.valsafen.android.internal.generators.SocialNetworkConverter
import com.valsafen.android.internal.selection.SelectableOption
import com.valsafen.android.internal.events.SingleLiveEvent
import com.valsafen.android.internal.feedback.Rating
import com.valsafen.android.internal.generators.PersonCardGenerator
import com.valsafen.android.internal.h40.a as ExhibitorRow
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.meeting.Meeting
import com.valsafen.android.internal.meetingdata.MeetingDetails
import com.valsafen.android.internal.meetingdata.MeetingStatus
import com.valsafen.android.internal.repository.MeetingRepository
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import com.valsafen.android.internal.person.PersonData
import com.valsafen.android.internal.person.PersonProfileSource
import com.valsafen.android.internal.personsections.CommonConnectionsSectionGenerator
import com.valsafen.android.internal.program.Program
import com.valsafen.android.internal.collections.StableList
import com.valsafen.android.internal.qualification.ConnectionInfo
import com.valsafen.android.internal.qualificationui.EventSection
import com.valsafen.android.internal.qualificationui.EventSubtitle
import com.valsafen.android.internal.qualificationui.ResponsesState
import com.valsafen.android.internal.repository.ConnectionRepository
import com.valsafen.android.internal.t00.g as Downloads
import com.valsafen.android.internal.u60.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withContext

/**
 * A person's profile: loads what the store holds of them, as seen from the event the screen was
 * opened in, and turns it into the cards the generators decide on for one's relation to them.
 */
class PersonViewModel internal constructor(
    baseDependencies: ScreenDependencies,
    private val profileSource: PersonProfileSource,
    private val cardGenerator: PersonCardGenerator,
    private val connectionRepository: ConnectionRepository,
    private val downloads: Downloads,
    private val commonConnectionsGenerator: CommonConnectionsSectionGenerator,
    private val qualificationManager: QualificationSectionManager,
    private val meetingRepository: MeetingRepository,
    private val contacts: com.valsafen.android.internal.data.PersonRepository,
    private val exhibitorRepository: com.valsafen.android.internal.q30.l,
    private val freeSlots: com.valsafen.android.internal.q30.e2,
    private val timezone: com.valsafen.android.internal.timezone.GetCurrentTimezoneSettingUseCase,
    private val bookmarks: com.valsafen.android.internal.q40.BookmarkProgramUseCase,
) : BaseViewModel<PersonCardState>(baseDependencies) {

    /** Holds the person's display name, as the screen's title and chat names read it. */
    class ProfileState(private val person: NamedPerson) {
        fun b(): NamedPerson = person
    }

    private val personEvents = SingleLiveEvent<PersonEvents>()
    val personEvent: LiveData<PersonEvents> = personEvents

    var userId: String? = null
        private set
    private var context: PersonContext? = null
    private var name = ""
    private var data: PersonData? = null
    private var pendingVCard: String? = null
    private var loaded = PersonCardState.Loaded(emptyList(), isRefreshing = true)
    private var cards: List<PersonSection> = emptyList()
    private var connectedEvents: List<com.valsafen.android.internal.event.EventData> = emptyList()

    init {
        setStateImmediate(loaded)
        viewModelScope.launch { qualificationManager.state.collect { show(loaded.copy(cards = cards + leadSections())) } }
    }

    fun init(person: h) {
        when (person) {
            is h.a -> {
                userId = person.id
                setId(person.eventId)
                name = "${person.profile.firstName} ${person.profile.lastName}".trim()
            }
            is h.b -> {
                userId = person.id
                context = person.o()
                setId((person.o() as? PersonContext.Event)?.eventId)
            }
            is h.c -> {
                userId = person.userId
                setId(person.eventId)
                name = "${person.profile.firstName} ${person.profile.lastName}".trim()
            }
        }
        if (context == null) context = eventId?.let { PersonContext.Event(it) }
    }

    fun profileState(): ProfileState = ProfileState(NamedPerson(userId.orEmpty(), name))

    fun refresh() {
        val id = userId ?: return
        blocked = false
        show(loaded.copy(isRefreshing = true))
        viewModelScope.launch {
            cardsLock.lock()
            try {
                val person = profileSource.load(id, eventId)
                data = person
                name = person.profile.fullName
                // One's own profile has no connections in common with oneself.
                val common = if (person.profile.connectionInfo?.userStatus?.isEditable == true) null
                else commonConnectionsGenerator.generateSection(profileSource.commonConnections(id))
                cards = (cardGenerator.generate(person) + listOfNotNull(common, slotsSection(id, person))).sortedBy { it.sectionType }
                show(PersonCardState.Loaded(cards + leadSections(), showBlockMenu = person.profile.connectionInfo?.userStatus?.isEditable != true))
                showMeetings(id)
                // An exhibitor team member qualifies others as leads of the event, never oneself.
                val own = person.profile.connectionInfo?.userStatus?.isEditable == true
                // Connected in several events, the qualification offers them, the page's event first.
                val page = eventId
                connectedEvents = if (own) emptyList() else profileSource.connectedEvents(id).sortedByDescending { it.id == page }
                val several = connectedEvents.size > 1
                val status = if (several) ConnectionStatus.Connected.WithEvents(connectedEvents) else ConnectionStatus.Connected.Unknown
                qualificationManager.setConnectionInfo(ConnectionInfo(NamedPerson(id, name), id, status).takeUnless { own }, eventId.takeUnless { several })
            } catch (e: PersonProfileSource.Blocked) {
                blocked = true
                postState(PersonCardState.Empty)
            } catch (e: Exception) {
                show(loaded.copy(isRefreshing = false, errorMessage = e.message))
            } finally {
                cardsLock.unlock()
            }
        }
    }

    /** A reload and a session's bookmark change run one after the other, so the sessions card ends as the store holds it. */
    private val cardsLock = kotlinx.coroutines.sync.Mutex()

    /** The lead qualification row and, with it, the lead's notes and the badge scanner. */
    private fun leadSections(): List<PersonSection> = leadQualification()?.let { listOf(it, LeadActionsSection) }.orEmpty()

    /** The lead qualification row, for a user on a team of the event's exhibitors that qualify leads. */
    private fun leadQualification(): LeadQualificationSection? {
        val state = qualificationManager.state.value ?: return null
        val answers = state.responsesState as? ResponsesState.Answers ?: return null
        if (qualificationManager.getQualificationItems().isNullOrEmpty()) return null
        return LeadQualificationSection(
            LeadQualificationSection.LeadQualification(
                (state.eventSection as? EventSection.Event)?.event?.title,
                (state.eventSubtitle as? EventSubtitle.Text)?.text,
                answers.items.joinToString("\n") { "${it.question}: ${it.answer}" },
            ),
        )
    }

    fun onQualifyClicked() {
        val id = userId ?: return
        val event = eventId ?: return
        personEvents.value = PersonEvents.OpenQualificationForm(event, id)
    }

    /** The event line shows (and asks for another) only when one is connected with the person in several events. */
    fun onChangeQualifyEventClicked() {
        val events = connectedEvents.map { com.valsafen.android.internal.events.Event(it.id, it.title) }
        if (events.size > 1) show(loaded.copy(qualificationPrompt = PersonSelection.OpenEventSelection(StableList(events))))
    }

    /** The exhibitor line shows (and asks for another) only when one is on several exhibitors' teams. */
    fun onChangeExhibitorClicked() {
        val exhibitors = qualificationManager.getQualificationItems().orEmpty().map { it.profile.exhibitor }
        if (exhibitors.size > 1) show(loaded.copy(qualificationPrompt = PersonSelection.ExhibitorSelection(StableList(exhibitors))))
    }

    /** Whether the page shows the blocked view: the cards that still arrive (meetings, lead qualification) wait for a refresh. */
    private var blocked = false

    /** Sets the state at once (the page's calls come on the main thread), so one that carries a message or an error reaches the screen even when another follows it at once. */
    private fun show(state: PersonCardState.Loaded) {
        loaded = state.copy(message = null, errorMessage = null)
        if (!blocked) setStateImmediate(state)
    }

    /** The signed-in user's own profile, ready for the edit profile screen; null for anyone else. */
    fun editableProfile(): EditableProfile? = data?.editableProfile()

    fun onConnectClicked() {
        val id = userId ?: return
        val context = context ?: return
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { connectionRepository.sendRequest(id, context, "") }
                show(loaded.copy(message = R.string.people_person_requestSent))
                refresh()
            } catch (e: Exception) {
                show(loaded.copy(errorMessage = e.message))
            }
        }
    }

    fun onRequestMeetingClicked() {
        val id = userId ?: return
        val event = eventId ?: return
        val first = name.substringBefore(' ')
        personEvents.value = PersonEvents.MeetingRequest(event, name, id, Person(id, first, name.removePrefix(first).trim(), null))
    }

    fun onMessageClicked() {
        val id = userId ?: return
        personEvents.value = PersonEvents.OpenDirectChat(id, name)
    }

    fun onEmailClicked() {
        val email = data?.profile?.email ?: return
        personEvents.value = PersonEvents.OpenWebPage("mailto:$email", eventId)
    }

    fun onCallClicked() {
        val phone = data?.profile?.details?.phoneNumbers?.firstOrNull()?.number ?: return
        personEvents.value = PersonEvents.OpenWebPage("tel:$phone", eventId)
    }

    fun onWebsiteClicked() {
        val website = data?.profile?.details?.website ?: return
        personEvents.value = PersonEvents.OpenWebPage(website, eventId)
    }

    /** Exporting the contact downloads its vCard, once storage may be written. */
    fun downloadVCard(url: String) {
        pendingVCard = url
        personEvents.value = PersonEvents.RequestStorage
    }

    fun onStorageAccessGranted() {
        val url = pendingVCard ?: return
        pendingVCard = null
        downloads.a(url, name, url.substringAfterLast('/'))
    }

    fun onAddContactClicked() {
        data?.profile?.connectionInfo?.vCardUrl?.takeIf { it.isNotEmpty() }?.let { downloadVCard(it) }
    }

    /** Saves the person among the user's contacts (the contacts screen lists them). */
    fun onContactsSelected() {
        val profile = data?.profile ?: return
        val lastName = profile.fullName.removePrefix(profile.shortName).trim()
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { contacts.addContact(ConnectionEntity(profile.userId, profile.shortName, lastName, profile.company, profile.title, null)) }
            } catch (e: Exception) {
                show(loaded.copy(errorMessage = e.message))
            }
        }
    }

    fun onVCardDismissed() {
        pendingVCard = null
        // The qualification prompt reports its dismissal here too.
        if (loaded.qualificationPrompt != null) show(loaded.copy(qualificationPrompt = null))
    }

    fun onShareClicked() {
        val id = userId ?: return
        // Seen from an event, a link into its content (e90.g's form), which the app opens on this page.
        personEvents.value = PersonEvents.ShareContent(eventId?.let { "dravono://event/$it/person/$id" } ?: "dravono://people/$id")
    }

    fun onMeetingClicked(meeting: Meeting) {
        val event = eventId ?: return
        personEvents.value = PersonEvents.ShowTimeConflict(meeting.info.id, MEETING, event)
    }

    /** Bookmarks a session of the sessions card, or takes its bookmark away; one that then overlaps the agenda opens the conflict sheet. */
    fun onProgramBookmarkClicked(program: Program) {
        val event = eventId ?: return
        viewModelScope.launch {
            cardsLock.lock()
            try {
                val row = cards.filterIsInstance<ProgramCardWrapper>().flatMap { it.wrapped.programs }
                    .filterIsInstance<com.valsafen.android.internal.program.ui.Program>().firstOrNull { it.id == program.id } ?: return@launch
                val result = withContext(Dispatchers.IO) { bookmarks.toggleBookmark(row).awaitFirst() }
                cards = cards.map { if (it is ProgramCardWrapper) it.addProgram(result.program) else it }
                show(loaded.copy(cards = cards + leadSections()))
                if (result.showUserAgendaConflicts) personEvents.value = PersonEvents.ShowTimeConflict(program.id, SESSION, event)
            } catch (e: Exception) {
                show(loaded.copy(errorMessage = e.message))
            } finally {
                cardsLock.unlock()
            }
        }
    }

    fun onMeetingStatusSectionClicked(meetingId: String, statusSection: StatusSection) {
        val event = eventId ?: return
        personEvents.value = PersonEvents.ShowTimeConflictWithDefaults(event, meetingId)
    }

    /** The time-conflict sheet's accept: the meeting is accepted. */
    fun onMeetingAccepted(meetingId: String) = acceptMeeting(meetingId)

    /** The sheet's other choice: the organizer cancels the meeting, anyone else declines it. */
    fun onMeetingCanceled(meetingId: String) =
        if (meetings.firstOrNull { it.meetingId == meetingId }?.canCancel == true) cancelMeeting(meetingId) else declineMeeting(meetingId)

    fun acceptMeeting(meetingId: String) = respond(meetingId, accept = true)

    fun declineMeeting(meetingId: String) = respond(meetingId, accept = false)

    fun cancelMeeting(meetingId: String) = changeMeeting { meetingRepository.cancelMeeting(meetingId).first() }

    fun rateMeeting(meetingId: String, rating: Rating) = changeMeeting { meetingRepository.rateMeeting(meetingId, rating).first() }

    // The meeting card: the viewer's meetings with this person, answered, cancelled and rated through MeetingRepository.
    private var meetings: List<MeetingDetails> = emptyList()

    private fun respond(meetingId: String, accept: Boolean) = changeMeeting {
        meetingRepository.respond(meetingRepository.getMeeting(meetingId).first(), accept).first()
    }

    /** Sends a change of a meeting, then shows the meetings as they then stand; a failure is told as the error. */
    private fun changeMeeting(change: suspend () -> MeetingDetails) {
        val id = userId ?: return
        show(loaded.copy(isLoading = true, errorMessage = null))
        viewModelScope.launch {
            try {
                change()
                show(loaded.copy(isLoading = false))
                showMeetings(id)
            } catch (e: Exception) {
                show(loaded.copy(isLoading = false, errorMessage = e.message))
            }
        }
    }

    /**
     * The meetings card of someone else's profile seen from an event (one's meetings with them there),
     * and the feedback card for the first one that is over, was not cancelled, was accepted and is not rated yet.
     */
    private suspend fun showMeetings(id: String) {
        val event = eventId ?: return
        if (data?.profile?.connectionInfo?.userStatus?.isEditable == true) return
        meetings = meetingRepository.getMeetingsWith(event, id).first()
        val booked = meetings.map { Meeting(it, if (it.invitationId != null) StatusSection.ACTION_REQUIRED else StatusSection.ACCEPTED, false) }
        cards = (cards.filterNot { it is PastMeetingsSection } + listOfNotNull(booked.takeIf { it.isNotEmpty() }?.let(::PastMeetingsSection)))
            .sortedBy { it.sectionType }
        val unrated = meetings.firstOrNull {
            it.endsAt.isBefore(ZonedDateTime.now()) && it.status != MeetingStatus.CANCELED && it.invitationId == null && it.rating == null
        }
        val feedback = unrated?.let { MeetingFeedbackDisplay.Displayed(it.meetingId, isNotHeld = false) } ?: MeetingFeedbackDisplay.Default
        show(loaded.copy(cards = cards + leadSections(), displayMeetingFeedback = feedback))
    }

    fun onMeetingFeedbackDismissed(meetingId: String) {
        show(loaded.copy(displayMeetingFeedback = MeetingFeedbackDisplay.Default))
    }

    /** Opens the meeting request with the person, the tapped slot chosen. */
    fun onSlotSelected(slotId: String) {
        val id = userId ?: return
        val event = eventId ?: return
        val slot = cards.filterIsInstance<SlotsSection>().flatMap { it.slots }.firstOrNull { it.id == slotId } ?: return
        val first = name.substringBefore(' ')
        personEvents.value = PersonEvents.MeetingRequest(event, name, id, Person(id, first, name.removePrefix(first).trim(), null), com.valsafen.android.internal.za0.h().a(event, slot))
    }

    /**
     * The first page of another person's free meeting slots at the event, from now on, in the zone shown for the event;
     * none on one's own page.
     */
    private suspend fun slotsSection(id: String, person: PersonData): SlotsSection? {
        val event = eventId ?: return null
        if (person.profile.connectionInfo?.userStatus?.isEditable == true) return null
        val now = java.time.ZonedDateTime.now(timezone(event).zoneId)
        val span = com.valsafen.android.internal.v70.f(now, now.plusYears(1))
        val slots = freeSlots.page(event, span, com.valsafen.android.internal.q30.d2(emptyList(), listOf(id)), null).first
        return slots.takeIf { it.isNotEmpty() }?.let { SlotsSection(it) }
    }

    /** Bookmarks the exhibitor, or takes its bookmark away, as the exhibitor page does; the page then shows it. */
    fun toggleExhibitorBookmark(exhibitor: ExhibitorRow) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { exhibitorRepository.setBookmark(exhibitor.t(), !exhibitor.p().isBookmarked) }
                refresh()
            } catch (e: Exception) {
                show(loaded.copy(errorMessage = e.message))
            }
        }
    }

    /**
     * The screen keeps the mask for when the masked profile is asked for (it ignores that request
     * until a mask is known); a mask arriving opens nothing by itself. The masked profile that
     * OpenMaskedProfile leads to (action_user_profile_self, with the person and the mask) has no
     * screen in the tree, so nothing asks for it.
     */
    fun onMaskApplied() = Unit

    fun onBlockedUserInfoSelected() = refresh()

    /** Blocks the person in the store; the page then shows its blocked view. */
    fun onBlockUserSelected() {
        show(loaded.copy(showBlockMenu = false))
        val id = userId ?: return
        viewModelScope.launch {
            try {
                profileSource.block(id)
                blocked = true
                postState(PersonCardState.Empty)
            } catch (e: Exception) {
                show(loaded.copy(showBlockMenu = true, errorMessage = e.message))
            }
        }
    }

    fun onQualifyEventChanged(eventId: String) {
        setId(eventId)
        show(loaded.copy(qualificationPrompt = null))
        viewModelScope.launch { qualificationManager.setEventId(eventId) }
        refresh()
    }

    fun onQualifyExhibitorChanged(exhibitorId: String) {
        show(loaded.copy(qualificationPrompt = null))
        viewModelScope.launch { qualificationManager.setExhibitorId(exhibitorId) }
    }

    fun onScanClicked() {
        personEvents.value = PersonEvents.OpenScanner(eventId)
    }

    /** The lead's notes are the answers of their lead qualification, kept on its form. */
    fun onNotesClicked() = onQualifyClicked()

    fun onItemClicked(item: PersonActionItem) {
        item.link?.let { personEvents.value = PersonEvents.OpenWebPage(it, eventId) }
    }

    fun onItemActionClicked(item: PersonActionItem) = onItemClicked(item)

    /** The common connections card's "see all" lists them on their own screen. */
    fun onSeeAllClicked() {
        val id = userId ?: return
        personEvents.value = PersonEvents.Navigate(PeopleCarouselActions.commonConnections(id))
    }

    /** Shows the rest of the free slots, which the card's "see more" closes. */
    fun onSeeMoreClicked() {
        cards = cards.map { if (it is SlotsSection) it.copy(showAll = true) else it }
        show(loaded.copy(cards = cards + leadSections()))
    }

    fun onSaveScroll() = Unit

    private companion object {
        const val MEETING = "MEETING"
        const val SESSION = "SESSION"
    }
}

/** The signed-in user's own profile, ready for the edit profile screen; null for anyone else. */
fun PersonData.editableProfile(): EditableProfile? {
    val profile = profile.takeIf { it.connectionInfo?.userStatus?.isEditable == true } ?: return null
    val fields = editableFields()
    val phones = profile.details.phoneNumbers.orEmpty()
    return EditableProfile(
        firstName = profile.shortName,
        lastName = profile.fullName.removePrefix(profile.shortName).trim(),
        bio = profile.biography,
        company = profile.company,
        jobTitle = profile.title,
        website = profile.details.website,
        email = profile.email,
        address = profile.details.addresses?.firstOrNull()?.let { ProfileAddress(MappedAddress(it.street, it.city, it.state, it.zipCode, it.country)) },
        mobilePhoneNumber = phones.firstOrNull { it.type != WORK_PHONE }?.number,
        workPhoneNumber = phones.firstOrNull { it.type == WORK_PHONE }?.number,
        socialLinks = profile.details.socialNetworks?.mapNotNull { SocialNetworkConverter().toSocialLink(it) }?.takeIf { it.isNotEmpty() },
        photoUrl = profile.photoUrl,
        customFields = fields.takeIf { it.isNotEmpty() }?.let {
            EditableFields(EditableFields.Profile(profile.userId), HashMap(it.mapKeys { (section, _) -> section.orEmpty() }))
        },
        layout = fields.takeIf { it.isNotEmpty() }?.let { groups ->
            ProfileLayout(groups.keys.filterNotNull().map { ProfileLayout.Section(it, it, groups.getValue(it).map(FieldValue::id)) }, groups)
        },
    )
}

/** The phone type of a work phone, as the edit profile screen saves it. */
private const val WORK_PHONE = "LANDLINE"

/** The custom fields of the profile, each as its edit row holds it, by the title of their section (null: none). */
private fun PersonData.editableFields(): Map<String?, List<FieldValue>> = customFields
    .mapNotNull { field -> field.editable()?.let { field.data.definition.section?.title to it } }
    .groupBy({ it.first }, { it.second })

/** The field as the edit row of its kind holds it; null for a kind no row draws. */
private fun CustomField.editable(): FieldValue? {
    val definition = data.definition
    val values = data.values.orEmpty()
    return when (definition.type) {
        "MEDIA" -> MediaFieldValue(id, true, data.file, definition.name)
        "TEXT" -> TextFieldValue(id, true, definition.name, null, data.value, definition.limit)
        "NUMBER" -> NumberFieldValue(id, true, definition.name, null, data.value?.toIntOrNull())
        "URL" -> UrlFieldValue(id, true, definition.name, null, data.value)
        "SINGLE_SELECT" -> SingleSelectFieldValue(id, true, definition.name, definition.options, definition.options.indexOfFirst { it.id in values })
        "MULTI_SELECT" -> MultiSelectFieldItem(id, true, definition.name, definition.options.map { SelectableOption(it.label, it.label in values) }, definition.limit)
        "MULTIPLE_TEXT" -> MultipleTextFieldItem(id, true, definition.name, null, values, definition.limit.takeIf { it > 0 } ?: -1, 0)
        else -> null
    }
}
