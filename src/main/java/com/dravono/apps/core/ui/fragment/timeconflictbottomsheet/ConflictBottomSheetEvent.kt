package com.dravono.apps.core.ui.fragment.timeconflictbottomsheet

import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig
import com.valsafen.android.internal.program.Program

/** What the time conflict sheet opens when the user picks a row or an action. */
sealed class ConflictBottomSheetEvent {
    data class OpenMeeting(val meetingId: String) : ConflictBottomSheetEvent()

    data class OpenSession(val session: Program) : ConflictBottomSheetEvent()

    data class OpenConflictingItem(
        val eventId: String,
        val hostId: String,
        val id: String,
        val title: String,
        val type: String,
    ) : ConflictBottomSheetEvent()

    /** The event's "my visits" screen on [tab]. */
    data class MyVisits(
        val title: String,
        val eventId: String,
        val config: MyVisitsConfig,
        val tab: MyVisitTabType,
    ) : ConflictBottomSheetEvent()
}
