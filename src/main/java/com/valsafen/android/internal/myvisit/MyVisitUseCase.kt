package com.valsafen.android.internal.myvisit

import com.dravono.apps.core.data.SessionManager
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig
import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.session.EventsRepository

/** The "my visit" button of a list: shown for an event the signed-in user attends. */
class MyVisitUseCase(private val sessionManager: SessionManager, private val eventsRepository: EventsRepository) {

    suspend fun getShortcutButtonState(contentContext: ContentContext): ShortcutButtonState? = when (contentContext) {
        is ContentContext.Event -> {
            val attending = sessionManager.selfId != null &&
                eventsRepository.getCachedEvent(contentContext.eventId)?.isAttending == true
            ShortcutButtonState.EventShortcutButtonState(MyVisitsConfig(MyVisitTabType.values().toList()).takeIf { attending })
        }
        is ContentContext.Community -> null
    }
}
