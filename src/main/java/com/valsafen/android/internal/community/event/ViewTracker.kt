/*
 * Sends view-show analytics for a community or an event. Each event object takes the owner id
 * before the view id, the reverse of the method parameters.
 */
package com.valsafen.android.internal.community.event

import com.dravono.apps.tracking.event.EventViewShowEvent
import javax.inject.Inject
import com.valsafen.android.internal.resources2.Analytics

class ViewTracker @Inject constructor(private val analytics: Analytics) {

    fun trackCommunityView(viewId: String, communityId: String) {
        analytics.track(EventViewShowEvent.Community(communityId, viewId))
    }

    fun trackEventView(viewId: String, eventId: String) {
        analytics.track(EventViewShowEvent.Event(eventId, viewId))
    }
}
