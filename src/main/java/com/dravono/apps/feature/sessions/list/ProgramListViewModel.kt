/*
 * Builds the paged list of programs for a community or an event, groups fetched programs into
 * headed sections, and can put a leading section above them. It also keeps context banners and
 * bookmark states current. The filter-list base drives paging: fetchItems makes the first request,
 * fetchNextPage loads earlier pages, each response passes through mapResponses, and mergeItems
 * rebuilds the whole list from the current and new items. Loading, error, page and bookmark paths
 * each post a ProgramListState, and one-off events go out through sessionEvents. Bookmark changes
 * from toggleBookmark and from the shared bookmark stream both end in replaceProgram.
 */
package com.dravono.apps.feature.sessions.list

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.data.model.session.SessionContext
import com.dravono.apps.core.data.model.session.SessionContextEditor
import com.dravono.apps.core.ui.base.filter.FilterCommunicator
import com.dravono.apps.core.ui.base.filter.FilterListBase
import com.valsafen.android.internal.a10.SessionBookmarkCommunicator
import com.valsafen.android.internal.a10.toPagedResponse
import com.valsafen.android.internal.c40.BannerAdsAnalyticsUseCase
import com.valsafen.android.internal.c40.BannerManager
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.d30.SessionBookmarkState
import com.valsafen.android.internal.d30.SessionListResponse
import com.valsafen.android.internal.e70.contextEventId
import com.valsafen.android.internal.fx0.h
import com.valsafen.android.internal.i20.FilterItem
import com.valsafen.android.internal.i20.ProgramRequestParams
import com.valsafen.android.internal.i70.DateFormat
import com.valsafen.android.internal.i70.DateFormatterFactory
import com.valsafen.android.internal.viewmode.Aggregation
import com.valsafen.android.internal.viewmode.DateAggregation
import com.valsafen.android.internal.viewmode.NoAggregation
import com.valsafen.android.internal.viewmode.TitleAggregation
import com.valsafen.android.internal.programlist.BannerGeneratorCache
import com.valsafen.android.internal.programlist.ProgramListParams
import com.valsafen.android.internal.programlist.ProgramListState
import com.valsafen.android.internal.m51.b
import com.valsafen.android.internal.o10.PagedResponse
import com.valsafen.android.internal.of0.R
import com.valsafen.android.internal.program.ui.LoadingItem
import com.valsafen.android.internal.program.ui.Program
import com.valsafen.android.internal.program.ui.ProgramHeaderItem
import com.valsafen.android.internal.program.ui.ProgramListItem
import com.valsafen.android.internal.program.ui.ProgramSection
import com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter
import com.valsafen.android.internal.program.ui.withReplacedProgram
import com.valsafen.android.internal.q30.SessionListRepository
import com.valsafen.android.internal.q40.BookmarkProgramUseCase
import com.valsafen.android.internal.u00.DateProvider
import com.valsafen.android.internal.u00.orNullIfEmpty
import com.valsafen.android.internal.u10.PageRequest
import com.valsafen.android.internal.contexts.eventIdOrNull
import com.valsafen.android.internal.yq0.v
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.ZoneId
import kotlinx.coroutines.launch

/**
 * Size of each earlier page requested by fetchNextPage, and the total count a response must exceed
 * before mapResponses builds the leading section.
 */
private const val PAGE_SIZE = 10
/**
 * Page size for the request after the current cursor in fetchItems.
 */
private const val FIRST_PAGE_SIZE = 50
/**
 * The leading section is built only from more than this many programs, so from at least three.
 */
private const val MIN_SECTION_SIZE = 2
/**
 * Fixed header id for the group of programs whose aggregation gives no section key.
 */
private const val LOCAL_OTHER_HEADERS_IDENTIFIER = "localOtherHeadersIdentifier"

/**
 * Created through Factory with the assisted ProgramListParams; the context, aggregation, initial
 * date and content context used by every request come from those params.
 */
class ProgramListViewModel @AssistedInject constructor(
    baseDependencies: ScreenDependencies,
    context: Context,
    @Assisted private val initData: ProgramListParams,
    private val bookmarkProgramUseCase: BookmarkProgramUseCase,
    private val dateProvider: DateProvider,
    dateFormatterFactory: DateFormatterFactory,
    private val sessionContextEditor: SessionContextEditor,
    private val bannerGeneratorCache: BannerGeneratorCache,
    private val bannerAdsAnalyticsUseCase: BannerAdsAnalyticsUseCase,
    private val sessionListRepository: SessionListRepository,
    private val sessionDomainToUiDataConverter: SessionDomainToUiDataConverter,
    private val sessionBookmarkCommunicator: SessionBookmarkCommunicator
): FilterListBase<ProgramListItem, ProgramListState, List<FilterItem>>(baseDependencies) {
    @AssistedFactory
    interface Factory {
        fun create(initData: ProgramListParams): ProgramListViewModel
    }

    /**
     * Kept private and exposed read-only as sessionEvents; onAdClicked and showTimeConflictDialog
     * hand events to it.
     */
    private val eventSubject = com.valsafen.android.internal.zu.b<SessionListEvent>()
    val sessionEvents: LiveData<SessionListEvent> = eventSubject

    private val timeFormatter = dateFormatterFactory.b()
    private val contextId = initData.contextId
    private val aggregation = initData.aggregation
    /**
     * Looked up in bannerGeneratorCache by context id and aggregation; clearBannerCache clears
     * that cache.
     */
    private val bannerManager: BannerManager = bannerGeneratorCache.getBannerManager(contextId, aggregation)
    private val initialDate = initData.initialDate
    private val contentContext: ContentContext = initData.contentContext

    /**
     * Title of the header given to programs without a section key, used only when other sections
     * exist.
     */
    private val localOtherHeaderTitle = context.getString(R.string.sessions_other_header)
    private val headerTitle = context.getString(R.string.sessions_section_header)
    private val bookmarkHeaderTitle = context.getString(R.string.sessions_section_header)

    /**
     * Leading section of highlighted programs. It is computed in mapResponses on each response
     * while still null, and it is never reset once set.
     */
    private var headerSection: ProgramSection? = null
    private var bookmarkSubscription: com.valsafen.android.internal.dq0.e? = null

    private var stateChangeEnabled = false
    /**
     * Set when fetchItems takes the initial-request path and cleared by refreshPage; onItemsLoaded
     * computes a scroll position only while it is true.
     */
    private var isInitialLoad = false
    /**
     * Mirrors the isLoading flag of the latest mapped response and is copied into each posted
     * state.
     */
    override var isLoading = false

    /**
     * Adds the shared bookmark-state stream to the disposables, and each state it delivers is
     * passed to onProgramBookmarked, so bookmark changes made elsewhere reach this list.
     */
    override fun onInitialize() {
        super.onInitialize()
        addDisposable(
            sessionBookmarkCommunicator.bookmarkStates()
                .v {
                    onProgramBookmarked(it)
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        bookmarkSubscription?.dispose()
        bookmarkSubscription = null
    }

    /**
     * These overrides do nothing here; the query and filters are read from the base class when
     * buildRequestParams builds a request.
     */
    override fun publishFilters(eventId: String?, filters: List<FilterItem>) { }

    override fun publishQuery(eventId: String?, query: String) {}

    /**
     * When the initial date is today and no cursor exists, the initial-sessions call is used with
     * no page request. Otherwise PageRequest.After(cursor, 50) is sent, with a cursor that may
     * still be null on another day. In both cases the repository call is chosen by content
     * context, and Event also passes its event id.
     */
    override fun fetchItems(): i0<PagedResponse<ProgramListItem>> {
        val response = if(isToday() && getCurrentCursor() == null) {
            isInitialLoad = true
            when (val data = contentContext) {
                is ContentContext.Community ->
                    sessionListRepository.getInitialCommunitySessions(buildRequestParams())
                is ContentContext.Event ->
                    sessionListRepository.getInitialEventSessions(buildRequestParams(), data.eventId)
            }
        } else {
            val params = PageRequest.After(getCurrentCursor(), FIRST_PAGE_SIZE)
            when (val data = contentContext) {
                is ContentContext.Community ->
                    sessionListRepository.getCommunitySessions(buildRequestParams(), params)
                is ContentContext.Event ->
                    sessionListRepository.getEventSessions(buildRequestParams(), params, data.eventId)
            }
        }
        return response.h().mapResponses()
    }

    /**
     * Pages backwards: it asks for PAGE_SIZE items before the previous cursor. With no previous
     * cursor it returns i0.error with an IllegalStateException instead of making a request.
     */
    override fun fetchNextPage(): i0<PagedResponse<ProgramListItem>> {
        val previousCursor = getPreviousCursor() ?: return i0.error(
            IllegalStateException("Previous cursoris null, it should be non-null at this point!")
        )
        val params = PageRequest.Before(previousCursor, PAGE_SIZE)
        val response = when(val data = contentContext) {
            is ContentContext.Community ->
                sessionListRepository.getCommunitySessions(buildRequestParams(), params)
            is ContentContext.Event ->
                sessionListRepository.getEventSessions(buildRequestParams(), params, data.eventId)
        }
        return response.h().mapResponses()
    }

    /**
     * Only a first-page refresh touches banners. The state is updated only when the manager then
     * holds a context banner; otherwise it is left as it was.
     */
    override fun refreshPage(firstPage: Boolean, fromPullToRefresh: Boolean) {
        isInitialLoad = false
        if(firstPage) {
            bannerManager.refresh(contextId, fromPullToRefresh)
            val contextBanner = bannerManager.getContextBanner() ?: return
            postState(state.copy(contextBanner = contextBanner))
        }
    }

    /**
     * Placeholders are appended only when the list does not already end with one: seven on the
     * first page, one later. The new ProgramListState is built from scratch, so fields not passed
     * take its defaults instead of the current values.
     */
    override fun addLoadingItem() {
        super.addLoadingItem()
        var programs = state.programs
        if (programs.lastOrNull() !is LoadingItem) {
            val loadingItemsCount = if (isFirstPage()) 7 else 1
            programs = programs + List(loadingItemsCount) { LoadingItem }
        }
        postState(
            ProgramListState(
                programs = programs,
                isFirstPage = isFirstPage(),
                contextBanner = bannerManager.getContextBanner(),
                isLoading = isLoading
            )
        )
    }

    /**
     * Removes every LoadingItem and rebuilds the state the same way as addLoadingItem.
     */
    override fun removeLoadingItem() {
        val loadingItem = LoadingItem
        super.removeLoadingItem()
        postState(
            ProgramListState(
                programs = state.programs.filter { it != loadingItem },
                isFirstPage = isFirstPage(),
                contextBanner = bannerManager.getContextBanner(),
                isLoading = isLoading
            )
        )
    }

    override fun onItemsLoaded(items: List<ProgramListItem>) {
        // Only on the initial load under date aggregation: finds the first Program starting after
        // now, and uses its header instead when a header sits just before it. Example at 10:00
        // with [Header 9:00, P 9:00, Header 11:00, P 11:00]: the program at index 3 is first, its
        // header is at 2, so the position is 2. With no future program the position is null.
        val scrollPosition = if(isInitialLoad && aggregation is DateAggregation){
            var i: Int? = null
            for (itemIndex in items.indices){
                val item = items[itemIndex]
                if(item is Program) {
                    if (item.startTime.isAfter(getCurrentTime())) {
                        i = itemIndex
                        if (itemIndex > 0 && items[itemIndex - 1] is ProgramHeaderItem) {
                            i = itemIndex - 1
                        }
                        break
                    }
                }
            }
            i
        } else {
            null
        }

        postState(
            ProgramListState(
                programs = items,
                contextBanner = bannerManager.getContextBanner(),
                programScrollPosition = scrollPosition,
                isLoading = isLoading
            )
        )
    }

    override fun onPageLoaded(
        initialPage: Boolean,
        previousResponseForThisPage: PagedResponse<ProgramListItem>,
        currentResponseForThisPage: PagedResponse<ProgramListItem>,
        ignoreCurrentState: Boolean,
    ) {
        // The filter count is read before the base handling and put back afterwards, so the value
        // held beforehand is the one left in filterCount.
        val count = filterCommunicator.filterCount.value ?: 0
        super.onPageLoaded(
            initialPage,
            previousResponseForThisPage,
            currentResponseForThisPage,
            ignoreCurrentState
        )
        filterCommunicator.filterCount.accept(count)
    }

    /**
     * Drops placeholders but keeps the loaded items, and shows the repository's message for the
     * error.
     */
    override fun onPageError(throwable: Throwable) {
        b.a.f(throwable, "Error fetching members next page")
        val message = repository.getMessage(throwable)
        val currentItems = state.programs.filter { it !is LoadingItem }
        postState(
            ProgramListState(
                programs = currentItems,
                isFirstPage = false,
                contextBanner = bannerManager.getContextBanner(),
                errorMessage = message,
                isLoading = isLoading
            )
        )
    }

    /**
     * Only Program items survive, so old headers, placeholders and the leading section are rebuilt
     * each time. The first occurrence of an itemId wins, so current items are kept over new
     * copies. Groups keep their first-appearance order. Example: current [A at 9:00] and new [A, B
     * without aggregation] give Header 9:00, A, other-header, B.
     */
    override fun mergeItems(
        current: List<ProgramListItem>,
        new: List<ProgramListItem>,
    ): List<ProgramListItem> {
        val mergedProgramItems = mutableListOf<ProgramListItem>()
        (current.asSequence() + new)
            .filterIsInstance<Program>()
            .distinctBy { it.itemId }
            .groupBy { toSectionKey(it.aggregation) }
            .apply {
                // Items without a section only get a header when other sections exist
                val shouldAddLocalOtherHeader = size > 1
                forEach { (header, programs) ->
                    if (header != null) {
                        mergedProgramItems += ProgramHeaderItem(header.id, header.title)
                    } else if (shouldAddLocalOtherHeader) {
                        mergedProgramItems += ProgramHeaderItem(
                            LOCAL_OTHER_HEADERS_IDENTIFIER,
                            localOtherHeaderTitle
                        )
                    }
                    mergedProgramItems += programs
                }
            }

        // The leading section is put first only when it exists and neither a query nor filters are
        // active.
        return listOfNotNull(headerSection.takeIf { !hasAnyItems() }) + mergedProgramItems
    }

    override fun createInitialState(): ProgramListState {
        return ProgramListState(contextBanner = bannerManager.getContextBanner())
    }

    override val isStateChangeEnabled get() = stateChangeEnabled

    /**
     * Sets the base id to the event id, or null for a community context, before storing the
     * communicator.
     */
    fun attachFilterCommunicator(communicator: FilterCommunicator) {
        setId(contentContext.eventIdOrNull())
        filterCommunicator = communicator
    }

    override fun convertFilters(filters: List<FilterItem>): List<FilterItem> = filters

    /**
     * The ad to open comes from the manager, not from adId. The click is tracked and the event
     * sent only when the manager returns an ad.
     */
    fun onAdClicked(adId: String) {
        val banner = bannerManager.getAdToOpen(contentContext) ?: return
        bannerAdsAnalyticsUseCase.trackClick(contentContext, adId)
        eventSubject.r(SessionListEvent.AdOpenEvent(banner))
    }

    /**
     * An impression is tracked only when the manager reports the view as registered.
     */
    fun onAdViewed(adId: String) {
        if (bannerManager.registerAdView(adId)) {
            bannerAdsAnalyticsUseCase.trackImpression(contentContext, adId)
        }
    }

    fun clearBannerCache() {
        bannerGeneratorCache.clear()
    }

    /**
     * Null and NoAggregation give a null key, which places programs in the other group. Date
     * headers use the style from getDateFormatStyle, which depends on this view's aggregation.
     */
    private fun toSectionKey(aggregation: Aggregation?): AggregationHeader? = when (aggregation) {
        null -> null
        NoAggregation -> null
        is DateAggregation -> AggregationHeader(aggregation.id, timeFormatter
            .d(aggregation.date, getDateFormatStyle()))
        is TitleAggregation -> AggregationHeader(aggregation.id, aggregation.title)
    }

    /**
     * types is the first filters entry cast to a list, or empty when there is none.
     * preselectedTypes holds the aggregation id, or is empty when there is no aggregation.
     */
    private fun buildRequestParams(): ProgramRequestParams = ProgramRequestParams(
        eventId = contextId,
        searchQuery = currentQuery,
        types = filters.firstOrNull() as List<FilterItem>? ?: emptyList(),
        currentTime = getCurrentTime(),
        initialDate = initialDate,
        preselectedTypes = listOfNotNull(aggregation?.id),
        aggregation = aggregation,
        timezone = getTimezoneId(),
        // The filters the program offers are asked for until the filter screen has them.
        withFilters = !filterCommunicator.eventFilters.hasValue(),
        viewId = initData.viewId,
    )

    private fun getDateFormatStyle() = if (aggregation is DateAggregation) {
        DateFormat.TIME_ONLY
    } else {
        DateFormat.DATE_SHORT
    }

    private fun getCurrentTime() = dateProvider.now()

    /**
     * Uses the device zone when the event asks for it; otherwise the event's own timezone, or null
     * when there is no event.
     */
    private fun getTimezoneId() = (when (event?.isDeviceTimezone) {
        true -> ZoneId.systemDefault().id
        else -> event?.timezone
    })

    /**
     * True when a query or any filter is active.
     */
    private fun hasAnyItems() = currentQuery != null || filters.isNotEmpty()

    /**
     * Compares calendar dates only, so any time on the current day counts.
     */
    private fun isToday() = initialDate.toLocalDate() == getCurrentTime().toLocalDate()

    /**
     * The leading section is tried while still missing. For example, a page of 3 sessions with
     * totalCount 11 builds it, while 2 sessions or a totalCount of 10 leave it null until a later
     * response. Banners update only from Network responses, and every item is given this view's
     * aggregation.
     */
    private fun i0<SessionListResponse>.mapResponses(): i0<PagedResponse<ProgramListItem>> = map { result ->
        if (headerSection == null) {
            headerSection = result.sessions
                .map { sessionDomainToUiDataConverter.convert(it, contentContext) }
                .orNullIfEmpty()
                ?.takeIf { it.size > MIN_SECTION_SIZE }
                ?.takeIf { result.page.pageInfo.totalCount > PAGE_SIZE }
                ?.let {
                    ProgramSection(
                        title = headerTitle,
                        programs = it,
                    )
                }
        }

        isLoading = result.isLoading
        // The filter sheet takes the offered filters on the main thread.
        result.page.filters?.let { filters -> userSession.ui().scheduleDirect { filterCommunicator.eventFilters.accept(filters) } }
        if(result is SessionListResponse.Network) {
            bannerManager.updateBanners(result.banners)
        }

        result.page.toPagedResponse()
            .mapItems { sessionDomainToUiDataConverter.convert(it, contentContext).copy(aggregation = aggregation) }
    }

    /**
     * On success the program is replaced in the list, and event sessions may open the conflict
     * sheet. Failures go to onProgramBookmarkError.
     */
    fun toggleBookmark(program: Program) {
        addDisposable(
            bookmarkProgramUseCase.toggleBookmark(program)
                .q6(userSession.io())
                .v(::onProgramBookmarkError) {
                    replaceProgram(it.program)
                    val context = it.program.sessionContext
                    if (context is SessionContext.Event) {
                        showTimeConflictDialog(
                            it.showUserAgendaConflicts,
                            it.program.id,
                            context.eventId
                        )
                    }
                }
        )
    }

    /**
     * Matches a top-level Program by session id and event id; states for programs not in the list
     * are ignored.
     */
    private fun onProgramBookmarked(state: SessionBookmarkState) {
        val program = this.state.programs
            .filterIsInstance<Program>()
            .firstOrNull {
                it.id == state.sessionId &&
                    state.eventId == it.sessionContext.contextEventId()
            } ?: return
        replaceProgram(program.copy(
            bookmarkStatus = sessionContextEditor.toBookmarkStatus(state.bookmarkStatus, program.sessionContext)
        ))
    }

    /**
     * Clears the scroll position and the error so an earlier scroll target or message is not
     * applied again.
     */
    private fun replaceProgram(program: Program) {
        val newPrograms = state.programs
            .withReplacedProgram(program)
            .toMutableList()
        // The leading section holds its own copies of the programs, so they are replaced there too
        val sectionPrograms = (newPrograms.firstOrNull() as? ProgramSection)?.programs
        if (sectionPrograms != null) {
            newPrograms[0] = ProgramSection(
                title = bookmarkHeaderTitle,
                programs = sectionPrograms.map { if(it.id == program.id) program else it },
            )
        }

        val newState = state.copy(
            programs = newPrograms,
            programScrollPosition = null,
            errorMessage = null
        )
        postState(newState)
    }

    /**
     * Keeps the list and only adds the error message, passing the throwable to postState as well.
     */
    private fun onProgramBookmarkError(throwable: Throwable){
        b.a.f(throwable, "Error bookmarking program!")
        val message = repository.getMessage(throwable)
        val newState = state.copy(errorMessage = message)
        postState(newState, throwable)
    }

    private fun showTimeConflictDialog(
        showUserAgendaConflicts: Boolean,
        sessionId: String,
        eventId: String
    ) {
        // The sheet event is sent only when the result asks to show agenda conflicts; it is
        // launched in viewModelScope.
        if (showUserAgendaConflicts) {
            viewModelScope.launch {
                eventSubject.r(SessionListEvent.OpenSessionConflictBottomSheet(
                    eventId,
                    sessionId,
                ))
            }
        }
    }
}
