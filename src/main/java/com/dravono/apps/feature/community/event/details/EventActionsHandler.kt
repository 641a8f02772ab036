package com.dravono.apps.feature.community.event.details

import android.content.Context
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.dravono.apps.feature.exhibitors.details.ExhibitorCarouselContext

/** Carries out the event home's actions that leave it: links, the calendar, the community, a sponsor. */
class EventActionsHandler(private val selection: com.valsafen.android.internal.q90.h) {

    fun openSocialLink(context: Context, event: EventDetailsEvents.SocialLink) = com.valsafen.android.internal.e70.a(context, event.url)

    fun openTwitter(context: Context, event: EventDetailsEvents.Twitter) = com.valsafen.android.internal.e70.a(context, event.url)

    fun openWebsite(context: Context, event: EventDetailsEvents.Website) = com.valsafen.android.internal.e70.a(context, event.url)

    fun openRegistration(context: Context, event: EventDetailsEvents.Registration) {
        event.url?.let { com.valsafen.android.internal.e70.a(context, it) }
    }

    /** The calendar app's new-entry screen, filled with the event. */
    fun addToCalendar(context: Context, event: EventDetailsEvents.Calendar) = event.entry.addToCalendar(context)

    /** Leaves the event for its community's home. */
    fun openCommunity(context: Context, event: EventDetailsEvents.Community) {
        selection.h(null)
        selection.g(event.communityId)
    }

    /** The sponsors' pages (their exhibitors), at the one chosen. */
    fun openSponsor(context: Context, event: EventDetailsEvents.Sponsor) {
        val factory = ExhibitorFragmentFactory.newFactory(ExhibitorCarouselContext.Event(event.eventId), event.sponsorIdsOrdered, event.sponsorSelectedIndex)
        context.startActivity(ExhibitorsActivity.buildIntent(context, ExhibitorsActivity.wrapFactory(factory), event.eventId))
    }
}
