/*
 * Loads a filtered session list for either a community or an event and turns the results into list
 * state, shortcut-button visibility and navigation destinations. initialize must run first,
 * because it sets the lateinit viewId and contentContext that the request builder, the shortcut
 * code and analytics all read. Each request carries viewId, the current query, the first filter
 * group and the context id. Each response updates the program title, the stored filter options and
 * selectedIndex, and selectedIndex is pushed to the communicator after each page. myVisitState is
 * loaded once in initialize and reused by the state updates and by refreshShortcutButton.
 */
package com.dravono.apps.feature.sessions.list

import androidx.lifecycle.LiveData
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.filter.FilterCommunicator
import com.dravono.apps.core.ui.base.filter.FilterListBase
import com.valsafen.android.internal.b40.l
import com.valsafen.android.internal.contexts.eventIdOrNull
import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.gb.n0
import com.valsafen.android.internal.programlist.m
import com.valsafen.android.internal.q30.w0
import com.valsafen.android.internal.uw0.g
import com.valsafen.android.internal.myvisit.ShortcutButtonState
import com.valsafen.android.internal.x60.c

@com.valsafen.android.internal.il0.b
class ProgramFilterViewModel @com.valsafen.android.internal.tr0.a constructor(
    baseDependencies: com.valsafen.android.internal.c50.f,
    private val sessionRepository: w0,
    private val sessionAnalyticsUseCase: com.valsafen.android.internal.id0.a,
    private val viewColorResolver: l,
    private val myVisitUseCase: com.valsafen.android.internal.x60.a
) : FilterListBase<com.valsafen.android.internal.k20.i, m, List<com.valsafen.android.internal.i20.j>>(baseDependencies) {

    /**
     * Set only in initialize; because it is lateinit, reading it before then throws.
     */
    private lateinit var viewId: String
    private lateinit var contentContext: ContentContext

    /**
     * Replaced by each response in fetchItems and forwarded to the communicator's filterCount in
     * onPageLoaded.
     */
    private var selectedIndex = 0
    private var filtersEnabled = false
    /**
     * Filter options from the latest response; null until the first one arrives.
     */
    private var filterItems: List<com.valsafen.android.internal.i20.a>? = null
    /**
     * Null until fetchShowMyVisitActionState sets it; while null, the action is posted as hidden
     * and refreshShortcutButton emits nothing.
     */
    private var myVisitState: c? = null
    /**
     * Never cleared, so a filter id that is deselected and later chosen again is not reported a
     * second time.
     */
    private val trackedFilterIds: MutableList<String> = mutableListOf()

    var programTitle = ""
    private val initialState = m()
    private val eventBus = com.valsafen.android.internal.zu.b<ScreenDestination>()
    /**
     * Exposed as read-only LiveData; only the two emit helpers push values into the bus.
     */
    val destinations: LiveData<ScreenDestination> = eventBus

    /**
     * Reads contentContext, so it must run after initialize has assigned it. It copies the current
     * state and changes only the visibility flag.
     */
    private fun fetchShowMyVisitActionState() {
        g.e(n0.a(this)) {
            myVisitState = myVisitUseCase.getShortcutButtonState(contentContext)
            postState(state.m(showMyVisitActionState = myVisitState?.isVisible() == true))
        }
    }

    /**
     * Only the first filter group is sent, and an empty list is used when there is none. The when
     * has no else branch, which compiles only if Community and Event are every case of
     * ContentContext.
     */
    private fun createFilterRequest(contentContext: ContentContext) =
        when (contentContext) {
            is ContentContext.Community -> sessionRepository.j(
                viewId,
                currentQuery,
                filters.firstOrNull() ?: listOf(),
                contentContext.communityId
            )
            is ContentContext.Event -> sessionRepository.l(
                viewId,
                currentQuery,
                filters.firstOrNull() ?: listOf(),
                contentContext.eventId
            )
        }

    /**
     * The same m instance, created at construction, is returned each time.
     */
    override fun createInitialState() = initialState

    /**
     * viewId and contentContext are assigned before fetchShowMyVisitActionState, which reads
     * contentContext. postState(m()) resets any state left over from earlier use.
     */
    fun initialize(viewId: String, contentContext: ContentContext, communicator: FilterCommunicator) {
        setId(contentContext.eventIdOrNull())
        this.viewId = viewId
        filterCommunicator = communicator
        this.contentContext = contentContext
        postState(m())
        fetchShowMyVisitActionState()
    }

    override fun fetchItems(): i0<com.valsafen.android.internal.o10.i<com.valsafen.android.internal.k20.i>> {
        return com.valsafen.android.internal.fx0.k.h(createFilterRequest(contentContext)).j2 {
            programTitle = it.c()
            filterItems = it.b()
        }.X3 {
            // Stored here and sent to filterCount once the page has been handled.
            selectedIndex = it.d()
            val sessionItems = it.a().orEmpty()
            // An empty page still shows a single default item
            com.valsafen.android.internal.o10.i(
                sessionItems.ifEmpty { listOf(com.valsafen.android.internal.viewmode.WholeProgramItem) }
            )
        }.b2 {
            // Sends the options stored from the latest response, and does nothing while none have
            // arrived.
            filterItems?.let { filterCommunicator.eventFilters.accept(it) }
        }
    }

    override fun onItemsLoaded(items: List<com.valsafen.android.internal.k20.i>) {
        // Builds a new m rather than copying state, so only the sessions and the visibility flag
        // are set explicitly.
        postState(m(sessions = items, showMyVisitActionState = myVisitState?.isVisible() ?: false))
    }

    override fun onPageLoaded(
        initialPage: Boolean,
        previousResponseForThisPage: com.valsafen.android.internal.o10.i<com.valsafen.android.internal.k20.i>,
        currentResponseForThisPage: com.valsafen.android.internal.o10.i<com.valsafen.android.internal.k20.i>,
        ignoreCurrentState: Boolean
    ) {
        super.onPageLoaded(initialPage, previousResponseForThisPage, currentResponseForThisPage, ignoreCurrentState)

        // Runs after the base handling, so filterCount gets the index from the response just
        // processed.
        filterCommunicator
            .filterCount
            .accept(selectedIndex)
    }

    /**
     * Filters pass through unchanged, since the input and output types are the same.
     */
    override fun convertFilters(filters: List<com.valsafen.android.internal.i20.j>) = filters

    override fun onPageError(throwable: Throwable) {
        // Rebuilds the state around the error derived from throwable and keeps the shortcut
        // visibility rule used in onItemsLoaded.
        postState(
            m(
                sessions = state.e(),
                error = repository.f(throwable),
                showMyVisitActionState = myVisitState?.isVisible() ?: false
            )
        )
    }

    override fun onInitialize() {
        super.onInitialize()
        postState(m(isLoading = true))
    }

    /**
     * Emits only when the stored state's subtype matches the context. For example, an Event
     * context holding a CommunityShortcutButtonState emits nothing. contentContext is cast
     * explicitly because a mutable property cannot be smart-cast.
     */
    fun refreshShortcutButton() {
        myVisitState?.let { shortcutButtonState ->
            when (contentContext) {
                is ContentContext.Event -> (shortcutButtonState as? ShortcutButtonState.EventShortcutButtonState)?.let {
                    emitEventShortcut(
                        (contentContext as ContentContext.Event).eventId,
                        it
                    )
                }
                is ContentContext.Community -> (shortcutButtonState as? ShortcutButtonState.CommunityShortcutButtonState)?.let {
                    emitCommunityShortcut(
                        (contentContext as ContentContext.Community).communityId,
                        it
                    )
                }
            }
        }
    }

    /**
     * Nothing is emitted while info is null. A missing community name gives an empty title, and
     * the color is resolved from the community id inside info rather than from the communityId
     * parameter.
     */
    private fun emitCommunityShortcut(communityId: String, shortcutButtonState: ShortcutButtonState.CommunityShortcutButtonState) {
        val items = shortcutButtonState.info
        items?.let {
            val title = items.community.name.orEmpty()
            val color = viewColorResolver.resolve(it.community.id)
            val myItems = items.actions
            eventBus.r(
                ScreenDestination.OpenMyCommunityScreen(
                    communityId,
                    title,
                    color,
                    com.valsafen.android.internal.community.CommunityTabType.SCHEDULE,
                    myItems
                )
            )
        }
    }

    /**
     * Emits only when config is present, and uses an empty title if event or its title is null.
     */
    private fun emitEventShortcut(eventId: String, shortcutButtonState: ShortcutButtonState.EventShortcutButtonState) {
        shortcutButtonState.config?.let {
            val title = event?.title.orEmpty()
            eventBus.r(
                ScreenDestination.OpenMyVisitScreen(title, eventId, it, MyVisitTabType.SCHEDULE)
            )
        }
    }

    /**
     * The eventId parameter is ignored, and reports use contentContext and viewId. Example:
     * selecting [a, b] and then [b, c] reports a, b and then c only.
     */
    override fun publishFilters(eventId: String?, filters: List<com.valsafen.android.internal.i20.j>) {
        // Each selected filter id is reported to analytics only once
        filters.forEach {
            val filterIds = it.values
            filterIds.forEach { filterId ->
                if (!trackedFilterIds.contains(filterId)) {
                    trackedFilterIds.add(filterId)
                    sessionAnalyticsUseCase.k(contentContext, viewId, filterId)
                }
            }
        }
    }

    /**
     * When current holds any k20.f item, non-f items in both lists are dropped. distinctBy keeps
     * the first item for each date, so an existing item beats a new one with the same date.
     * Example: current [f@10:00] and new [f@09:00, f@10:00] give [f@09:00, current f@10:00].
     * Otherwise, current is de-duplicated by id and new is appended as it is.
     */
    override fun mergeItems(
        current: List<com.valsafen.android.internal.k20.i>,
        new: List<com.valsafen.android.internal.k20.i>
    ): List<com.valsafen.android.internal.k20.i> {
        val interfaceCurrentListItems = current.filterIsInstance<com.valsafen.android.internal.k20.f>()
        val interfaceNewListItems = new.filterIsInstance<com.valsafen.android.internal.k20.f>()

        // Dated items are de-duplicated and ordered by their date-time
        return if (interfaceCurrentListItems.isNotEmpty()) {
            (interfaceCurrentListItems + interfaceNewListItems).distinctBy { it.date() }
                .sortedWith(Comparator { a, b -> compareValues(a.date(), b.date()) })
        } else {
            (
                current.distinctBy { it.id() } +
                    new
                )
        }
    }

    /**
     * Every query is reported, with no de-duplication, and eventId is ignored.
     */
    override fun publishQuery(eventId: String?, query: String) {
        sessionAnalyticsUseCase.j(contentContext, viewId, query)
    }

    override val isStateChangeEnabled get() = filtersEnabled
}
