package com.valsafen.android.internal.formmodel

import java.time.ZonedDateTime

/**
 * A form or poll posted in a session's live discussion: its [title], [details] and [choices],
 * posted at [date]; [answered] once one's answer has reached the server.
 */
sealed class Form {
    abstract val id: String
    abstract val title: String
    abstract val details: String?
    abstract val date: ZonedDateTime
    abstract val answered: Boolean
    abstract val choices: List<FormChoice>

    /** The choices picked. */
    val selected: List<FormChoice> get() = choices.filter { it.selected }
}
