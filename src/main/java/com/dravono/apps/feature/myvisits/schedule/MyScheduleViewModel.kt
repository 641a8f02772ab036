/*
 * Loads the viewer's whole schedule with one GraphQL query, turns each session and meeting into an
 * Entry that carries its times and zone, and caches those entries. rows() then builds the visible
 * list from the cache; setPastItemsEnabled calls it again without a network call, and eventIdOf
 * searches the same cache. Taps become one-off events on scheduleEvents. Removals run a mutation
 * through change, which reloads the page on success and keeps the current rows with an error
 * message on failure.
 */
package com.dravono.apps.feature.myvisits.schedule

import androidx.lifecycle.LiveData
import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.dateformat.DateFormat
import com.valsafen.android.internal.dateformat.SimpleDateFormatter
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.list.ListViewModelBase
import com.valsafen.android.internal.livedata.SingleLiveEvent
import com.valsafen.android.internal.program.Session
import com.valsafen.android.internal.program.SessionWithConflictStatus
import com.valsafen.android.internal.schedule.ScheduleBookedMeeting
import com.valsafen.android.internal.schedule.ScheduleListItem
import com.valsafen.android.internal.timezone.GetCurrentTimezoneSettingUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import java.time.Instant
import java.time.ZoneId

/**
 * The viewer's schedule at an event or in a community: the sessions bookmarked and the meetings not declined, by
 * day and start, each marked when it overlaps another, in the time zone shown for its event; past rows show on
 * demand. Removing a row takes the bookmark off or declines the meeting.
 */
class MyScheduleViewModel(
    baseDependencies: ScreenDependencies,
    private val apiClient: ApiClient,
    private val dateFormatter: SimpleDateFormatter,
    private val contentContext: ContentContext,
    private val timezone: GetCurrentTimezoneSettingUseCase,
) : com.valsafen.android.internal.i50.d<ScheduleListItem, ListViewModelBase<ScheduleListItem>>(baseDependencies) {

    /** Builds the schedule of a content context. */
    interface Factory {
        fun createSchedule(contentContext: ContentContext): MyScheduleViewModel
    }

    private val mutableScheduleEvents = SingleLiveEvent<MyScheduleEvents>()
    val scheduleEvents: LiveData<MyScheduleEvents> = mutableScheduleEvents

    private var pastItemsEnabled = false
    private var entries: List<Entry> = emptyList()

    /**
     * Used as the fallback event for rows without their own eventId; only an Event context has
     * one.
     */
    private val scheduleEventId: String get() = (contentContext as? ContentContext.Event)?.eventId.orEmpty()

    /**
     * With this page size everything arrives in one page; fetchPage ignores page and pageSize.
     */
    override val pageSize: Int = Int.MAX_VALUE

    /**
     * Runs on the io scheduler; a missing JSON field or an unparsable instant throws and becomes
     * the Single's error.
     */
    override fun fetchPage(page: Int, pageSize: Int): Single<List<ScheduleListItem>> = Single.fromCallable {
        val context = when (contentContext) {
            is ContentContext.Event -> JSONObject().put("eventId", contentContext.eventId)
            is ContentContext.Community -> JSONObject().put("communityId", contentContext.communityId)
        }
        val schedule = apiClient.execute("MySchedule", QUERY, context).getJSONObject("mySchedule")
        val sessions = schedule.getJSONArray("sessions")
        val meetings = schedule.getJSONArray("meetings")
        // The cache is replaced on every load; sessions come first, then meetings, and rows()
        // sorts them by start.
        entries = (0 until sessions.length()).map { sessions.getJSONObject(it) }.map { json ->
            val eventId = json.optString("eventId", scheduleEventId)
            // Each session's zone comes from its event's time-zone setting, so rows from different
            // events can show different local times.
            val session = Session(json.getString("id"), eventId, json.getString("title"), Instant.parse(json.getString("startsAt")), Instant.parse(json.getString("endsAt")), true, timezone(eventId).zoneId)
            Entry(session.startTime, session.endTime, session.zone, ScheduleListItem.SessionRow(SessionWithConflictStatus(session, json.getBoolean("hasConflict"))))
        } + (0 until meetings.length()).map { meetings.getJSONObject(it) }.map { json ->
            val eventId = json.optString("eventId", scheduleEventId)
            // The meeting stores this zone as an id string, which the adapter parses back.
            val zone = timezone(eventId).zoneId
            val meeting = ScheduleBookedMeeting(
                json.getString("id"), zone.id, json.getString("title"),
                Instant.parse(json.getString("startsAt")), Instant.parse(json.getString("endsAt")), json.getBoolean("invitationPending"),
            )
            // The row keeps its eventId so that eventIdOf can find which event a meeting belongs
            // to.
            Entry(meeting.startTime, meeting.endTime, zone, ScheduleListItem.MeetingRow(meeting, eventId, json.getBoolean("hasConflict")))
        }
        // The page is built with whatever pastItemsEnabled currently is.
        rows()
    }.subscribeOn(Schedulers.io())

    override fun createState(items: List<ScheduleListItem>, refreshing: Boolean, error: Throwable?): ListViewModelBase<ScheduleListItem> =
        ListViewModelBase(items, userMessage = error?.let(repository::getErrorMessage))

    /** The rows by day and start; rows that ended show only with the past ones. */
    private fun rows(): List<ScheduleListItem> {
        // now is read once, so the filter and the switch check below agree on which rows have
        // ended.
        val now = Instant.now()
        // A row whose end equals now counts as ended. For example, with A already over, B tomorrow
        // at 10:00 and C tomorrow at 09:00, past rows off gives C then B, and past rows on gives
        // A, C, B.
        val shown = entries.filter { pastItemsEnabled || it.end.isAfter(now) }.sortedBy { it.start }
        // Each row is placed by its start date in its own zone; groupBy keeps the start order
        // within and across days.
        val days = shown.groupBy { it.start.atZone(it.zone).toLocalDate() }
        // The switch row appears whenever any cached entry has ended, whether or not past rows are
        // shown, so it can always be turned back on; it goes before every day header.
        val past = if (entries.any { !it.end.isAfter(now) }) listOf(ScheduleListItem.PastItems(pastItemsEnabled)) else emptyList()
        return past + days.flatMap { (day, items) -> listOf(ScheduleListItem.Day(dateFormatter.format(day, DateFormat.DATE_SHORT))) + items.map { it.item } }
    }

    fun setPastItemsEnabled(enabled: Boolean) {
        pastItemsEnabled = enabled
        // Rebuilds from the cached entries without reloading; the posted state is not refreshing
        // and has no error.
        postState(createState(rows(), false, null))
    }

    /**
     * The session conflict sheet always opens with its action button shown.
     */
    fun onSessionConflictClicked(session: SessionWithConflictStatus) =
        mutableScheduleEvents.send(MyScheduleEvents.OpenTimeConflictBottomSheet(TimeConflict.Session(session.session.eventId, session.session.id, true)))

    fun onProgramClicked(program: Session) = onSessionClicked(program)

    fun onSessionClicked(session: Session) = mutableScheduleEvents.send(MyScheduleEvents.OpenSessionDetails(session))

    /**
     * The meeting's event is looked up from the cached rows, so it can differ from the screen's
     * event in a community.
     */
    fun onMeetingClicked(meetingId: String) = mutableScheduleEvents.send(MyScheduleEvents.OpenMeetingDetails(meetingId, eventIdOf(meetingId)))

    fun onMeetingConflictShown(meetingId: String, showActionButtons: Boolean) =
        mutableScheduleEvents.send(MyScheduleEvents.OpenTimeConflictBottomSheet(TimeConflict.Meeting(eventIdOf(meetingId), meetingId, showActionButtons)))

    /** The event of a meeting row: a community's schedule holds the meetings of several events. */
    private fun eventIdOf(meetingId: String): String =
        entries.firstNotNullOfOrNull { (it.item as? ScheduleListItem.MeetingRow)?.takeIf { row -> row.meeting.id == meetingId }?.eventId } ?: scheduleEventId

    /**
     * Deleting a meeting is the same as declining it.
     */
    fun onMeetingDeleted(meetingId: String) = onMeetingRemoveRequested(meetingId)

    /** Declines the meeting, which leaves the schedule. */
    fun onMeetingRemoveRequested(meetingId: String) = change {
        // The invitation id is built from the meeting id and the viewer's own id; meeting "m1" and
        // user "u7" give "invitation-m1-u7". Passing accept false declines it.
        val variables = JSONObject().put("invitationId", "invitation-$meetingId-${baseDependencies.sessionManager.selfId}").put("accept", false)
        apiClient.execute("RespondToMeetingInvitation", DECLINE, variables)
    }

    /** Takes the session's bookmark off, which takes it out of the schedule. */
    fun onSessionRemoveRequested(session: Session) = change {
        // Setting bookmarked to false removes the session; the refresh in change then drops it
        // from the list.
        apiClient.execute("SetSessionBookmark", UNBOOKMARK, JSONObject().put("sessionId", session.id).put("bookmarked", false))
    }

    private fun change(call: () -> Unit) {
        // The call runs on io and the result is handled on the UI scheduler. Success reloads
        // everything with refresh(); failure keeps the rows on screen and adds the error.
        Completable.fromAction(call).subscribeOn(Schedulers.io()).observeOn(userSession.ui())
            .subscribe({ refresh() }, { postState(createState(state.items, false, it)) })
    }

    /**
     * Keeping the start, end and zone beside the row lets rows() sort, filter and group sessions
     * and meetings alike without unpacking each row type.
     */
    private class Entry(val start: Instant, val end: Instant, val zone: ZoneId, val item: ScheduleListItem)

    private companion object {
        /**
         * Either eventId or communityId is sent, depending on the context, and fetchPage reads the
         * listed fields.
         */
        const val QUERY = "query MySchedule(\$eventId: ID, \$communityId: ID) { mySchedule(eventId: \$eventId, communityId: \$communityId) { " +
            "sessions { id eventId title startsAt endsAt hasConflict } meetings { id eventId title startsAt endsAt timeZone invitationPending hasConflict } } }"
        /**
         * Declines through the invitation id that onMeetingRemoveRequested builds.
         */
        const val DECLINE = "mutation RespondToMeetingInvitation(\$invitationId: ID!, \$accept: Boolean!) { " +
            "invitation: respondToMeetingInvitation(invitationId: \$invitationId, accept: \$accept) { id status } }"
        /**
         * Sets a session's bookmark flag, which onSessionRemoveRequested sets to false.
         */
        const val UNBOOKMARK = "mutation SetSessionBookmark(\$sessionId: ID!, \$bookmarked: Boolean!) { " +
            "session: setSessionBookmark(sessionId: \$sessionId, bookmarked: \$bookmarked) { id } }"
    }
}
