package com.dravono.apps.core.ui.fragment.timeconflictbottomsheet

import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType
import com.valsafen.android.internal.session.EventsRepository

/** An event's "my visits" screen: its title and tabs. */
internal data class MyVisitsDetail(val title: String, val tabs: List<MyVisitTabType>?)

/**
 * The "my visits" setup of [eventId]. The events repository's event (f10.Event) carries no title
 * and no my-visits tabs yet, so there is none to find until it does.
 */
@Suppress("UNUSED_PARAMETER")
internal fun EventsRepository.findMyVisits(eventId: String): MyVisitsDetail? = null
