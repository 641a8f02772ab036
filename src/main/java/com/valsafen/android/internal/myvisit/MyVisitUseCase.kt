/*
 * Decides whether a list shows its shortcut button and what the button holds. For an event, it
 * needs a signed-in user and a cached event marked attending, and then it offers every visit tab.
 * For a community, it needs a signed-in user and a matching community from communities, and then
 * it offers every community tab.
 */
package com.valsafen.android.internal.myvisit

import com.dravono.apps.core.data.SessionManager
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig
import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.community.CommunityTabType
import com.valsafen.android.internal.session.EventsRepository
import com.valsafen.android.internal.shortcuts.ShortcutInfo
import kotlinx.coroutines.flow.first

/**
 * The "my visit" button of a list: shown for an event the signed-in user attends, and for a
 * community the signed-in user belongs to.
 */
class MyVisitUseCase(
    private val sessionManager: SessionManager,
    private val eventsRepository: EventsRepository,
    private val communities: com.valsafen.android.internal.q30.e,
) {

    suspend fun getShortcutButtonState(contentContext: ContentContext): ShortcutButtonState? = when (contentContext) {
        is ContentContext.Event -> {
            val attending = sessionManager.selfId != null &&
                eventsRepository.getCachedEvent(contentContext.eventId)?.isAttending == true
            // An event missing from the cache counts as not attending, so the button stays hidden.
            ShortcutButtonState.EventShortcutButtonState(MyVisitsConfig(MyVisitTabType.values().toList()).takeIf { attending })
        }
        is ContentContext.Community -> {
            // first() suspends until the flow emits once; a signed-out user skips this and gets a
            // hidden button.
            val community = sessionManager.selfId?.let { communities.e().first().firstOrNull { it.id == contentContext.communityId } }
            ShortcutButtonState.CommunityShortcutButtonState(
                community?.let { ShortcutInfo(ShortcutInfo.Community(it.id, it.name), CommunityTabType.values().toList()) },
            )
        }
    }
}
