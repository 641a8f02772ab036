package com.valsafen.android.internal.program.ui

import com.dravono.apps.core.ui.adapter.program.ProgramFormat
import com.valsafen.android.internal.bookmark.Bookmark
import com.valsafen.android.internal.exhibitors.Exhibitor
import com.valsafen.android.internal.viewmode.ViewMode
import java.time.ZonedDateTime

/**
 * A session as a program row shows it. The backend's sessions have no format, seats, banner,
 * exhibitors or highlight: they are held on site, without a seat limit, and each offers its bookmark.
 */
typealias ProgramItem = Program

val ProgramItem.startsAt: ZonedDateTime get() = startTime

val ProgramItem.endsAt: ZonedDateTime get() = endTime

/** The program's pages are days, tracks and titles of one event: its rows show times of day. */
val ProgramItem.startViewMode: ViewMode get() = ViewMode.TimeOnly

val ProgramItem.endViewMode: ViewMode get() = ViewMode.TimeOnly

val ProgramItem.seats: SeatsState get() = SeatsState.Unlimited

/** The lines under the time: the session's place. */
val ProgramItem.infoItems: List<String> get() = listOfNotNull(place)

val ProgramItem.exhibitors: List<Exhibitor> get() = emptyList()

val ProgramItem.imageUrl: String? get() = null

val ProgramItem.isFeatured: Boolean get() = false

val ProgramItem.isHighlighted: Boolean get() = true

val ProgramItem.isBookmarkable: Boolean get() = true

val ProgramItem.isSessionStillAvailable: Boolean get() = true

val ProgramItem.bookmarkState: ProgramBookmarkState get() = ProgramBookmarkState(Bookmark.Saved(bookmarkStatus))
