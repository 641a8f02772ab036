/*
 * Holds a feed entry reminding the user of a session, with the session's title, start instant and
 * time zone kept private behind accessor functions. copyWithSeen returns a copy in which only the
 * seen flag differs.
 */
package com.valsafen.android.internal.model

import com.valsafen.android.internal.activity.Activity
import java.time.Instant
import java.time.ZoneId

/** A reminder of a session in the user's agenda. */
data class SessionActivity(
    override val id: String,
    override val title: String,
    override val details: String?,
    override val createdAt: Instant,
    override val isSeen: Boolean,
    override val link: String?,
    private val session: Session,
) : Activity() {
    fun session() = session

    override fun copyWithSeen(isSeen: Boolean) = copy(isSeen = isSeen)

    data class Session(private val title: String, private val startDate: Instant, private val timeZone: ZoneId) {
        fun title() = title
        fun startDate() = startDate
        fun timeZone() = timeZone
    }
}
