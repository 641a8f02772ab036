package com.dravono.apps.core.ui.fragment.timeconflictbottomsheet

import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType
import com.valsafen.android.internal.session.EventsRepository

/** An event's "my visits" screen: its title and tabs. */
internal data class MyVisitsDetail(val title: String, val tabs: List<MyVisitTabType>?)

/**
 * The "my visits" setup of [eventId]: for an event the user attends, its title and every tab, as
 * the lists' my-visit button (myvisit.MyVisitUseCase) has them.
 */
internal fun EventsRepository.findMyVisits(eventId: String): MyVisitsDetail? =
    getCachedEvent(eventId)?.takeIf { it.isAttending }?.let { MyVisitsDetail(it.title.orEmpty(), MyVisitTabType.values().toList()) }
