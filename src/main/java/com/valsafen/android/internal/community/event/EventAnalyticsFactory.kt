/*
 * Builds navigation Route values for events, groups, communities and a default destination, each
 * by forwarding straight to EventNavigation. The private constructor leaves the companion
 * functions as the only way in, and none of them keep state or alter their inputs.
 */
package com.valsafen.android.internal.community.event

import com.dravono.apps.feature.community.model.EventGroupType
import com.valsafen.android.internal.navigation.EventNavigation
import com.valsafen.android.internal.routing.Route

class EventAnalyticsFactory private constructor() {

    companion object {
        /**
         * Every argument is optional and defaults to null, so a caller sets only the fields it
         * knows. Each one is handed to EventNavigation.toEvent by name, unchanged, including
         * shouldAutoBookmark, which travels as a String rather than a Boolean.
         */
        fun forEvent(
            eventId: String? = null,
            eventSlug: String? = null,
            eventName: String? = null,
            communityId: String? = null,
            productId: String? = null,
            exhibitorId: String? = null,
            shouldAutoBookmark: String? = null,
            redirectSource: String? = null,
            sessionId: String? = null,
            personId: String? = null,
            productsViewId: String? = null,
            exhibitorsViewId: String? = null,
            peopleViewId: String? = null,
            planningsViewId: String? = null,
            categoryId: String? = null,
            chatroomViewId: String? = null,
            templateBadgeViewId: String? = null,
        ): Route = EventNavigation.toEvent(
            eventId = eventId,
            eventSlug = eventSlug,
            eventName = eventName,
            communityId = communityId,
            productId = productId,
            exhibitorId = exhibitorId,
            shouldAutoBookmark = shouldAutoBookmark,
            redirectSource = redirectSource,
            sessionId = sessionId,
            personId = personId,
            productsViewId = productsViewId,
            exhibitorsViewId = exhibitorsViewId,
            peopleViewId = peopleViewId,
            planningsViewId = planningsViewId,
            categoryId = categoryId,
            chatroomViewId = chatroomViewId,
            templateBadgeViewId = templateBadgeViewId,
        )

        /**
         * These three pass their single argument, or none, straight through with no optional data.
         */
        fun forGroup(eventGroupType: EventGroupType): Route = EventNavigation.toGroup(eventGroupType)
        fun forCommunity(communityId: String): Route = EventNavigation.toCommunity(communityId)
        fun forDefault(): Route = EventNavigation.toDefault()
    }
}
