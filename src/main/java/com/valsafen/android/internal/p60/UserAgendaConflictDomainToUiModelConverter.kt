/*
 * Turns domain agenda conflicts into list rows for ConflictItemAdapter, keeping their order and
 * count. Meeting conflicts are built by scheduleMeetingCreator, which also receives the event id,
 * while session conflicts pass through sessionDomainToUiDataConverter without it. Because convert
 * is a suspend function, callers must run it inside a coroutine. An empty input gives an empty
 * list.
 */
package com.valsafen.android.internal.p60

import com.valsafen.android.internal.agenda.UserAgendaConflict
import com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter
import com.valsafen.android.internal.schedule.ScheduleItem as ConflictItem
import com.valsafen.android.internal.y40.ScheduleMeetingCreator
import javax.inject.Inject

internal class UserAgendaConflictDomainToUiModelConverter @Inject constructor(
    private val sessionDomainToUiDataConverter: SessionDomainToUiDataConverter,
    private val scheduleMeetingCreator: ScheduleMeetingCreator
) {
    suspend fun convert(
        eventId: String,
        userAgendaConflicts: List<UserAgendaConflict>
    ): List<ConflictItem> {
        // Because map is inline, the suspend calls run one after another in list order.
        return userAgendaConflicts.map {
            // This when has no else branch, so a new UserAgendaConflict subclass must be given a
            // row type here.
            when (it) {
                is UserAgendaConflict.Meeting -> ConflictItem.Meeting(
                    scheduleMeetingCreator.create(eventId, it.meeting)
                )

                is UserAgendaConflict.Session -> ConflictItem.Program(
                    sessionDomainToUiDataConverter.convert(it.session)
                )
            }
        }
    }
}
