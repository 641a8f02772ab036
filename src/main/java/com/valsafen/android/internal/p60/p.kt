package com.valsafen.android.internal.p60

import com.dravono.apps.core.data.model.session.SessionContext
import com.valsafen.android.internal.program.Program

/**
 * What the rows of the time conflict sheet report: [TimeConflictCallback] under the sheet's names,
 * a session row's program given back as the agenda's session.
 */
internal interface p : TimeConflictCallback {
    /** A session row was picked. */
    fun a(program: Program)

    /** Join was picked on a meeting row. */
    fun d(meetingId: String)

    /** A meeting row was picked. */
    fun e(meetingId: String)

    /** A session's agenda button was pressed. */
    fun s(program: Program)

    /** A meeting's invitation was accepted. */
    fun f(meetingId: String)

    /** A meeting's invitation was declined. */
    fun i(meetingId: String)

    override fun onProgramClick(program: com.valsafen.android.internal.program.ui.Program) = a(agendaSession(program))

    override fun onBookmarkToggled(program: com.valsafen.android.internal.program.ui.Program) = s(agendaSession(program))

    override fun onJoinClicked(meetingId: String) = d(meetingId)

    override fun onDetailsClicked(meetingId: String) = e(meetingId)

    override fun onAddToAgendaClicked(meetingId: String) = f(meetingId)

    override fun onRemoveClicked(meetingId: String) = i(meetingId)

    private fun agendaSession(program: com.valsafen.android.internal.program.ui.Program) = Program(
        program.id,
        (program.sessionContext as SessionContext.Event).eventId,
        program.title,
        program.startTime.toInstant(),
        program.endTime.toInstant(),
        program.bookmarkStatus,
    )
}
