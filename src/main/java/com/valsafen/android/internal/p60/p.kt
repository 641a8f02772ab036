package com.valsafen.android.internal.p60

import com.valsafen.android.internal.program.Program

/** What the rows of the time conflict sheet report. */
internal interface p {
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
}
