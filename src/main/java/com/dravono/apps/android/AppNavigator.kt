/*
 * Turns navigation requests from the core UI, login, meetings, maps, my-visits and people features
 * into Intents for the app's activities, and starts none of them itself. Most overrides call one
 * activity's factory. Several hand off to another override, for example chatIntent to
 * chatRoomIntent, exhibitorDetailIntent to createExhibitorActivityIntent, and
 * createMeetingActivityIntent to a. Home links and map places are resolved against the event home
 * that eventsRepository has cached. eventViewIntent then picks a screen from a view's type string,
 * and mapIntent chooses between the indoor venue map and the floor-plan map.
 */
package com.dravono.apps.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.main.SessionExpiredActivity
import com.dravono.apps.feature.community.event.details.EventAccessDeniedActivity
import com.dravono.apps.feature.login.LoginWebViewActivity
import com.dravono.apps.feature.login.RegistrationWebViewActivity
import com.dravono.apps.feature.login.welcome.WelcomeActivity
import com.valsafen.android.internal.config.Config
import com.valsafen.android.internal.navigation.ConfigurationProvider
import com.valsafen.android.internal.la0.Navigator

/** The display mode of a program view shown as a playlist (`Core_EventPlanningListView.displayMode`). */
private const val PLAYLIST_DISPLAY_MODE = "PLAYLIST"

/**
 * The app's screens behind the navigation interfaces of the core UI and the login feature; an
 * event's views are looked up in the event home that [eventsRepository] fetched last; a map's positioning is the
 * signed-in user's of [accessRepository].
 */
class AppNavigator(
    private val eventsRepository: com.valsafen.android.internal.session.EventsRepository,
    private val accessRepository: com.valsafen.android.internal.access.AccessRepository,
) : ConfigurationProvider, Navigator, com.valsafen.android.internal.t90.c,
    com.valsafen.android.internal.navigation.MeetingNavigator,
    com.valsafen.android.internal.meetings.MeetingNavigator, com.valsafen.android.internal.navigation.Navigator,
    com.valsafen.android.internal.maps.u,
    com.valsafen.android.internal.t80.b, com.valsafen.android.internal.x70.f,
    com.valsafen.android.internal.myvisits.IntentFactory {
    /**
     * The session-expired screen, built by its own factory.
     */
    override fun y(context: Context): Intent = SessionExpiredActivity.newIntent(context)

    /**
     * The welcome screen, built by its own factory.
     */
    override fun w(context: Context): Intent = WelcomeActivity.newIntent(context)

    /**
     * The access-denied screen for an event, addressed by its class with no extras.
     */
    override fun R(context: Context): Intent = Intent(context, EventAccessDeniedActivity::class.java)

    /**
     * The event id reaches the login screen only when returnToEvent is true. For example, z(ctx,
     * "e1", false) passes null, the same as sessionRecoveryIntent does.
     */
    override fun z(context: Context, eventId: String?, returnToEvent: Boolean): Intent =
        LoginWebViewActivity.newIntent(context, eventId.takeIf { returnToEvent })

    /**
     * The registration web page for one event, identified by both its id and its slug.
     */
    override fun Q(context: Context, eventId: String, eventSlug: String): Intent =
        RegistrationWebViewActivity.newIntent(context, eventId, eventSlug)

    /**
     * The same login screen as loginIntent, but always without an event id.
     */
    override fun sessionRecoveryIntent(context: Context): Intent = LoginWebViewActivity.newIntent(context, null)

    /**
     * Unlike z, the event id is passed on unconditionally, and it may be null.
     */
    override fun loginIntent(context: Context, eventId: String?): Intent = LoginWebViewActivity.newIntent(context, eventId)

    /**
     * Both id and slug may be null here, unlike in Q.
     */
    override fun registrationIntent(context: Context, eventId: String?, eventSlug: String?): Intent =
        RegistrationWebViewActivity.newIntent(context, eventId, eventSlug)

    /**
     * The main screen, built by MainActivity's own factory.
     */
    override fun mainIntent(context: Context): Intent = MainActivity.createIntent(context)

    /**
     * The meeting screen, with manageUrl passed on as given, null included.
     * createMeetingActivityIntent forwards here.
     */
    override fun a(context: Context, eventId: String, meetingId: String, manageUrl: String?): Intent =
        com.dravono.apps.feature.meetings.MeetingActivity.createIntent(context, eventId, meetingId, manageUrl)

    /** The people of a session, in the people carousel. */
    override fun peopleIntent(context: Context, people: List<com.valsafen.android.internal.person.PersonPresentationModel>, index: Int): Intent =
        peopleCarouselIntent(context, people.map { it.id }, index)

    /**
     * The exhibitor at index supplies the event for both the carousel and the activity.
     */
    override fun exhibitorsIntent(context: Context, exhibitors: List<com.valsafen.android.internal.exhibitors.Exhibitor>, index: Int): Intent {
        // An index outside the list gives null. For example, index 3 in a list of 3 yields no
        // event id.
        val eventId = exhibitors.getOrNull(index)?.eventId
        // The carousel context gets the event id, or an empty string when there is none. The
        // activity itself gets the nullable id unchanged.
        return com.dravono.apps.feature.exhibitors.ExhibitorsActivity.buildIntent(
            context,
            com.dravono.apps.feature.exhibitors.ExhibitorsActivity.wrapFactory(
                com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory.newFactory(
                    com.dravono.apps.feature.exhibitors.details.ExhibitorCarouselContext.Event(eventId.orEmpty()), exhibitors.map { it.id }, index,
                ),
            ),
            eventId,
        )
    }

    /**
     * The list is built from the filter alone: its source and its predicate's event discriminator,
     * with an empty string and 0 in the remaining places.
     */
    override fun programListIntent(context: Context, filter: com.valsafen.android.internal.filter.ProgramListFilters): Intent =
        com.dravono.apps.feature.sessions.list.ProgramListActivity.createIntent(
            context, "", filter.source, filter.predicate.predicateEventDiscriminator, 0,
        )

    /**
     * Each program is converted into the carousel's Program type, and selectedIndex is passed on
     * unchanged. PeopleNavigator.c delegates here.
     */
    override fun c(context: Context, programs: List<com.valsafen.android.internal.p40.g>, selectedIndex: Int): Intent =
        com.dravono.apps.feature.sessions.details.ProgramCarouselActivity.forPrograms(
            context,
            programs.map {
                // The start and end times get the device's current default zone attached. The
                // content is scoped to the program's own eventId, and the bookmark flag is kept.
                com.valsafen.android.internal.program.ui.Program(
                    it.id, it.title, it.startTime.atZone(java.time.ZoneId.systemDefault()), it.endTime.atZone(java.time.ZoneId.systemDefault()),
                    com.dravono.apps.core.data.model.session.SessionContext.Event(it.eventId), it.isBookmarked,
                )
            },
            selectedIndex,
        )

    /**
     * Opens content through its web link under the app's web URL. For event e1, type t and id x
     * the link is <webUrl>/events/e1/t/x, with host_id and title added as extras.
     */
    override fun l(context: Context, eventId: String, hostId: String, id: String, title: String, type: String): Intent =
        deepLinkIntent(context, "${com.valsafen.android.internal.la0.Endpoints.webUrl}/events/$eventId/$type/$id")
            .putExtra("host_id", hostId).putExtra("title", title)

    /**
     * tab is a tab name as a plain string; eventViewIntent passes MyVisitTabType.SCHEDULE.name.
     */
    override fun myVisitsIntent(context: Context, eventId: String, title: String, tab: String): Intent =
        Intent(context, com.dravono.apps.feature.myvisits.MyVisitsActivity::class.java)
            .putExtra("event_id", eventId).putExtra("title", title).putExtra("tab", tab)

    /**
     * The message URI string is parsed and handed to MainActivity, the same way the home links
     * fall back in h.
     */
    override fun createMessageIntent(context: Context, uri: String): Intent =
        MainActivity.createUriIntent(context, Uri.parse(uri))

    /** The screen's own link, `<scheme>://screen/<id>?<params>`, opened in MainActivity like any app link. */
    override fun createScreenIntent(
        context: Context,
        screenId: String,
        title: String?,
        params: Map<String, String>?,
        includeAppBar: Boolean,
    ): Intent {
        // The scheme is read from a newly created Config. For example, screenId s1 with params
        // {a=1} builds <scheme>://screen/s1?a=1.
        val uri = Uri.Builder().scheme(Config().scheme).authority("screen").appendPath(screenId)
        // A null map adds no query. Each entry becomes one query parameter, in the map's iteration
        // order.
        params?.forEach { (key, value) -> uri.appendQueryParameter(key, value) }
        // The built URI goes to MainActivity, which resolves it like any other app link.
        return MainActivity.createUriIntent(context, uri.build())
    }

    // Contacts and conversations: the chat room screen is not in yet (its class is named here).
    override fun scanIntent(context: Context, params: com.dravono.apps.feature.scan.base.ScanParams): Intent =
        com.dravono.apps.feature.scan.base.ScanActivity.create(context, params)

    /**
     * The activity is addressed by its class-name string. channel_id, title (possibly null) and
     * initialize_video travel as extras.
     */
    override fun chatRoomIntent(context: Context, channelId: String, title: String?, initializeVideo: Boolean): Intent =
        Intent().setClassName(context, "com.dravono.apps.feature.chat.chatroom.ChatRoomActivity")
            .putExtra("channel_id", channelId).putExtra("title", title).putExtra("initialize_video", initializeVideo)

    /**
     * Each user id passes through i.c before the carousel opens at position. peopleIntent feeds
     * person ids in here.
     */
    override fun peopleCarouselIntent(context: Context, userIds: List<String>, position: Int): Intent =
        com.dravono.apps.feature.people.PeopleCarouselActivity.createUsersIntent(
            context, userIds.map { com.valsafen.android.internal.u60.i.c(it) }, position,
        )

    /** A person's profile, seen from the event. */
    override fun navigateToUser(context: Context, eventId: String, personId: String, source: String?): Intent =
        com.dravono.apps.feature.people.PeopleCarouselActivity.createUserIntent(
            context, com.valsafen.android.internal.u60.h.b(personId, com.dravono.apps.data.model.PersonContext.Event(eventId)),
        )

    // Maps: the indoor map's exhibitor link
    override fun exhibitorProfileIntent(context: Context, exhibitorId: String, contentContext: com.dravono.apps.core.data.model.ContentContext): Intent =
        exhibitorDetailIntent(context, exhibitorId, (contentContext as com.dravono.apps.core.data.model.ContentContext.Event).eventId)

    /**
     * The event's map (its maps view) opened on an exhibitor's booth, found by name. Before the
     * event's home was opened no maps view is known, and the map is named without its parameters.
     */
    override fun placeOnMapIntent(context: Context, eventId: String?, place: com.dravono.apps.feature.myvisits.meet.Place): Intent {
        // With no eventId, or no cached home for it, this is null. Otherwise the first view with
        // maps for which mapIntent returns an intent wins. That map is titled with the view's name
        // and opened on the place's name.
        val intent = eventId?.let { id ->
            eventsRepository.getCachedHome(id)?.views?.firstNotNullOfOrNull { view -> view.maps?.let { mapIntent(context, id, view.name, it, place.name) } }
        }
        // Fallback: the indoor map activity, addressed by class name, with the event id (possibly
        // null), the place id and the place name as extras.
        return intent ?: Intent().setClassName(context, "com.dravono.apps.maps.MapIndoorsActivity")
            .putExtra("event_id", eventId).putExtra("place_id", place.id).putExtra("place_name", place.name)
    }

    // The event home's shortcuts and links: a view whose kind has a screen opens it, any other its link
    override fun h(context: Context, source: com.valsafen.android.internal.f20.g.b, title: String, url: String, coloring: Int): Intent {
        // The link's last path segment is used as a view id. For example, a URL ending in /v7
        // looks for view v7 in the cached home.
        val uri = Uri.parse(url)
        // Without a cached home, without a matching view, or when eventViewIntent returns null for
        // the view's kind, MainActivity opens the raw URI instead. A found view gets the home's id
        // and title as its event id and name.
        return eventsRepository.getCachedHome(source.eventId)?.let { home ->
            home.views.firstOrNull { it.id == uri.lastPathSegment }
                ?.let { eventViewIntent(context, home.id, home.title, it, title, coloring) }
        } ?: MainActivity.createUriIntent(context, uri)
    }

    /** The screen of the event's [view], by the view's kind; null for a kind with no screen of its own. */
    fun eventViewIntent(
        context: Context, eventId: String, eventName: String, view: com.valsafen.android.internal.c90.n, title: String, coloring: Int,
    ): Intent? = when (view.type) {
        "Core_EventMapsView" -> view.maps?.let { mapIntent(context, eventId, title, it, null) }
        "Core_EventPlanningListView" -> if (view.displayMode == PLAYLIST_DISPLAY_MODE) {
            // A planning view in PLAYLIST mode opens straight into the session carousel for that
            // playlist. Any other displayMode value opens the list screen.
            com.dravono.apps.feature.sessions.details.ProgramCarouselActivity.forPlaylist(
                context, view.id, com.dravono.apps.core.data.model.ContentContext.Event(eventId), title, coloring,
            )
        } else {
            // This takes the same view id, event context, title and coloring as the playlist case,
            // but opens the list screen.
            com.dravono.apps.feature.sessions.list.ProgramListActivity.createIntent(
                context, view.id, com.dravono.apps.core.data.model.ContentContext.Event(eventId), title, coloring,
            )
        }
        "Core_EventExhibitorListView" -> com.dravono.apps.feature.exhibitors.ExhibitorsActivity.createIntent(
            context, view.id, com.dravono.apps.feature.exhibitors.list.ExhibitorListContext.Event(eventId), title, coloring,
        )
        "Core_EventPeopleListView" -> com.dravono.apps.feature.people.list.PeopleListActivity.createIntent(
            context, view.id, com.dravono.apps.core.data.model.ContentContext.Event(eventId), title, coloring,
        )
        "Core_EventProductListView" -> com.dravono.apps.feature.items.list.ProductsActivity.createIntent(
            context, view.id, null, com.dravono.apps.core.data.model.ContentContext.Event(eventId), title, coloring,
        )
        "Core_EventMyVisitView" -> myVisitsIntent(
            context, eventId, title, com.dravono.apps.core.data.db.room.model.event.MyVisitTabType.SCHEDULE.name,
        )
        "Core_EventChatroomView" -> com.dravono.apps.android.ui.conversation.list.ConversationsActivity.createIntent(
            context, eventName, title, coloring, view.id,
        )
        else -> null
    }

    /** The venue map of a maps view, else its floor plan, opened on the place named [placeName] when given. */
    private fun mapIntent(context: Context, eventId: String, title: String, maps: com.valsafen.android.internal.c90.n.Maps, placeName: String?): Intent? {
        // The maps view's positioning, for the signed-in user; the API gives no base URL, so it is the app's API host.
        val positioning = maps.positioningAppKey?.let { appKey ->
            accessRepository.getSelfUser()?.let { com.valsafen.android.internal.position.PositionProvider.Provider(appKey, com.valsafen.android.internal.la0.Endpoints.apiUrl, it.userId) }
        }
        // The indoor map needs both venueId and apiKey. If either is null, the floor-plan branch
        // runs instead.
        return if (maps.venueId != null && maps.apiKey != null) {
            // The header receives the title twice. The place name, when given, passes through d.c,
            // while zoom levels, bearing and positioning come straight from the maps view.
            com.dravono.apps.maps.MapIndoorsActivity.createIntent(
                context,
                com.valsafen.android.internal.mapparams.MapParameters(
                    eventId, maps.venueId, maps.apiKey, com.valsafen.android.internal.mapparams.MapParameters.Header(title, title),
                    placeName?.let { com.valsafen.android.internal.t20.d.c(it) }, maps.zoomLevels, maps.bearing, positioning,
                ),
            )
        } else {
            // Without mapUrl the result is null. placeOnMapIntent then uses its class-name
            // fallback, and eventViewIntent returns null, so h opens the link. A given place name
            // becomes a BoothPlace to focus on.
            maps.mapUrl?.let { url ->
                com.dravono.apps.maps.expofp.ExpoFpMapActivity.createIntent(
                    context,
                    com.valsafen.android.internal.mapparameters.MapParameters(
                        com.valsafen.android.internal.mapparameters.MapParameters.Event(
                            eventId, title, placeName?.let { com.valsafen.android.internal.mapparameters.FocusPlace.BoothPlace(it) },
                        ),
                        url,
                        positioning,
                    ),
                )
            }
        }
    }

    /**
     * The product carousel opened on one product, in the caller's content context.
     */
    override fun i(context: Context, productId: String, contentContext: com.dravono.apps.core.data.model.ContentContext): Intent =
        com.dravono.apps.feature.items.details.ProductCarouselActivity.createIntentForProduct(context, productId, contentContext)

    /**
     * The people carousel for a single user id, through the same factory that PeopleNavigator.U
     * uses.
     */
    override fun n(context: Context, userId: String): Intent =
        com.dravono.apps.feature.people.PeopleCarouselActivity.createUserIdIntent(context, userId)

    /**
     * The people carousel for a user value that the caller has already built.
     */
    override fun j(context: Context, user: com.valsafen.android.internal.u60.h): Intent =
        com.dravono.apps.feature.people.PeopleCarouselActivity.createUserIntent(context, user)

    /**
     * Opens the session carousel on sessionId, within the event of the source.
     */
    override fun k(context: Context, sessionId: String, source: com.valsafen.android.internal.f20.g.b, listId: String?, sessionContext: String?): Intent =
        com.dravono.apps.feature.sessions.details.ProgramCarouselActivity.forSession(context, sessionId, source.eventId)

    /**
     * Delegates to exhibitorDetailIntent with the same exhibitor and event.
     */
    override fun r(context: Context, exhibitorId: String, eventId: String): Intent = exhibitorDetailIntent(context, exhibitorId, eventId)

    // Meetings: what the meeting screen opens
    override fun contentDetailIntent(context: Context, contentId: String, contentContext: com.dravono.apps.core.data.model.ContentContext): Intent =
        when (contentContext) {
            is com.dravono.apps.core.data.model.ContentContext.Event ->
                com.dravono.apps.feature.sessions.details.ProgramCarouselActivity.forSession(context, contentId, contentContext.eventId)
            is com.dravono.apps.core.data.model.ContentContext.Community -> com.dravono.apps.feature.sessions.details.ProgramCarouselActivity.forProgram(
                context,
                com.valsafen.android.internal.program.ui.Program(
                    contentId, "", java.time.ZonedDateTime.now(), java.time.ZonedDateTime.now(),
                    com.dravono.apps.core.data.model.session.SessionContext.Community(contentContext.communityId), false,
                ),
            )
        }

    /**
     * A one-exhibitor carousel: the list [exhibitorId] at index 0, coloring 0, in the event
     * context of eventId.
     */
    override fun exhibitorDetailIntent(context: Context, exhibitorId: String, eventId: String): Intent =
        createExhibitorActivityIntent(context, com.dravono.apps.feature.exhibitors.details.ExhibitorCarouselContext.Event(eventId), listOf(exhibitorId), 0, 0)

    /**
     * Opens a chat with no title and without starting video.
     */
    override fun chatIntent(context: Context, chatId: String): Intent = chatRoomIntent(context, chatId, null, false)

    /** The app has no time-conflict screen of its own: the meeting screen shows its conflicts in the time-conflict sheet. */
    override fun timeConflictIntent(context: Context, args: com.valsafen.android.internal.timeconflict.TimeConflictArgs): Intent =
        throw UnsupportedOperationException("No time-conflict screen; use TimeConflictBottomSheetFragment")

    /**
     * Goes through contentDetailIntent's Event branch, so the session carousel opens on sessionId
     * within eventId.
     */
    override fun eventDetailIntent(context: Context, eventId: String, sessionId: String, title: String): Intent =
        contentDetailIntent(context, sessionId, com.dravono.apps.core.data.model.ContentContext.Event(eventId))

    /**
     * Opens the person's profile in the event they belong to, with no source.
     */
    override fun personProfileIntent(context: Context, person: com.valsafen.android.internal.meetingmodel.PersonEntity): Intent =
        navigateToUser(context, person.eventId, person.personId, null)

    // My visit: what its lists open
    override fun createMeetingActivityIntent(context: Context, eventId: String, meetingId: String, manageMeetingUrl: String?): Intent =
        a(context, eventId, meetingId, manageMeetingUrl)

    /**
     * Does the same conversion as c, applied to my-visit programs: the default zone is attached to
     * the times and the content is scoped to each program's event.
     */
    override fun createProgramCarouselActivityIntent(context: Context, program: List<com.valsafen.android.internal.program.Program>, position: Int): Intent =
        com.dravono.apps.feature.sessions.details.ProgramCarouselActivity.forPrograms(
            context,
            program.map {
                com.valsafen.android.internal.program.ui.Program(
                    it.id, it.title, it.startTime.atZone(java.time.ZoneId.systemDefault()), it.endTime.atZone(java.time.ZoneId.systemDefault()),
                    com.dravono.apps.core.data.model.session.SessionContext.Event(it.eventId), it.isBookmarked,
                )
            },
            position,
        )

    /**
     * A single program is shown as a carousel of one, at position 0.
     */
    override fun createProgramActivityIntent(context: Context, program: com.valsafen.android.internal.program.Program): Intent =
        createProgramCarouselActivityIntent(context, listOf(program), 0)

    /**
     * A person with a context goes through h.b with that context, and one without goes through
     * i.c. This is decided per person, so a single list may mix both kinds.
     */
    override fun createPeopleCarouselActivityIntent(context: Context, users: List<com.valsafen.android.internal.domain.Person>, position: Int): Intent =
        com.dravono.apps.feature.people.PeopleCarouselActivity.createUsersIntent(
            context, users.map { user -> user.context?.let { com.valsafen.android.internal.u60.h.b(user.id, it) } ?: com.valsafen.android.internal.u60.i.c(user.id) }, position,
        )

    /**
     * The activity's event id comes only from an ExhibitorCarouselContext.Event context. Any other
     * context gives null, while the factory still receives the context, ids and index.
     */
    override fun createExhibitorActivityIntent(
        context: Context, exhibitorContext: com.valsafen.android.internal.exhibitor.ExhibitorContext, ids: List<String>, index: Int, color: Int,
    ): Intent = com.dravono.apps.feature.exhibitors.ExhibitorsActivity.buildIntent(
        context,
        com.dravono.apps.feature.exhibitors.ExhibitorsActivity.wrapFactory(
            com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory.newFactory(exhibitorContext, ids, index),
        ),
        (exhibitorContext as? com.dravono.apps.feature.exhibitors.details.ExhibitorCarouselContext.Event)?.id,
    )

    /**
     * Passes the product list and position straight to the product carousel.
     */
    override fun createProductCarouselActivityIntent(context: Context, products: List<com.valsafen.android.internal.product.Product>, position: Int): Intent =
        com.dravono.apps.feature.items.details.ProductCarouselActivity.createIntentForProducts(context, products, position)
}
