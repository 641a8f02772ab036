/*
 * Adapts a list of PersonSection into RecyclerView rows, choosing one view type per section class
 * and binding each holder with the screen's coloring. Header, feedback, error, lead qualification
 * and program sections get their own holders. Every other section is converted by card() into a
 * PersonCardViewHolder.Card of a title and rows, whose taps report through the callbacks
 * interface. The list and the coloring change only through G and D, and each call rebinds every
 * row. A row that binds before D has been called takes its coloring from the provider instead.
 */
package com.valsafen.android.internal.hc0

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.person.AboutMeSection
import com.dravono.apps.feature.people.person.CommonConnectionsSection
import com.dravono.apps.feature.people.person.ConnectionRequestSection
import com.dravono.apps.feature.people.person.ContactInfoSection
import com.dravono.apps.feature.people.person.CustomFieldsSectionWrapper
import com.dravono.apps.feature.people.person.ErrorSection
import com.dravono.apps.feature.people.person.ExhibitorsSection
import com.dravono.apps.feature.people.person.GeneralSection
import com.dravono.apps.feature.people.person.LeadActionsSection
import com.dravono.apps.feature.people.person.LeadQualificationSection
import com.dravono.apps.feature.people.person.PastMeetingsSection
import com.dravono.apps.feature.people.person.PersonActionItem
import com.dravono.apps.feature.people.person.PersonDetailsCard
import com.dravono.apps.feature.people.person.PersonSection
import com.dravono.apps.feature.people.person.PersonState
import com.dravono.apps.feature.people.person.ProgramCardWrapper
import com.dravono.apps.feature.people.person.SlotsSection
import com.dravono.apps.feature.people.person.UserMeetingFeedbackSection
import com.valsafen.android.internal.bookedmeeting.BookedMeeting
import com.valsafen.android.internal.bookedmeeting.StatusSection
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.customfields.CustomField
import com.valsafen.android.internal.customfields.CustomFieldsSection
import com.valsafen.android.internal.domain.Person
import com.valsafen.android.internal.h40.a as ExhibitorItem
import com.valsafen.android.internal.k50.e as ColoringProvider
import com.valsafen.android.internal.listsection.ListSection
import com.valsafen.android.internal.listsection.ListSectionItem
import com.valsafen.android.internal.peoplerecycler.ErrorViewHolder
import com.valsafen.android.internal.peoplerecycler.LeadQualificationViewHolder
import com.valsafen.android.internal.peoplerecycler.UserMeetingFeedbackViewHolder
import com.valsafen.android.internal.program.Program
import com.valsafen.android.internal.program.ProgramCard
import com.valsafen.android.internal.program.ui.ProgramListItem
import com.valsafen.android.internal.recycler.ItemViewHolder
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The cards of a person's profile, in the order the view model gives them: the header with what
 * one can do with the person, then one card per section the generators made.
 */
class y(private val coloringProvider: ColoringProvider, private val callbacks: a) : RecyclerView.Adapter<ItemViewHolder<*>>() {

    /** Everything the person screen's cards report. */
    interface a : LeadQualificationViewHolder.LeadQualificationCallbacks {
        fun A0()
        fun C0()
        fun D()
        /**
         * Reported by the meeting feedback card's first rating, with the meeting id. Q1 takes the
         * second rating and i the third.
         */
        fun E2(meetingId: String)
        fun F0(card: ListSection<Person>)
        /**
         * The header's connect button. J0 is its message button and a2 its meeting button.
         */
        fun G0()
        fun I()
        fun J0()
        fun K0(section: CustomFieldsSection)
        /**
         * The header's video call button. n is its share button and T its edit button.
         */
        fun L()
        fun M0(item: ProgramListItem)
        /**
         * A session row tap in the sessions card, with the tapped session, all of the card's
         * sessions, the tapped one's index among them, and the card itself.
         */
        fun N1(program: Program, allProgram: List<Program>, index: Int, section: ProgramCard?)
        fun P1(meeting: BookedMeeting)
        fun Q0(meeting: BookedMeeting)
        fun Q1(meetingId: String)
        fun R0()
        fun S(item: PersonActionItem)
        fun T()
        fun Y()
        fun Y0()
        fun Z()
        fun Z1(item: PersonActionItem)
        fun a(program: Program)
        fun a2()
        /**
         * The header's photo tap, with the photo's URL.
         */
        fun b(url: String)
        fun c2()
        /**
         * A common connection row tap, with the person, all the connections shown, and the
         * person's index among them.
         */
        fun A(person: Person, people: List<Person>, index: Int)
        /**
         * The accept row of a past meeting that has an invitation id, with the meeting id. e is
         * the decline row and f the cancel row of a meeting that can be cancelled.
         */
        fun d(meetingId: String)
        fun d0()
        fun e(meetingId: String)
        fun f(meetingId: String)
        fun h(url: String)
        fun h0(url: String)
        fun i(meetingId: String)
        fun k(url: String)
        fun k2(meeting: BookedMeeting)
        fun l2(meeting: BookedMeeting)
        fun m2(meetingId: String, statusSection: StatusSection)
        fun n()
        fun o(slotId: String)
        fun p2(meetingId: String)
        fun u()
        /**
         * An exhibitor row tap, with the card's exhibitors and the row's index. y receives the
         * row's check box state.
         */
        fun v1(exhibitor: ExhibitorItem, allExhibitors: List<ExhibitorItem>, index: Int)
        fun x2()
        fun y(exhibitor: ExhibitorItem, isBookmarked: Boolean)
        fun y1(section: PersonSection)
        fun y2()
        fun z1()
        fun z2(vCardUrl: String)
    }

    /**
     * Sections in display order; adapter positions index straight into this list.
     */
    private var items: List<PersonSection> = emptyList()
    /** The screen's coloring, read once it is known (the screen is injected after this is made). */
    private var coloring: ProductColoring? = null
    /**
     * The first read caches the provider's V1() result, so later binds reuse it until D replaces
     * it.
     */
    private val currentColoring: ProductColoring get() = coloring ?: coloringProvider.V1().also { coloring = it }

    /** The view types drawn without a divider above them. */
    fun H(): Set<Int> = setOf(VIEW_TYPE_HEADER, VIEW_TYPE_FEEDBACK, VIEW_TYPE_ERROR)

    /**
     * Rebinds every row so that visible cards take the new colors at once.
     */
    fun D(coloring: ProductColoring) {
        this.coloring = coloring
        notifyDataSetChanged()
    }

    /**
     * Whole-list replacement: every row rebinds, and old and new sections are not diffed.
     */
    fun G(items: List<PersonSection>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun x(): List<PersonSection> = items

    override fun getItemCount(): Int = items.size

    /**
     * This must classify sections exactly as onBindViewHolder does, because its casts throw
     * ClassCastException when a position's holder is of another type. PersonState and
     * GeneralSection share the header, and any section not listed here becomes a plain card.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is PersonState, is GeneralSection -> VIEW_TYPE_HEADER
        is UserMeetingFeedbackSection -> VIEW_TYPE_FEEDBACK
        is ErrorSection -> VIEW_TYPE_ERROR
        is LeadQualificationSection -> VIEW_TYPE_LEAD_QUALIFICATION
        is ProgramCardWrapper -> VIEW_TYPE_PROGRAMS
        else -> VIEW_TYPE_CARD
    }

    /**
     * Program cards and plain cards inflate the same person_card layout. Their view types differ,
     * so neither ever receives the other's recycled holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> PersonHeaderViewHolder(inflater.inflate(R.layout.person_header, parent, false), callbacks)
            VIEW_TYPE_FEEDBACK -> UserMeetingFeedbackViewHolder.create(parent, feedbackCallbacks)
            VIEW_TYPE_ERROR -> ErrorViewHolder.create(parent)
            VIEW_TYPE_LEAD_QUALIFICATION -> LeadQualificationViewHolder.create(parent, callbacks)
            VIEW_TYPE_PROGRAMS -> ProgramCardViewHolder(inflater.inflate(R.layout.person_card, parent, false))
            else -> PersonCardViewHolder(inflater.inflate(R.layout.person_card, parent, false))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        // A section that card() does not match becomes an empty card, with its title hidden and no
        // rows.
        when (val item = items[position]) {
            is PersonState, is GeneralSection -> (holder as PersonHeaderViewHolder).bind(item, currentColoring)
            is UserMeetingFeedbackSection -> (holder as UserMeetingFeedbackViewHolder).bind(item, currentColoring)
            is ErrorSection -> (holder as ErrorViewHolder).bind(item, currentColoring)
            is LeadQualificationSection -> (holder as LeadQualificationViewHolder).bind(item, currentColoring)
            is ProgramCardWrapper -> (holder as ProgramCardViewHolder).bind(item, currentColoring)
            else -> (holder as PersonCardViewHolder).bind(card(item), currentColoring)
        }
    }

    /** The title and rows of a section drawn as a plain card. */
    private fun card(section: PersonSection): PersonCardViewHolder.Card = when (section) {
        is PersonDetailsCard -> PersonCardViewHolder.Card(
            R.string.person_card_details,
            null,
            socialRows(section) + section.details.map { detail -> PersonCardViewHolder.Row(detail.text, onClick = detailClick(detail)) } +
                listOfNotNull(section.businessCardUrl?.let { url -> PersonCardViewHolder.Row(url) { callbacks.h0(url) } }),
            if (section.shouldDisplayCard) { { callbacks.x2() } } else null,
        )
        is ContactInfoSection -> PersonCardViewHolder.Card(
            R.string.person_card_contact,
            null,
            listOf(PersonCardViewHolder.Row(R.string.person_card_contact_vcard) { callbacks.z2(section.vCardUrl) }),
        )
        is AboutMeSection -> PersonCardViewHolder.Card(
            R.string.person_card_about,
            null,
            listOfNotNull(section.biography?.let { PersonCardViewHolder.Row(it) }) +
                section.customFieldsWithoutSection.orEmpty().filterIsInstance<CustomField>().map { PersonCardViewHolder.Row("${it.data.definition.name}: ${it.data.value.orEmpty()}") },
            if (section.isEditMode) { { callbacks.Y() } } else null,
        )
        is CustomFieldsSectionWrapper -> PersonCardViewHolder.Card(
            null,
            section.wrapped.title,
            section.wrapped.fields.map { PersonCardViewHolder.Row("${it.data.definition.name}: ${it.data.value.orEmpty()}", onClick = fileClick(it)) },
            if (section.wrapped.isEditable) { { callbacks.K0(section.wrapped) } } else null,
        )
        is ConnectionRequestSection -> PersonCardViewHolder.Card(
            section.title,
            null,
            listOfNotNull(section.message?.let { PersonCardViewHolder.Row(it) }),
        )
        is PastMeetingsSection -> PersonCardViewHolder.Card(
            R.string.person_card_meetings,
            null,
            section.meetings.flatMap { meeting -> listOf(PersonCardViewHolder.Row(meeting.details.title) { callbacks.Q0(meeting) }) + meetingActions(meeting) },
        )
        is ExhibitorsSection -> PersonCardViewHolder.Card(
            null,
            section.wrapped.title,
            section.wrapped.items.mapIndexed { index, exhibitor ->
                PersonCardViewHolder.Row(exhibitor.name, box = exhibitor.p().isBookmarked, onBox = { checked -> callbacks.y(exhibitor, checked) }) { _ -> callbacks.v1(exhibitor, section.wrapped.items, index) }
            },
        )
        is SlotsSection -> PersonCardViewHolder.Card(
            R.string.person_card_slots,
            null,
            section.slots.take(if (section.showAll) section.slots.size else 1).map { slot ->
                val time = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                // Collapsed, only the first slot is listed, and the see-more row is added only
                // when more slots exist. Three slots give one slot row plus see more, one slot
                // gives just its row, and none gives a card with no rows. Each row reads as the
                // start's medium date, then start and end as short times in the default locale,
                // and reports the slot id to o.
                PersonCardViewHolder.Row("${slot.startsAt.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))}, ${slot.startsAt.format(time)} - ${slot.endsAt.format(time)}") { _ -> callbacks.o(slot.id) }
            } + listOfNotNull(PersonCardViewHolder.Row(R.string.expandable_text_see_more) { callbacks.z1() }.takeIf { !section.showAll && section.slots.size > 1 }),
        )
        // Matched by equality, since LeadActionsSection is a single object. The card has no title,
        // so the title is hidden, and it has two fixed rows.
        LeadActionsSection -> PersonCardViewHolder.Card(
            null,
            null,
            listOf(PersonCardViewHolder.Row(R.string.person_lead_notes) { callbacks.Y0() }, PersonCardViewHolder.Row(R.string.person_scan_badge) { callbacks.R0() }),
        )
        is CommonConnectionsSection -> {
            // Only Content items of the list become people. Each name is first and last name
            // joined by a space and trimmed, so an empty last name leaves just the first name. The
            // index later passed to A counts within this filtered list.
            val people = section.wrapped.items.filterIsInstance<ListSectionItem.Content<com.valsafen.android.internal.people.UserInfo>>()
                .map { Person(it.value.id, "${it.value.data.firstName} ${it.value.data.lastName}".trim()) }
            // The see-all row is always appended, even when no people are listed.
            PersonCardViewHolder.Card(
                section.wrapped.titleRes,
                null,
                people.mapIndexed { index, person -> PersonCardViewHolder.Row(person.name) { callbacks.A(person, people, index) } } +
                    PersonCardViewHolder.Row(R.string.see_all) { callbacks.y2() },
            )
        }
        else -> PersonCardViewHolder.Card(null, null, emptyList())
    }

    /**
     * The details card's social links, each opening its link, under a "Social media" line that opens their edit
     * on one's own page.
     */
    private fun socialRows(section: PersonDetailsCard): List<PersonCardViewHolder.Row> {
        // Links without a URL are dropped. Each remaining row reports its URL to k.
        val links = section.socialLinks.orEmpty().mapNotNull { link -> link.url?.let { url -> PersonCardViewHolder.Row(url) { _ -> callbacks.k(url) } } }
        // On one's own editable card the heading row is tappable and reports to c2. Otherwise a
        // plain heading appears only above at least one link: someone else's two links give a
        // heading and two rows, and no links give nothing.
        val title = when {
            section.shouldDisplayCard -> PersonCardViewHolder.Row(R.string.edit_profile_page_social_media) { callbacks.c2() }
            // With text null the resource is shown, and with no click the row takes the text
            // color.
            links.isNotEmpty() -> PersonCardViewHolder.Row(null, R.string.edit_profile_page_social_media)
            else -> null
        }
        // listOfNotNull drops a missing heading, so only the link rows remain.
        return listOfNotNull(title) + links
    }

    /** The email row writes to the person, the website row opens their website; the others open their own intent. */
    private fun detailClick(detail: com.valsafen.android.internal.details.DetailItem): ((android.content.Context) -> Unit)? = when (detail.field) {
        // The field holds a drawable id, compared here against the email and website icons. Any
        // other detail starts its own intent from the row's Context, and a detail with no intent
        // gets no click and the text color.
        R.drawable.ic_email -> { _ -> callbacks.I() }
        R.drawable.ic_website -> { _ -> callbacks.Z() }
        else -> detail.openActionIntent?.let { intent -> { context: android.content.Context -> context.startActivity(intent) } }
    }

    /** A media field's row downloads its file. */
    private fun fileClick(field: CustomField): ((android.content.Context) -> Unit)? = field.data.file?.let { file -> { _: android.content.Context -> callbacks.h(file.source) } }

    /** A meeting awaiting the viewer's answer offers accepting and declining it; one the viewer organizes, cancelling it. */
    private fun meetingActions(meeting: BookedMeeting): List<PersonCardViewHolder.Row> {
        // The same meeting id is handed to every action row.
        val id = meeting.info.id
        return when {
            // An invitation id takes precedence: such a meeting offers accept and decline even if
            // it could also be cancelled.
            meeting.details.invitationId != null -> listOf(
                PersonCardViewHolder.Row(R.string.meeting_action_accept) { callbacks.d(id) },
                PersonCardViewHolder.Row(R.string.meeting_action_decline) { callbacks.e(id) },
            )
            // Without an invitation, a cancellable meeting gets one cancel row; any other meeting
            // gets no action rows.
            meeting.details.canCancel -> listOf(PersonCardViewHolder.Row(R.string.meeting_action_cancel) { callbacks.f(id) })
            else -> emptyList()
        }
    }

    /** The meeting feedback card rates with the screen's own callbacks. */
    private val feedbackCallbacks = object : UserMeetingFeedbackViewHolder.Callbacks {
        // The three ratings map one-to-one onto E2, Q1 and i with the feedback's meeting id.
        override fun onFirstRate(meetingId: String) = callbacks.E2(meetingId)

        override fun onSecondRate(meetingId: String) = callbacks.Q1(meetingId)

        override fun onThirdRate(meetingId: String) = callbacks.i(meetingId)

        // Looks up the first feedback section in the current list; if there is none, nothing is
        // reported.
        override fun onClose() {
            (items.firstOrNull { it is UserMeetingFeedbackSection } as? UserMeetingFeedbackSection)?.let { callbacks.p2(it.feedback.meetingId) }
        }
    }

    /** The sessions card: its title over the program list's rows, each opening its session ([a.N1]) and bookmarking it ([a.a]). */
    private inner class ProgramCardViewHolder(view: android.view.View) : ItemViewHolder<ProgramCardWrapper>(view) {
        /**
         * Builds its rows on each bind, finding the card views again each time rather than holding
         * them in fields.
         */
        override fun bind(item: ProgramCardWrapper, coloring: ProductColoring) {
            super.bind(item, coloring)
            // Only Program entries of the list are drawn. sessions is built from them in the same
            // order, so an index into programs also indexes sessions.
            val programs = item.wrapped.programs.filterIsInstance<com.valsafen.android.internal.program.ui.Program>()
            val sessions = programs.map {
                // A session outside an event context gets an empty event id.
                val eventId = (it.sessionContext as? com.dravono.apps.core.data.model.session.SessionContext.Event)?.eventId.orEmpty()
                // Start and end become Instants, with the start's zone kept beside them.
                Program(it.id, eventId, it.title, it.startTime.toInstant(), it.endTime.toInstant(), it.bookmarkStatus, it.startTime.zone)
            }
            itemView.findViewById<android.widget.TextView>(R.id.cardTitle)!!.apply { setText(item.wrapped.titleRes); setTextColor(coloring.primaryColor) }
            val rows = itemView.findViewById<android.widget.LinearLayout>(R.id.cardRows)!!
            // Clearing first keeps a recycled card from showing the previous card's sessions.
            rows.removeAllViews()
            programs.forEachIndexed { index, program ->
                val row = com.valsafen.android.internal.program.ui.ProgramViewHolder.create(rows, object : com.valsafen.android.internal.program.ui.ProgramViewHolder.Callbacks {
                    // The clicked program argument is not used. The captured index picks the
                    // matching session, which is passed with the whole list, the index and the
                    // card.
                    override fun onProgramClick(program: com.valsafen.android.internal.program.ui.Program) = callbacks.N1(sessions[index], sessions, index, item.wrapped)

                    override fun onBookmarkToggled(program: com.valsafen.android.internal.program.ui.Program) = callbacks.a(sessions[index])
                })
                row.bind(program, coloring)
                rows.addView(row.itemView)
            }
        }
    }

    private companion object {
        /**
         * The view types returned by getItemViewType. H() groups the header, feedback and error
         * types.
         */
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_CARD = 1
        const val VIEW_TYPE_FEEDBACK = 2
        const val VIEW_TYPE_ERROR = 3
        const val VIEW_TYPE_LEAD_QUALIFICATION = 4
        const val VIEW_TYPE_PROGRAMS = 5
    }
}
