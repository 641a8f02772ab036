/*
 * Loads one event by id or slug, turns it into an EventState for the details screen, and sends
 * one-off navigation and link requests through actionEvents. selectEvent or b() starts fetchEvent,
 * which subscribes to the event repository. onEventFetched caches the event and its ids, then
 * builds the sections, terms button, ad and prompt state. When the stream completes, getTweets
 * swaps a tweet item into the list. Most user actions call requireNotNull(eventData), so they
 * throw if no event has arrived yet. Every later update derives from the current state through
 * state.copy.
 */
package com.dravono.apps.feature.community.event.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.a10.n0
import com.valsafen.android.internal.injection.d0
import com.valsafen.android.internal.community.event.j0
import com.valsafen.android.internal.community.event.y
import com.valsafen.android.internal.j90.j
import com.valsafen.android.internal.q30.b0
import com.valsafen.android.internal.q30.x0
import com.valsafen.android.internal.s90.o
import com.valsafen.android.internal.s90.p
import com.valsafen.android.internal.x10.e1
import com.valsafen.android.internal.x10.f0
import com.valsafen.android.internal.x10.m1
import com.valsafen.android.internal.yq0.q
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * Implements d0 through the overrides of b() and isStateChangeEnabled further down.
 */
@HiltViewModel
class EventViewModel @Inject constructor(
    baseDependencies: com.valsafen.android.internal.c50.f,
    private val eventSectionGenerator: y,
    private val eventDeeplinkHandler: com.valsafen.android.internal.d90.e,
    private val eventViewToActionConverter: com.valsafen.android.internal.d90.g,
    private val selectedCommunityOrEventManager: com.valsafen.android.internal.q90.h,
    private val userPromptStateGenerator: com.valsafen.android.internal.i90.d,
    private val guestModeStorage: com.valsafen.android.internal.c90.t,
    private val eventViewAnalyticsUseCase: com.valsafen.android.internal.c90.a0,
    private val screenContextCache: com.valsafen.android.internal.o50.d,
    private val selectedEventStorage: n0,
    private val acceptUserTermsUserCase: com.valsafen.android.internal.m90.a,
    private val userTermsConverter: com.valsafen.android.internal.z80.a0,
    private val analytics: com.valsafen.android.internal.jf0.b,
    private val feedbackShowEvaluator: com.valsafen.android.internal.f90.f,
    private val feedbackFeatureStartupInitializer: com.valsafen.android.internal.f90.b,
    private val twitterXRepository: x0,
    private val twitterUrlLinkGenerator: com.valsafen.android.internal.l90.e,
    private val eventAdRepository: b0,
) : BaseViewModel<EventState>(baseDependencies), d0 {

    /**
     * Set only from fetched data, while eventId can be set by selectEvent before anything loads,
     * so toggleTimezoneSettings never sends a request until an event has arrived.
     */
    private var loadedEventId: String? = null

    /**
     * Written by selectEvent and onEventFetched; while it is null, openEventView and
     * handleViewScreenRedirection do nothing.
     */
    var eventSlug: String? = null
        private set

    var eventName: String? = null

    private var stateChangeEnabled = false

    /**
     * Taken from the fetched event; a null value suppresses the terms button in onEventFetched and
     * makes onUserTermResponseConfirm return early.
     */
    private var personId: String? = null

    /**
     * Kept so the next fetchEvent can dispose it first, leaving only the latest fetch able to
     * update state.
     */
    private var eventSubscription: com.valsafen.android.internal.dq0.e? = null

    /**
     * Null until the first onEventFetched; replaced again after user terms are accepted so later
     * term checks see the new terms.
     */
    private var eventData: com.valsafen.android.internal.c90.m? = null

    /**
     * Stays true for the rest of this ViewModel's life, so events loaded later also keep the
     * feedback icon hidden.
     */
    private var adDismissed = false

    /**
     * Defaults to LIST and is reused for the loading placeholder, so a reload keeps the last known
     * layout.
     */
    private var layoutType: j0 = j0.LIST

    private val mutableActionEvents = com.valsafen.android.internal.zu.b<EventDetailsEvents>()
    /**
     * Exposed read-only so that only this ViewModel can emit navigation and link requests.
     */
    val actionEvents: LiveData<EventDetailsEvents> = mutableActionEvents

    init {
        // Gives the screen an empty, non-loading state before any fetch has run.
        setStateImmediate(
            EventState(
                eventName = null,
                eventItems = emptyList(),
                layoutType = layoutType,
                endTabItemChildren = null,
                isLoading = false,
            )
        )
    }

    /**
     * Returns without doing anything when the event has no hashtag or the device is offline.
     * Otherwise it first replaces the tweet item with the q.a value, then fetches, and on either
     * outcome replaces that item again.
     */
    fun getTweets() {
        val twitterHashtag = eventData?.c()?.Y()
        if (twitterHashtag.isNullOrBlank() || !isConnected()) {
            return
        }
        viewModelScope.launch {
            notifyTweetItemUpdated(com.valsafen.android.internal.j90.q.a)
            runCatching {
                twitterXRepository.a(requireEventId())
            }.onSuccess {
                onTweetsLoaded(it)
            }.onFailure {
                onTweetsError(it)
            }
        }
    }

    /**
     * Passing null for both eventId and eventSlug is treated as an error: it is logged, an empty
     * state is posted, and no request is made.
     */
    private fun fetchEvent(eventId: String?, eventSlug: String?) {
        eventSubscription?.dispose()
        if (eventId == null && eventSlug == null) {
            com.valsafen.android.internal.u00.h.a.b("Unexpected error: view model received null for both event id and event slug!!")
            postState(
                EventState(
                    eventName = null,
                    eventItems = emptyList(),
                )
            )
            return
        }
        // The loading state holds only j as its item and is handed to tryPostDelayed with a 150 ms
        // delay.
        tryPostDelayed(
            EventState(
                eventName = null,
                eventItems = listOf(j),
                layoutType = layoutType,
                endTabItemChildren = null,
                isLoading = true,
            ),
            150L,
            userSession.g(),
        )
        val eventObservable = eventRepository.g(eventId, eventSlug)
            .q6(userSession.i())
            .z4(userSession.j())
        // Callbacks are passed in the order error, completion, next; addDisposable ties the
        // subscription to the base class as well.
        eventSubscription = eventObservable.q(::onEventFetchError, ::onEventFetchCompleted, ::onEventFetched).addDisposable()
    }

    /**
     * Recomputed from whatever eventData currently holds, so after terms are accepted the decline
     * and confirm paths see the updated terms.
     */
    private fun convertUserTerms(
        eventDomainData: com.valsafen.android.internal.x10.t,
    ): List<com.valsafen.android.internal.s90.n> {
        return userTermsConverter.a(eventDomainData.b0(), eventDomainData.c0())
    }

    /**
     * Guests get no navigation; for anyone else the event must already be loaded.
     */
    fun openCommunity() {
        if (isGuest()) {
            return
        }
        val eventInfo = requireNotNull(eventData).c()
        mutableActionEvents.r(
            EventDetailsEvents.Community(
                eventInfo.H(),
                eventInfo.O(),
                eventInfo.W()
            )
        )
    }

    /**
     * Only sponsors of type d that have an id take part. For example, with [d(A), n, d(null),
     * d(B)] and B selected, sponsorIdsOrdered is [A, B] and the index is 1. A selected sponsor
     * without an id, or one missing from the list, emits nothing.
     */
    private fun emitSponsorSelected(
        sponsorData: com.valsafen.android.internal.b20.d,
        allSponsors: List<com.valsafen.android.internal.b20.h>,
        eventId: String,
    ) {
        val sponsorId = sponsorData.f()
            ?: return
        val sponsorItems = allSponsors.filterIsInstance<com.valsafen.android.internal.b20.d>()
        val sponsorIds = sponsorItems.mapNotNull { it.f() }
        val sponsorSelectedIndex = sponsorIds.indexOf(sponsorId)
        if (sponsorSelectedIndex < 0) {
            return
        }
        mutableActionEvents.r(
            EventDetailsEvents.Sponsor(
                eventId = eventId,
                sponsorIdsOrdered = sponsorIds,
                sponsorSelectedIndex = sponsorSelectedIndex,
            )
        )
    }

    /**
     * Resets the button to REGULAR before posting the error message, so the user can try again.
     */
    private fun onAcceptUserTermsError(throwable: Throwable) {
        com.valsafen.android.internal.m51.b.a.f(throwable, "Error accepting user terms")
        val errorMessage = repository.f(throwable)
        setButtonState(o.REGULAR)
        postState(state.copy(errorMessage = errorMessage))
    }

    /**
     * Produces the same shape as onEventFetched when there are no terms: the button is visible and
     * the terms state is cleared.
     */
    private fun onUserTermsAccepted() {
        postState(state.copy(isButtonVisible = true, buttonState = null))
    }

    /**
     * Clears the selection through h(null) before navigating back.
     */
    private fun handleNotAllowed() {
        selectedCommunityOrEventManager.h(null)
        mutableActionEvents.r(EventDetailsEvents.NavigateBack)
    }

    /**
     * Tweets are requested only after the stream completes, so eventData already holds the last
     * emitted event.
     */
    private fun onEventFetchCompleted() {
        com.valsafen.android.internal.m51.b.a.a("Successfully fetched event.")
        getTweets()
    }

    private fun onEventFetchError(
        throwable: Throwable,
    ) {
        com.valsafen.android.internal.m51.b.a.f(throwable, "Error fetching an event!")
        val errorMessage = repository.f(
            throwable
        )
        // A NOT_ALLOWED code from a z30.g error clears the stored event and sends AccessDenied
        // through o(). Every other error only shows the message.
        if (throwable is com.valsafen.android.internal.z30.g && throwable.a() == NOT_ALLOWED) {
            selectedEventStorage.c(null)
            mutableActionEvents.o(EventDetailsEvents.AccessDenied)
        } else {
            postState(
                state.copy(errorMessage = errorMessage)
            )
        }
    }

    private fun onEventFetched(
        data: com.valsafen.android.internal.x10.q
    ) {
        // Cache and id fields are filled before the state is built, so methods called afterwards
        // see the new event.
        eventData = com.valsafen.android.internal.c90.m(data.b())
        loadedEventId = data.b().O()
        val event = data.b()
        // An event without a layout falls back to LIST.
        layoutType = when (event.L()) {
            f0.GRID -> j0.GRID
            f0.LIST -> j0.LIST
            null -> j0.LIST
        }
        eventName = event.W()
        setId(event.O())
        eventSlug = event.R()
        personId = event.J()

        selectedCommunityOrEventManager.h(event.O())

        screenContextCache.d(
            com.valsafen.android.internal.o50.f.b(
                event.O(),
                event.W()
            )
        )

        val (eventSections, endTabItemChildren) = eventSectionGenerator.b(data)

        val userTermsList = convertUserTerms(data.b())
        // A terms prompt is built only when there is at least one term and a person id; the later
        // isButtonVisible is true exactly when no prompt was built.
        val eventTermsAcceptState = if (userTermsList.isNotEmpty() && personId != null) {
            p(com.valsafen.android.internal.s90.g(userTermsList))
        } else {
            null
        }

        // Only the first advertisement is considered; see createAdItem.
        val adItem = createAdItem(
            advertisements = data.b().E(),
            eventId = event.O(),
        )

        val userPromptState = userPromptStateGenerator.a(data.b())

        val eventState = EventState(
            eventName = event.W(),
            eventItems = eventSections,
            layoutType = layoutType,
            isButtonVisible = eventTermsAcceptState == null,
            buttonState = eventTermsAcceptState,
            endTabItemChildren = endTabItemChildren,
            eventAdState = adItem,
            timezoneSetting = data.b().d0(),
            userPromptStateItem = userPromptState,
            isFeedbackIconVisible = adItem == null && !adDismissed && userPromptState is UserPromptState.None && feedbackShowEvaluator.d(),
        )

        postState(eventState)

        selectedCommunityOrEventManager.g(event.H())
    }

    /**
     * The calendar payload is built from a fresh g0 instance from eventHolder.a(), so the event
     * must already be loaded.
     */
    fun addToCalendar() {
        val eventHolder = requireNotNull(eventData)

        val event = eventHolder.a()
        mutableActionEvents.r(EventDetailsEvents.Calendar(com.valsafen.android.internal.c90.g0().b(event)))
    }

    /**
     * Stores the current event id and clears the prompt at once, without waiting for a reload.
     */
    fun enableGuestMode() {
        guestModeStorage.b(requireEventId())
        postState(state.copy(userPromptStateItem = UserPromptState.None))
    }

    /**
     * Hides both the ad and the feedback icon; the repository call runs only if an eventId is set.
     */
    fun markEventAdDismissed() {
        adDismissed = true
        postState(state.copy(eventAdState = null, isFeedbackIconVisible = false))
        eventId?.let {
            eventAdRepository.a(it)
        }
    }

    /**
     * Returns quietly when the id or slug is missing, but first() throws NoSuchElementException
     * when no view matches viewId.
     */
    fun openEventView(viewId: String) {
        val eventDetails = requireNotNull(eventData)
        val eventViews = eventDetails.b()
        val eventId = this.eventId ?: return
        val eventSlug = this.eventSlug ?: return

        trackEventView(eventId, viewId)

        val eventView = eventViews.first { it.a().k() == viewId }
        mutableActionEvents.r(
            eventViewToActionConverter.c(
                eventId,
                eventName ?: "",
                eventSlug,
                eventView
            )
        )
    }

    private fun onTimezoneUpdateError(throwable: Throwable) {
        com.valsafen.android.internal.m51.b.a.f(throwable, "Error updating timezone setting for the event!")
        val errorMessage = repository.f(throwable)
        postState(state.copy(errorMessage = errorMessage))
    }

    fun openEvent() {
        postEventId(requireEventId())
    }

    /**
     * Reified so the element type can be checked at runtime inside filterIsInstance.
     */
    private inline fun <reified T : com.valsafen.android.internal.j90.h> List<com.valsafen.android.internal.j90.h>.hasItemOfType(): Boolean =
        filterIsInstance<T>().isNotEmpty()

    /**
     * Re-fetches with the current eventId and eventSlug; selectEvent sets both before calling it.
     */
    override fun b() {
        fetchEvent(
            eventId = eventId,
            eventSlug = eventSlug
        )
    }

    /**
     * Uses the loaded event's O() id and viewModelScope for the initializer, then hides the icon.
     */
    fun startFeedbackFlow() {
        val eventDetails = requireNotNull(eventData)
        feedbackFeatureStartupInitializer.c(eventDetails.c().O(), viewModelScope)
        postState(state.copy(isFeedbackIconVisible = false))
    }

    fun dismissFeedbackFlow() {
        postState(state.copy(isFeedbackIconVisible = false))
        feedbackFeatureStartupInitializer.b()
    }

    private fun trackEventView(eventId: String, viewId: String) {
        eventViewAnalyticsUseCase.b(viewId, eventId)
    }

    /**
     * A null result from eventRepository.e is ignored; a failure posts an error message instead.
     */
    fun toggleTimezoneSettings() {
        val loadedEventId = this.loadedEventId ?: return

        viewModelScope.launch {
            runCatching {
                eventRepository.e(loadedEventId)
            }.onSuccess { event ->
                if (event != null) {
                    updateEventInfoItem(event)
                }
            }.onFailure {
                onTimezoneUpdateError(it)
            }
        }
    }

    /**
     * Does nothing when there is no terms state, so it only changes an existing prompt's button.
     */
    private fun setButtonState(
        buttonState: o,
    ) {
        val termsAcceptState = state.buttonState ?: return
        postState(state.copy(buttonState = termsAcceptState.copy(buttonState = buttonState)))
    }

    /**
     * Stores the event, sets the id and slug, then calls b(), which disposes any fetch still
     * running.
     */
    fun selectEvent(eventId: String?, eventSlug: String?) {
        selectedEventStorage.c(eventId)
        setId(eventId)
        this.eventSlug = eventSlug
        b()
    }

    override val isStateChangeEnabled: Boolean
        get() = stateChangeEnabled

    /**
     * Flattens all sponsor groups, records analytics for a match, then branches on the sponsor
     * type. An n sponsor without a URL, or any other subtype, sends nothing.
     */
    fun openSponsor(id: String) {
        val eventInfo = requireNotNull(eventData).c()
        val sponsors = eventInfo.S().map { it.f() }.flatten()
        val sponsor = sponsors.firstOrNull { it.a().g() == id } ?: return
        analytics.n(eventInfo.O(), sponsor.a().g())
        when (sponsor) {
            is com.valsafen.android.internal.b20.d -> emitSponsorSelected(sponsor, sponsors, eventInfo.O())
            is com.valsafen.android.internal.b20.n -> {
                val sponsorUrl = sponsor.f() ?: return
                mutableActionEvents.r(
                    EventDetailsEvents.Link.ExternalUrl(com.valsafen.android.internal.u00.y.p(sponsorUrl))
                )
            }
        }
    }

    /**
     * Uses the generator's b() link for the hashtag; openEventSocialLink uses c() for the same
     * hashtag.
     */
    fun openEventLink() {
        val eventInfo = eventData?.c() ?: return
        val twitterHashtag = eventInfo.Y() ?: return
        val twitterEventLink = twitterUrlLinkGenerator.b(twitterHashtag)

        mutableActionEvents.r(EventDetailsEvents.Link.ExternalUrl(twitterEventLink))
    }

    fun openEventSocialLink() {
        val eventInfo = eventData?.c() ?: return
        val twitterHashtag = eventInfo.Y() ?: return
        val twitterHashtagLink = twitterUrlLinkGenerator.c(twitterHashtag)

        mutableActionEvents.r(EventDetailsEvents.Link.ExternalUrl(twitterHashtagLink))
    }

    fun openTwitterProfile(userScreenName: String, id: String) {
        // The generator takes the id first, then the screen name.
        val twitterProfileLink = twitterUrlLinkGenerator.d(id, userScreenName)

        mutableActionEvents.r(EventDetailsEvents.Link.ExternalUrl(twitterProfileLink))
    }

    /**
     * If any converted term returns true from h(), the user is sent away; otherwise declining
     * counts as confirming with no accepted ids.
     */
    fun onUserTermResponseDecline() {
        val eventDetails = requireNotNull(eventData)
        val userTermsList = convertUserTerms(
            eventDomainData = eventDetails.c()
        )
        if (userTermsList.any { it.h() }) {
            handleNotAllowed()
        } else {
            onUserTermResponseConfirm()
        }
    }

    /**
     * Sends the ids of every shown term along with the accepted subset. It returns before the
     * LOADING state is set when there is no person id.
     */
    fun onUserTermResponseConfirm(
        idsOfAcceptedUserTerms: List<String> = emptyList(),
    ) {
        val eventDetails = requireNotNull(eventData)
        val userTermsToShow = convertUserTerms(
            eventDomainData = eventDetails.c()
        )
        val evenPersonId = personId ?: return
        setButtonState(o.LOADING)
        viewModelScope.launch {
            runCatching {
                acceptUserTermsUserCase.a(
                    evenPersonId,
                    userTermsToShow.map { it.g() },
                    idsOfAcceptedUserTerms
                )
            }.onSuccess { userTerms ->
                val currentEventData = requireNotNull(eventData)
                // Replaces the cached event with a copy that holds the server's returned terms, so
                // later convertUserTerms calls read them.
                eventData = com.valsafen.android.internal.c90.m(
                    currentEventData.c().copy(userTerms = userTerms)
                )
                onUserTermsAccepted()
            }.onFailure {
                onAcceptUserTermsError(it)
            }
        }
    }

    fun resumeEventFlow() {
        postEventId(requireEventId())
    }

    private fun onTweetsError(throwable: Throwable) {
        val errorMessage = repository.f(throwable)
        notifyTweetItemUpdated(com.valsafen.android.internal.j90.q.b(errorMessage))
    }

    /**
     * Returns false, without tracking or emitting anything, when the id or slug is missing. A null
     * eventData passes an empty view list to the handler.
     */
    fun handleViewScreenRedirection(viewScreenRedirection: com.valsafen.android.internal.e90.a.b): Boolean {
        val eventId = this.eventId
        val eventSlug = this.eventSlug
        if (eventId == null || eventSlug == null) {
            return false
        }
        trackEventView(eventId, viewScreenRedirection.a())
        mutableActionEvents.r(
            eventDeeplinkHandler.a(
                eventId,
                eventName ?: "",
                eventSlug,
                eventData?.b() ?: emptyList(),
                viewScreenRedirection
            )
        )
        return true
    }

    /**
     * Posts only when a tweet item is present, which avoids a state update that would change
     * nothing.
     */
    private fun removeTwitterItems() {
        val itemList = state.eventItems.toMutableList()
        if (itemList.hasItemOfType<com.valsafen.android.internal.j90.q>()) {
            itemList.removeIf { it is com.valsafen.android.internal.j90.q }
            postState(state.copy(eventItems = itemList))
        }
    }

    /**
     * An empty result removes the tweet item entirely. Otherwise the converted list is cut to
     * REQUEST_SIZE, so five tweets become three.
     */
    private fun onTweetsLoaded(
        tweetsData: List<com.valsafen.android.internal.h30.a>,
    ) {
        if (tweetsData.isEmpty()) {
            removeTwitterItems()
        } else {
            val tweets = com.valsafen.android.internal.j90.p.a(tweetsData)
                .take(REQUEST_SIZE)
                .toImmutableList()
            notifyTweetItemUpdated(com.valsafen.android.internal.j90.q.c(tweets))
        }
    }

    /**
     * Copies the first b item with the new event and puts that copy in place of every b item; it
     * also clears the error and the ad. If there is no b item, nothing is posted.
     */
    private fun updateEventInfoItem(
        event: com.valsafen.android.internal.f10.h,
    ) {
        state.eventItems
            .filterIsInstance<com.valsafen.android.internal.j90.b>()
            .firstOrNull()
            ?.copy(event = event)
            ?.let { updatedItem ->
                val eventItemsModified = state.eventItems.map { item ->
                    if (item is com.valsafen.android.internal.j90.b) updatedItem else item
                }
                postState(
                    state.copy(
                        eventItems = eventItemsModified,
                        errorMessage = null,
                        eventAdState = null,
                    )
                )
            }
    }

    /**
     * An existing tweet item is replaced in place. If there is none, placement is left to the
     * section generator's a().
     */
    private fun notifyTweetItemUpdated(twitter: com.valsafen.android.internal.j90.q) {
        val eventFeedItems = state.eventItems
        val eventItemsModified = if (eventFeedItems.hasItemOfType<com.valsafen.android.internal.j90.q>()) {
            eventFeedItems.map {
                if (it is com.valsafen.android.internal.j90.q) twitter else it
            }
        } else {
            eventSectionGenerator.a(eventFeedItems, twitter)
        }
        postState(state.copy(eventItems = eventItemsModified))
    }

    private fun createAdItem(
        advertisements: List<com.valsafen.android.internal.x10.f>,
        eventId: String,
    ): com.valsafen.android.internal.j90.c? {
        val advertisement = advertisements.firstOrNull()
        // Returns no ad when eventAdRepository.b(eventId) is true or the list is empty.
        if (eventAdRepository.b(eventId) || advertisement == null) {
            return null
        }
        // Maps each advertisement subtype to its item; m1 passes no h() value.
        return when (advertisement) {
            is com.valsafen.android.internal.x10.u -> com.valsafen.android.internal.j90.e(
                advertisement.a(),
                eventId,
                advertisement.b(),
                advertisement.h()
            )

            is e1 -> com.valsafen.android.internal.j90.g(
                advertisement.a(),
                eventId,
                advertisement.b(),
                advertisement.h()
            )

            is m1 -> com.valsafen.android.internal.j90.f(
                advertisement.a(),
                eventId,
                advertisement.b()
            )
        }
    }

    companion object {
        /**
         * Compared with the code carried by a z30.g error in onEventFetchError.
         */
        private const val NOT_ALLOWED = "NOT_ALLOWED"
        /**
         * Upper limit on the tweets shown in the tweet item.
         */
        private const val REQUEST_SIZE = 3
    }
}
