/*
 * Picks each row's kind from the class of its item, falling back to the summary kind for any
 * unlisted class, then inflates and binds that kind. Every tap leaves through one listener;
 * summary holders report through one shared callback object, which acts on the summary bound most
 * recently. Both setItems and setColoring redraw the whole page, and the exhibitor and
 * related-session cards build a new nested adapter on every bind.
 */
package com.valsafen.android.internal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.core.data.model.general.Discussion
import com.dravono.apps.core.data.model.video.UniversalVideoStream
import com.dravono.apps.feature.exhibitors.list.ExhibitorsAdapter
import com.dravono.apps.feature.sessions.list.ProgramListAdapter
import com.valsafen.android.internal.cards.PeopleCard
import com.valsafen.android.internal.cards.PeopleCardType
import com.valsafen.android.internal.documents.Document
import com.valsafen.android.internal.e70.M
import com.valsafen.android.internal.events.EventView
import com.valsafen.android.internal.exhibitors.Exhibitor
import com.valsafen.android.internal.factory.SummarySection
import com.valsafen.android.internal.fd0.SummarySectionViewHolder
import com.valsafen.android.internal.h40.a
import com.valsafen.android.internal.h40.d
import com.valsafen.android.internal.image.load
import com.valsafen.android.internal.person.Person
import com.valsafen.android.internal.program.JoiningRoundtable
import com.valsafen.android.internal.program.RatingSection
import com.valsafen.android.internal.programs.ProgramListItem
import com.valsafen.android.internal.programs.ProgramSection
import com.valsafen.android.internal.programs.QuizItem
import com.valsafen.android.internal.schedule.ScheduleSection
import com.valsafen.android.internal.sponsors.SponsorsSection
import com.valsafen.android.internal.theme.Coloring

/**
 * The rows of a session's page: its video's player first when it has one, the session's summary
 * (title, time, seats, place, tags and its buttons: the main action, the live discussion's, the
 * bookmark and the share), its description (its links go to onLinkClicked), the way into its roundtable when it has one, its calendar and
 * unregister buttons, then a card of its speakers and one of its attendees, its event when it is
 * shown outside it, the exhibitors that list it, its related sessions, its documents and its images.
 * An ended session's rating row follows, in the activity feed's session-rating look.
 */
class ProgramAdapter(private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What the rows of a session's page report. */
    interface Listener {
        fun onProgramBookmarkClicked(program: ProgramListItem)
        fun onSeeAllProgramsClicked()
        /**
         * index is the program's place in allProgram; the related-sessions card passes a null
         * section.
         */
        fun onProgramClicked(program: ProgramListItem, allProgram: List<ProgramListItem>, index: Int, section: ProgramSection?)
        fun onLinkClicked(url: String)
        fun onRetryClicked()
        fun onScheduleSectionClicked(section: ScheduleSection)
        fun onWatchReplayClicked()
        fun onJoinWaitingListClicked()
        fun onAddToCalendarClicked()
        fun onUnregisterClicked()
        fun onRegisterClicked()
        fun onDiscussionClicked(discussion: Discussion, videoStream: UniversalVideoStream?, imageUrl: String?)
        fun onJoinRoundtableClicked()
        fun onQuizClicked(item: QuizItem)
        fun onPeopleCardClicked(card: PeopleCard<Person>)
        fun onSponsorsSectionClicked(section: SponsorsSection)
        fun onEventViewClicked(eventView: EventView)
        /**
         * people is the whole card's list and index the tapped person's place in it.
         */
        fun onPersonClicked(person: Person, people: List<Person>, index: Int)
        fun onExhibitorClicked(exhibitor: Exhibitor, allExhibitors: List<Exhibitor>, index: Int)
        /**
         * isBookmarked is the state held on the Exhibitor before the tap.
         */
        fun onExhibitorBookmarkClicked(exhibitor: Exhibitor, isBookmarked: Boolean)
        fun onDocumentClicked(document: Document)
        fun onDownloadClicked(url: String)
        fun onImageClicked(url: String)
        fun onRateClicked(section: RatingSection)
        fun onShareClicked()
        fun onPlaceClicked()
        fun onTimeConflictClicked()
    }

    /** The summary row of [program], shown as [section]. */
    data class SummaryRow(val program: ProgramListItem, val section: SummarySection)

    /** The session's calendar button, and the way to give its seat back when the user has one. */
    data class ActionsRow(val isRegistered: Boolean)

    /**
     * Untyped: getItemViewType reads each element's class, so an element of an unlisted class gets
     * a summary holder that onBindViewHolder leaves unbound.
     */
    private var items: List<Any> = emptyList()
    /**
     * Null until setColoring; the summary and video rows then take the colouring from the
     * context's M().
     */
    private var coloring: Coloring? = null
    /**
     * With several SummaryRows the callbacks follow whichever was bound last; while it is null,
     * bookmark and main-action taps do nothing.
     */
    private var summary: SummaryRow? = null

    /**
     * One object shared by every summary holder this adapter creates.
     */
    private val summaryCallbacks = object : SummarySectionViewHolder.SummaryCallbacks {
        override fun onJoinStream(discussion: Discussion, videoStream: UniversalVideoStream?, imageUrl: String?) =
            listener.onDiscussionClicked(discussion, videoStream, imageUrl)

        override fun onBookmarkClicked() {
            summary?.let { listener.onProgramBookmarkClicked(it.program) }
        }

        override fun onPlaceClicked() = listener.onPlaceClicked()
        override fun onTimeConflictClicked() = listener.onTimeConflictClicked()

        /** The main action that the summary shows: a seat, the waiting list or the replay. */
        override fun onActionClicked() {
            // The action is read from the summary's section at tap time, not at bind; no summary,
            // or a value of another kind, gives null and the tap does nothing.
            when ((summary?.section?.sessionButtons?.h() as? com.valsafen.android.internal.cd0.a.c)?.d()) {
                com.valsafen.android.internal.cd0.c.Register -> listener.onRegisterClicked()
                com.valsafen.android.internal.cd0.c.WaitingList -> listener.onJoinWaitingListClicked()
                com.valsafen.android.internal.cd0.c.Replay -> listener.onWatchReplayClicked()
                null -> Unit
            }
        }

        // The summary's info button is reported as a share.
        override fun onInfoClicked() = listener.onShareClicked()
    }

    /**
     * Redraws every row; no diff is worked out.
     */
    fun setItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setColoring(coloring: Coloring) {
        this.coloring = coloring
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Every class not listed here, SummaryRow among them, becomes TYPE_SUMMARY.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is PeopleCard<*> -> TYPE_PEOPLE
        is JoiningRoundtable -> TYPE_ROUNDTABLE
        is ActionsRow -> TYPE_ACTIONS
        is com.valsafen.android.internal.factory.VideoSection -> TYPE_PLAYER
        is RatingSection -> TYPE_RATING
        is ExhibitorsRow -> TYPE_EXHIBITORS
        is LinkedProgramsRow -> TYPE_LINKED_PROGRAMS
        is Document -> TYPE_DOCUMENT
        is ImageRow -> TYPE_IMAGE
        is EventView -> TYPE_EVENT
        is DescriptionRow -> TYPE_DESCRIPTION
        else -> TYPE_SUMMARY
    }

    /**
     * Summary and player rows come from their holders' own create methods; every other kind is a
     * plain holder around an inflated layout, bound by hand below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            TYPE_PEOPLE -> R.layout.program_people_card
            TYPE_ROUNDTABLE -> R.layout.program_roundtable_item
            TYPE_ACTIONS -> R.layout.program_actions_item
            TYPE_PLAYER -> return VideoSectionViewHolder.create(parent)
            TYPE_RATING -> R.layout.session_rate_activity
            // Both linked cards share one layout; the title and nested adapter set at bind tell
            // them apart.
            TYPE_EXHIBITORS, TYPE_LINKED_PROGRAMS -> R.layout.program_linked_card
            TYPE_DOCUMENT -> R.layout.program_document_row
            TYPE_IMAGE -> R.layout.program_image_row
            // Event and description rows use the person-row layout, whose root is cast to TextView
            // when bound.
            TYPE_EVENT -> R.layout.program_person_row
            TYPE_DESCRIPTION -> R.layout.program_person_row
            else -> return SummarySectionViewHolder.create(parent, summaryCallbacks)
        }
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is SummaryRow -> {
                // Recorded before binding, so the shared callbacks act on this row's program.
                summary = item
                (holder as SummarySectionViewHolder).d0(item.section, coloring ?: view.context.M())
            }
            is PeopleCard<*> -> @Suppress("UNCHECKED_CAST") bindPeople(view, item as PeopleCard<Person>)
            is JoiningRoundtable -> view.setOnClickListener { listener.onJoinRoundtableClicked() }
            is ActionsRow -> bindActions(view, item)
            is com.valsafen.android.internal.factory.VideoSection -> (holder as VideoSectionViewHolder).bind(item, coloring ?: view.context.M())
            is RatingSection -> bindRating(view, item)
            is ExhibitorsRow -> bindExhibitors(view, item.exhibitors)
            is LinkedProgramsRow -> bindLinkedPrograms(view, item.programs)
            is Document -> bindDocument(view, item)
            is ImageRow -> {
                (view as ImageView).load(item.url, R.drawable.placeholder_image_programs)
                view.setOnClickListener { listener.onImageClicked(item.url) }
            }
            is EventView -> {
                (view as TextView).text = item.name
                view.setOnClickListener { listener.onEventViewClicked(item) }
            }
            is DescriptionRow -> {
                (view as TextView).text = item.text
                com.valsafen.android.internal.xx0.a.k(android.text.util.Linkify.WEB_URLS, view).s { _, url -> listener.onLinkClicked(url); true }
            }
        }
    }

    /**
     * Only summary holders get a call on recycling, through j0.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? SummarySectionViewHolder)?.j0()
    }

    /**
     * Person rows are rebuilt on every bind, old ones removed first, so a recycled card never
     * keeps another card's people.
     */
    private fun bindPeople(view: View, card: PeopleCard<Person>) {
        val title = view.requireViewById<TextView>(R.id.peopleCardTitle)
        // Any card type other than SPEAKERS is titled as attendees.
        title.setText(if (card.type == PeopleCardType.SPEAKERS) R.string.speakers else R.string.attendees)
        title.setOnClickListener { listener.onPeopleCardClicked(card) }
        val people = card.people
        val rows = view.requireViewById<LinearLayout>(R.id.peopleCardRows)
        rows.removeAllViews()
        people.forEachIndexed { index, person ->
            val row = LayoutInflater.from(view.context).inflate(R.layout.program_person_row, rows, false) as TextView
            row.text = person.name
            // Each row passes the whole list and its own index: the third person gives index 2.
            row.setOnClickListener { listener.onPersonClicked(person, people, index) }
            rows.addView(row)
        }
    }

    private fun bindActions(view: View, row: ActionsRow) {
        view.requireViewById<View>(R.id.programAddToCalendar).setOnClickListener { listener.onAddToCalendarClicked() }
        view.requireViewById<View>(R.id.programUnregister).apply {
            // The unregister button shows only while the user is registered; the calendar button
            // is always shown.
            visibility = if (row.isRegistered) View.VISIBLE else View.GONE
            setOnClickListener { listener.onUnregisterClicked() }
        }
    }

    /** The stars show the saved rating, none before one is given; a tap on the row opens the rating screen. */
    private fun bindRating(view: View, section: RatingSection) {
        view.requireViewById<TextView>(R.id.title).setText(R.string.program_rate_session)
        // The session-rate layout's details and time-ago views are hidden, leaving the title and
        // stars.
        view.requireViewById<View>(R.id.details).visibility = View.GONE
        view.requireViewById<View>(R.id.agoText).visibility = View.GONE
        view.requireViewById<RatingBar>(R.id.rating).apply {
            // Indicator mode keeps the bar from taking taps, so a tap reaches the row's click
            // listener.
            setIsIndicator(true)
            rating = section.rating ?: 0f
        }
        view.setOnClickListener { listener.onRateClicked(section) }
    }

    /** The exhibitors that list the session, in the exhibitor directory's rows. */
    data class ExhibitorsRow(val exhibitors: List<Exhibitor>)

    /** The sessions linked to the session, in the program list's rows, with "see all". */
    data class LinkedProgramsRow(val programs: List<ProgramListItem>)

    /** One of the session's images. */
    data class ImageRow(val url: String)

    /** The session's description, whose web addresses are links. */
    data class DescriptionRow(val text: String)

    /**
     * A new nested adapter on every bind; its rows are built from the Exhibitor list in the same
     * order, so taps can be mapped back.
     */
    private fun bindExhibitors(view: View, exhibitors: List<Exhibitor>) {
        view.requireViewById<TextView>(R.id.linkedCardTitle).setText(R.string.program_exhibitors)
        val rows = ExhibitorsAdapter(object : ExhibitorsAdapter.Listener {
            override fun onExhibitorClicked(exhibitor: a, allExhibitors: List<a>, index: Int) =
                listener.onExhibitorClicked(exhibitors[index], exhibitors, index)

            override fun onExhibitorBookmarkClicked(exhibitor: a) {
                // Bookmark taps are mapped back by id; first throws when no exhibitor has that id.
                val clicked = exhibitors.first { it.id == exhibitor.id }
                listener.onExhibitorBookmarkClicked(clicked, clicked.isBookmarked)
            }
        })
        /**
         * The nested list gets the page's colouring, which is null until setColoring.
         */
        rows.coloring = coloring
        rows.submitItems(exhibitors.map { a(it.id, it.name, it.booth, d(it.isBookmarked)) })
        bindList(view, rows)
    }

    private fun bindLinkedPrograms(view: View, programs: List<ProgramListItem>) {
        view.requireViewById<TextView>(R.id.linkedCardTitle).setText(R.string.program_related_sessions)
        val rows = ProgramListAdapter(object : ProgramListAdapter.Callbacks {
            override fun onBookmarkToggled(program: ProgramListItem) = listener.onProgramBookmarkClicked(program)

            override fun onProgramClick(program: ProgramListItem) =
                listener.onProgramClicked(program, programs, programs.indexOf(program), null)
        })
        rows.coloring = coloring
        rows.submitItems(programs)
        bindList(view, rows)
        // See-all is set up only on this card; bindExhibitors leaves it as the layout has it.
        view.requireViewById<View>(R.id.linkedCardSeeAll).apply {
            visibility = View.VISIBLE
            setOnClickListener { listener.onSeeAllProgramsClicked() }
        }
    }

    private fun bindList(view: View, rows: RecyclerView.Adapter<*>) {
        val list = view.requireViewById<RecyclerView>(R.id.linkedCardList)
        // The layout manager is set once per list; a rebound card keeps it and only swaps the
        // adapter.
        if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = rows
    }

    private fun bindDocument(view: View, document: Document) {
        view.requireViewById<TextView>(R.id.documentTitle).apply {
            text = document.title
            setOnClickListener { listener.onDocumentClicked(document) }
        }
        // The download button passes only the document's url; a tap on the title passes the whole
        // document.
        view.requireViewById<View>(R.id.documentDownload).setOnClickListener { listener.onDownloadClicked(document.url) }
    }

    private companion object {
        /**
         * View-type numbers only need to be distinct; they follow no order.
         */
        const val TYPE_SUMMARY = 0
        const val TYPE_PEOPLE = 1
        const val TYPE_ROUNDTABLE = 2
        const val TYPE_ACTIONS = 51
        const val TYPE_PLAYER = 52
        const val TYPE_RATING = 8
        const val TYPE_EXHIBITORS = 3
        const val TYPE_LINKED_PROGRAMS = 4
        const val TYPE_DOCUMENT = 5
        const val TYPE_IMAGE = 6
        const val TYPE_EVENT = 7
        const val TYPE_DESCRIPTION = 74
    }
}
