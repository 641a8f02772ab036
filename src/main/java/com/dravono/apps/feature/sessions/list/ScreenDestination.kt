/*
 * Closed set of screens to open, each carrying what that screen needs: a community screen with its
 * name, color, tab list and selected tab, or a visit screen for an event with its config and
 * selected tab.
 */
package com.dravono.apps.feature.sessions.list

import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig
import com.valsafen.android.internal.session.SessionTab

sealed class ScreenDestination {

    data class OpenMyCommunityScreen(
        val communityId: String,
        val viewName: String,
        val color: Int,
        val selectedTab: SessionTab,
        val tabs: List<SessionTab>
    ) : ScreenDestination()

    data class OpenMyVisitScreen(
        val eventName: String,
        val eventId: String,
        val config: MyVisitsConfig,
        val selectedTab: MyVisitTabType
    ) : ScreenDestination()
}
