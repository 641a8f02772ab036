package com.valsafen.android.internal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.core.data.model.general.Discussion
import com.dravono.apps.core.data.model.video.UniversalVideoStream
import com.valsafen.android.internal.cards.PeopleCard
import com.valsafen.android.internal.cards.PeopleCardType
import com.valsafen.android.internal.documents.Document
import com.valsafen.android.internal.events.EventView
import com.valsafen.android.internal.exhibitors.Exhibitor
import com.valsafen.android.internal.i70.DateFormat
import com.valsafen.android.internal.i70.DateFormatterFactory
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
 * The rows of a session's page: the session itself (title, time, place and its bookmark), the way
 * into its roundtable when it has one, then a card of its speakers and one of its attendees.
 */
class ProgramAdapter(private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What the rows of a session's page report. */
    interface Listener {
        fun onProgramBookmarkClicked(program: ProgramListItem)
        fun onSeeAllProgramsClicked()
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
        fun onPersonClicked(person: Person, people: List<Person>, index: Int)
        fun onExhibitorClicked(exhibitor: Exhibitor, allExhibitors: List<Exhibitor>, index: Int)
        fun onExhibitorBookmarkClicked(exhibitor: Exhibitor, isBookmarked: Boolean)
        fun onDocumentClicked(document: Document)
        fun onDownloadClicked(url: String)
        fun onImageClicked(url: String)
        fun onRateClicked(section: RatingSection)
    }

    /** The row that opens the session's live discussion, with the video shown above it. */
    data class DiscussionRow(val discussion: Discussion, val videoStream: UniversalVideoStream?, val imageUrl: String?)

    private var items: List<Any> = emptyList()
    private var coloring: Coloring? = null
    private val formatter = DateFormatterFactory().b()

    fun setItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setColoring(coloring: Coloring) {
        this.coloring = coloring
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when (items[position]) {
        is PeopleCard<*> -> TYPE_PEOPLE
        is DiscussionRow -> TYPE_DISCUSSION
        is JoiningRoundtable -> TYPE_ROUNDTABLE
        else -> TYPE_SUMMARY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            TYPE_PEOPLE -> R.layout.program_people_card
            TYPE_DISCUSSION -> R.layout.program_discussion_row
            TYPE_ROUNDTABLE -> R.layout.program_roundtable_item
            else -> R.layout.program_summary_item
        }
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is ProgramListItem -> bindSummary(view, item)
            is PeopleCard<*> -> @Suppress("UNCHECKED_CAST") bindPeople(view, item as PeopleCard<Person>)
            is DiscussionRow -> view.setOnClickListener { listener.onDiscussionClicked(item.discussion, item.videoStream, item.imageUrl) }
            is JoiningRoundtable -> view.setOnClickListener { listener.onJoinRoundtableClicked() }
        }
    }

    private fun bindSummary(view: View, program: ProgramListItem) {
        view.requireViewById<TextView>(R.id.programTitle).text = program.title
        view.requireViewById<TextView>(R.id.programTime).text =
            formatter.d(program.startTime, DateFormat.DATETIME_FULL) + " - " + formatter.d(program.endTime, DateFormat.TIME_ONLY)
        view.requireViewById<TextView>(R.id.programPlace).apply {
            text = program.place
            visibility = if (program.place == null) View.GONE else View.VISIBLE
        }
        view.requireViewById<CheckBox>(R.id.programBookmark).apply {
            setOnCheckedChangeListener(null)
            isChecked = program.bookmarkStatus
            setOnCheckedChangeListener { _, _ -> listener.onProgramBookmarkClicked(program) }
        }
        coloring?.let { view.requireViewById<TextView>(R.id.programTitle).setTextColor(it.textColor) }
    }

    private fun bindPeople(view: View, card: PeopleCard<Person>) {
        val title = view.requireViewById<TextView>(R.id.peopleCardTitle)
        title.setText(if (card.type == PeopleCardType.SPEAKERS) R.string.speakers else R.string.attendees)
        title.setOnClickListener { listener.onPeopleCardClicked(card) }
        val people = card.people
        val rows = view.requireViewById<LinearLayout>(R.id.peopleCardRows)
        rows.removeAllViews()
        people.forEachIndexed { index, person ->
            val row = LayoutInflater.from(view.context).inflate(R.layout.program_person_row, rows, false) as TextView
            row.text = person.name
            row.setOnClickListener { listener.onPersonClicked(person, people, index) }
            rows.addView(row)
        }
    }

    private companion object {
        const val TYPE_SUMMARY = 0
        const val TYPE_PEOPLE = 1
        const val TYPE_DISCUSSION = 2
        const val TYPE_ROUNDTABLE = 3
    }
}
