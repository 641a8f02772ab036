/*
 * Builds the Intents a person's profile opens. Chats and program carousels go through the shared
 * AppNavigator. The profile itself, the map search, the web page and the exhibitor carousel are
 * built here directly.
 */
package com.dravono.apps.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.dravono.apps.feature.exhibitors.details.ExhibitorCarouselContext
import com.dravono.apps.feature.people.PeopleCarouselActivity
import com.valsafen.android.internal.h40.d as ExhibitorRelation
import com.valsafen.android.internal.program.Program

/** The screens a person's profile opens, through the app's navigator where it has them. */
class PeopleNavigator(private val navigator: AppNavigator) : com.valsafen.android.internal.nb0.d {
    /**
     * Only userId reaches the people carousel.
     */
    override fun U(context: Context, userId: String, firstName: String, lastName: String, profileImage: String?): Intent =
        PeopleCarouselActivity.createUserIdIntent(context, userId)

    /**
     * An existing chat id is preferred. Without one, the user id becomes the channel, with the
     * name as title and no video.
     */
    override fun a(context: Context, userId: String, name: String, chatId: String?): Intent =
        navigator.chatRoomIntent(context, chatId ?: userId, name, false)

    /**
     * The user id is the channel, and initializeVideo is passed through to the chat room.
     */
    override fun A(context: Context, userId: String, eventId: String?, name: String?, initializeVideo: Boolean): Intent =
        navigator.chatRoomIntent(context, userId, name, initializeVideo)

    /**
     * Asks a map app to search for the location text: "Hall 2" becomes geo:0,0?q=Hall%202.
     */
    override fun P(context: Context, location: String, label: String, id: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location)))

    /**
     * Hands the URL and label to the web view screen.
     */
    override fun m(context: Context, url: String, label: String): Intent = WebViewActivity.buildIntent(context, url, label)

    /**
     * Same carousel as AppNavigator.c: default zone attached, selected index kept.
     */
    override fun c(context: Context, programs: List<Program>, index: Int): Intent = navigator.c(context, programs, index)

    /**
     * Matches AppNavigator.exhibitorsIntent: a missing event id becomes an empty string in the
     * carousel context but stays null for the activity.
     */
    override fun h(context: Context, relation: ExhibitorRelation, exhibitorIds: List<String>, index: Int, color: Int): Intent =
        ExhibitorsActivity.buildIntent(
            context,
            ExhibitorsActivity.wrapFactory(ExhibitorFragmentFactory.newFactory(ExhibitorCarouselContext.Event(relation.eventId.orEmpty()), exhibitorIds, index)),
            relation.eventId,
        )
}
