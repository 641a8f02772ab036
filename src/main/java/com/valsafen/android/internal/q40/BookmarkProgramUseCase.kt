/*
 * Flips a session's bookmark on the server and reports the outcome through an i0 that wraps an Rx
 * observable built from a coroutine. toggleBookmark sends the opposite of the program's current
 * flag and rebuilds the program from the flag the server returns. For sessions in an event
 * context, it then asks SessionUseCase for overlaps and publishes the new state on the bookmark
 * communicator.
 */
package com.valsafen.android.internal.q40

import com.dravono.apps.core.data.model.session.SessionContext
import com.valsafen.android.internal.a10.SessionBookmarkCommunicator
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.d30.SessionBookmarkState
import com.valsafen.android.internal.program.ui.Program
import com.valsafen.android.internal.repository.SessionUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle
import org.json.JSONObject

/**
 * Adds a session to the user's agenda or takes it out. A session just added that overlaps other
 * items of the agenda asks for the conflict sheet.
 */
class BookmarkProgramUseCase(
    private val apiClient: ApiClient,
    private val sessionUseCase: SessionUseCase,
    private val communicator: SessionBookmarkCommunicator,
) : com.valsafen.android.internal.data.SessionCalendarHelper {
    data class Result(val program: Program, val showUserAgendaConflicts: Boolean)

    /**
     * rxSingle runs the block once per subscription, and any exception reaches the subscriber as
     * an error. An error thrown before the publish step means nothing is published.
     */
    override fun toggleBookmark(program: Program): i0<Result> = i0.wrap(rxSingle {
        val bookmarked = !program.bookmarkStatus
        val variables = JSONObject().put("sessionId", program.id).put("bookmarked", bookmarked)
        val session = apiClient.execute("SetSessionBookmark", DOCUMENT, variables).getJSONObject("session")
        /**
         * The stored status comes from the reply, not from the requested value. optBoolean yields
         * false when isBookmarked is absent.
         */
        val updated = program.copy(bookmarkStatus = session.optBoolean("isBookmarked"))
        val context = program.sessionContext
        /**
         * The conflict lookup runs only when the session ends up bookmarked and belongs to an
         * event, because && short-circuits. first() takes the current value of the conflicts flow.
         */
        val conflicts = updated.bookmarkStatus && context is SessionContext.Event &&
            sessionUseCase.getSessionConflicts(context.eventId, program.id).first().conflicts.isNotEmpty()
        /**
         * The published state needs an event id, so sessions outside an event context publish
         * nothing.
         */
        if (context is SessionContext.Event) {
            communicator.publish(SessionBookmarkState(program.id, context.eventId, updated.bookmarkStatus))
        }
        Result(updated, conflicts)
    }.toObservable())

    private companion object {
        const val DOCUMENT = "mutation SetSessionBookmark(\$sessionId: ID!, \$bookmarked: Boolean!) { " +
            "session: setSessionBookmark(sessionId: \$sessionId, bookmarked: \$bookmarked) { id eventId title " +
            "startsAt endsAt isBookmarked } }"
    }
}
