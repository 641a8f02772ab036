package com.dravono.apps.feature.community.event.details

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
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
    fun addToCalendar(context: Context, event: EventDetailsEvents.Calendar) {
        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, event.entry.title)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, event.entry.location)
            .putExtra(CalendarContract.Events.DESCRIPTION, event.entry.description)
        event.entry.beginsAt?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it) }
        event.entry.endsAt?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it) }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            com.valsafen.android.internal.m51.b.a.e(e)
        }
    }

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
