/*
 * Drives a people list screen for an event or a community. `fetchItems` loads the whole list in
 * one repository call, and `peopleListGenerator` turns the response into `listState`. The screen's
 * items come from that state, while `listState` itself keeps the recommended people, sort type,
 * filter groups and visibility that later steps read. The base class merges and posts items,
 * calling back into the overrides here for loading placeholders, errors and the initial state.
 * `initialize` must run before `onInitialize` or any fetch, because `contentContext` and `viewId`
 * are lateinit and reading them earlier throws. Banners, analytics, visibility changes and person
 * status updates post changes onto the same `PeopleState`.
 */
package com.dravono.apps.feature.people.list.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.dravono.apps.android.coreapi.type.Core_EventFilterInInput
import com.dravono.apps.android.coreapi.type.Core_EventPeopleListViewFilterInput
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.filter.FilterCommunicator
import com.dravono.apps.core.ui.base.filter.FilterListBase
import com.dravono.apps.data.model.toPersonVisibility
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.person.Person
import com.valsafen.android.internal.banners.BannerAdsAnalyticsUseCase
import com.valsafen.android.internal.banners.BannerGenerator
import com.valsafen.android.internal.resources2.Analytics
import com.valsafen.android.internal.collections.repeat
import com.valsafen.android.internal.resources.EventBus
import com.valsafen.android.internal.extensions.nullIfEmpty
import com.valsafen.android.internal.data.PersonIdentifierWithStatusChange
import com.valsafen.android.internal.data.PersonRepository
import com.valsafen.android.internal.data.StatusChange
import com.valsafen.android.internal.data.toPage
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.eventpeople.Person2Fragment
import com.valsafen.android.internal.eventpeople.Visibility
import com.valsafen.android.internal.eventpeople.eventIdOf
import com.valsafen.android.internal.filters.FilterItem
import com.valsafen.android.internal.people2.ListItem
import com.valsafen.android.internal.items.LoadingItem
import com.valsafen.android.internal.items.PeopleKind
import com.valsafen.android.internal.items.PersonListItem
import com.valsafen.android.internal.model.ViewMode
import com.valsafen.android.internal.livedata.SingleLiveEvent
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.pagination.PageInfo
import com.valsafen.android.internal.pagination.PaginatedList
import com.valsafen.android.internal.paging.Page
import com.valsafen.android.internal.people.ListState
import com.valsafen.android.internal.people.PeopleListGenerator
import com.valsafen.android.internal.people.PeopleViewAnalyticsUseCase
import com.valsafen.android.internal.people.PeopleListPresenter
import com.valsafen.android.internal.peoplelist.PeopleState
import com.valsafen.android.internal.repository.PersonListRepository
import com.valsafen.android.internal.xb0.b as SortType
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.findMyVisits
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asObservable

/**
 * Items are `ListItem`s, the UI state is `PeopleState`, and UI filter selections become
 * `Core_EventPeopleListViewFilterInput` through `convertFilters`.
 */
@HiltViewModel
class PeopleListViewModel @Inject constructor(
    baseDependencies: ScreenDependencies,
    private val stringResourceProvider: EventBus,
    private val analytics: Analytics,
    private val peopleViewAnalyticsUseCase: PeopleViewAnalyticsUseCase,
    private val peopleListGenerator: PeopleListGenerator,
    private val userRepository: PersonRepository,
    private val personRepository: PersonListRepository,
    private val peopleListSorter: PeopleListPresenter,
    private val bannerGenerator: BannerGenerator,
    private val bannerAdsAnalyticsUseCase: BannerAdsAnalyticsUseCase
) : FilterListBase<ListItem, PeopleState, Core_EventPeopleListViewFilterInput>(baseDependencies) {

    /**
     * Reset on every response from the view type the server returns.
     */
    var isGridLayout = false
        private set
    /**
     * Filled in `onInitialize`; it stays null for communities and for events whose visits lookup
     * gives no tabs.
     */
    var myVisitsConfig: MyVisitsConfig? = null
    /**
     * Both lateinit fields are set only by `initialize`.
     */
    private lateinit var viewId: String
    private lateinit var contentContext: ContentContext
    /**
     * Sent to the repository on each fetch; the local re-sort in `applySort` uses
     * `listState.sortType` instead.
     */
    var sortType: SortType = SortType.DEFAULT

    /**
     * Carries one-shot navigation and ad actions to the screen.
     */
    private val mutableActions = SingleLiveEvent<PeopleListAction>()
    val actions: LiveData<PeopleListAction> = mutableActions

    /**
     * Filter value ids already reported to analytics, kept for the ViewModel's lifetime so each id
     * is tracked once.
     */
    private val trackedValueIds = mutableListOf<String>()

    /**
     * Empty placeholder; the first response replaces it in `fetchItems`.
     */
    var listState: ListState = ListState(
        PaginatedList(emptyList(), PageInfo(null, null, false, false, 0)),
        null,
        null,
        null,
        null,
        false,
        sortType
    )

    /**
     * Builds the `Person` passed along with `PersonSelected`.
     */
    private fun Person2Fragment.toPerson(): Person {
        return Person(
            personId,
            data.firstName,
            data.lastName,
            data.company
        )
    }

    /**
     * True when the first filter input has at least one must-filter or a search query is active,
     * e.g. query "ann" with no filters gives true.
     */
    private val hasMustEventFilters: Boolean
        get() = filters.firstOrNull()?.mustEventFiltersIn?.getOrNull().isNullOrEmpty()
            .not() || currentQuery != null

    /**
     * Filtered or searched results keep the server's order; otherwise the presenter orders them,
     * using the recommended people and sort type from the latest response.
     */
    private fun applySort(people: List<ListItem>): List<ListItem> {
        return if (hasMustEventFilters) {
            people
        } else {
            peopleListSorter.sort(people, listState.recommendedPeople, listState.sortType)
        }
    }

    override fun fetchItems(): Observable<Page<ListItem>> {
        // Asks the repository for filter definitions only while the communicator holds none yet,
        // so normally just on the first load.
        val loadFilters = filterCommunicator.eventFilters.hasValue().not()
        var filters = this.filters

        val hasFilters = filters.firstOrNull()?.mustEventFiltersIn?.getOrNull().isNullOrEmpty().not()

        if (currentQuery == null && !hasFilters) {
            // Without a query or must-filters, a single filter input is sent
            val visitTabValues = filters.firstOrNull()?.mustEventFiltersIn?.getOrNull()
            // In this branch the must-filters are null or empty, so the single input carries an
            // absent field (null) or a present empty list.
            filters = listOf(
                Core_EventPeopleListViewFilterInput(
                    mustEventFiltersIn = Optional.presentIfNotNull(visitTabValues)
                )
            )
        }
        return personRepository.getPeople(
            contentContext,
            viewId,
            emptyList(),
            currentQuery,
            filters,
            loadFilters,
            true,
            SortType.toInput(sortType)
        ).asObservable()
            .doOnSubscribe { filterCommunicator.loading.accept(true) }
            .doFinally { filterCommunicator.loading.accept(false) }
            .map {
                // GRID sets the flag; any other view type clears it.
                isGridLayout = it.viewType == ViewMode.GRID
                // Each response replaces the whole list state that `applySort`, the state builders
                // and the recommendation tracking read.
                listState = peopleListGenerator.generate(it)

                // Filter groups, when present, go to the communicator, which also makes
                // `loadFilters` false on later fetches.
                listState.filterGroups?.run(filterCommunicator.eventFilters::accept)
                listState.pagedList.toPage()
            }
    }

    // One answer holds the whole list: there is no page after the first.
    override fun fetchNextPage(): Observable<Page<ListItem>> = Observable.empty()

    /**
     * Banners are refreshed only for the first page; if the generator has no banner, the state is
     * left as it is.
     */
    override fun refreshPage(firstPage: Boolean, fromPullToRefresh: Boolean) {
        if (firstPage) {
            bannerGenerator.refresh(viewId, fromPullToRefresh)
            val ad = bannerGenerator.getBanner() ?: return

            postState(state.copy(banner = ad))
        }
    }

    override fun addLoadingItem() {
        super.addLoadingItem()

        // A trailing `LoadingItem` means placeholders are already shown, so none are added twice;
        // otherwise 1 is appended on the first page and 7 on later pages, e.g. 20 items become 27.
        val itemsOnPartialRefresh = if (state.items.lastOrNull() is LoadingItem) {
            state.items
        } else {
            state.items + LoadingItem.repeat(if (!isFirstPage()) 7 else 1)
        }
        // Builds a fresh state, so fields not set here, such as a previous message, fall back to
        // `PeopleState` defaults.
        postState(
            PeopleState(
                items = itemsOnPartialRefresh,
                isLoading = !isFirstPage(),
                isVisible = listState.isVisible,
                banner = bannerGenerator.getBanner()
            )
        )
    }

    /**
     * Loaded items replace the list and end the loading indicator.
     */
    override fun onItemsLoaded(items: List<ListItem>) {
        postState(
            PeopleState(
                items = items,
                isLoading = false,
                isVisible = listState.isVisible,
                banner = bannerGenerator.getBanner()
            )
        )
    }

    override fun createInitialState(): PeopleState =
        PeopleState(
            banner = bannerGenerator.getBanner()
        )

    /**
     * Removes the loading placeholders, keeps the loaded people and shows the repository's error
     * text.
     */
    override fun onPageError(throwable: Throwable) {
        Logger.error(throwable, "Error fetching attendees next page")
        val errorMessage = repository.errorMessage(throwable)
        postState(
            PeopleState(
                items = state.items.filter { it !is LoadingItem },
                isLoading = false,
                isVisible = listState.isVisible,
                banner = bannerGenerator.getBanner(),
                message = errorMessage
            )
        )
    }

    /**
     * The event id comes from the context, which `requireEventId` reads in `onInitialize`.
     */
    fun initialize(contentContext: ContentContext, viewId: String, communicator: FilterCommunicator) {
        setId(contentContext.eventIdOf())
        this.contentContext = contentContext
        this.viewId = viewId
        filterCommunicator = communicator
    }

    override fun onInitialize() {
        super.onInitialize()
        myVisitsConfig = when (contentContext) {
            is ContentContext.Community -> null
            is ContentContext.Event -> {
                // An empty tab list turns into null through `nullIfEmpty`, so no config is
                // created.
                eventRepository.findMyVisits(requireEventId())?.tabs?.nullIfEmpty()?.let { tabs ->
                    MyVisitsConfig(tabs)
                }
            }
        }
    }

    /**
     * Every selected `FilterItem` becomes one must-filter keyed by its id; an empty selection
     * yields a present empty list.
     */
    override fun convertFilters(filters: List<FilterItem>): Core_EventPeopleListViewFilterInput {
        return Core_EventPeopleListViewFilterInput(
            mustEventFiltersIn = Optional.present(
                filters.map {
                    Core_EventFilterInInput(it.id, it.values)
                }
            )
        )
    }

    /**
     * Nothing is tracked or posted when the generator has no banner ad for this context.
     */
    fun onAdClicked(adId: String) {
        val ad = bannerGenerator.getBannerAd(contentContext) ?: return
        bannerAdsAnalyticsUseCase.trackClick(contentContext, adId)

        mutableActions.post(PeopleListAction.AdClicked(ad))
    }

    /**
     * Only ids the generator recognizes as ads count as impressions.
     */
    fun onAdImpression(adId: String) {
        if (bannerGenerator.isAd(adId)) {
            bannerAdsAnalyticsUseCase.trackImpression(contentContext, adId)
        }
    }

    /**
     * Resets the screen state and follows status changes until the base class disposes the
     * subscription.
     */
    override fun onStartObserving() {
        super.onStartObserving()
        postState(createInitialState())
        addDisposable(
            userRepository.observePersonStatusChanges()
                .subscribeBy(onNext = ::onPersonStatusChanged)
        )
    }

    /**
     * Searching here only records analytics; the query itself is read from `currentQuery` when
     * fetching.
     */
    override fun publishQuery(eventId: String?, query: String) {
        peopleViewAnalyticsUseCase.trackSearch(contentContext, viewId, query)
    }

    /**
     * People without a user id cannot be opened, so the selection is ignored.
     */
    fun onPersonSelected(person: Person2Fragment) {
        val personOpened = person.userId ?: return

        mutableActions.post(
            PeopleListAction.PersonSelected(
                person.data.name,
                personOpened,
                person.visibility,
                person.toPerson()
            )
        )
    }

    /**
     * Same rule as selection: without a user id no action is posted.
     */
    fun onPersonActionRequested(person: Person2Fragment) {
        val personOpened = person.userId ?: return

        mutableActions.post(PeopleListAction.PersonAction(personOpened, person.visibility.toPersonVisibility()))
    }

    /**
     * Only recommended people are reported, together with the ids of every recommended person in
     * the latest response, or an empty list.
     */
    fun trackRecommendedPersonEvent(personId: String, type: PeopleKind) {
        if (type == PeopleKind.RECOMMENDED) {
            analytics.trackRecommendedPersonClicked(
                eventId,
                personId,
                listState.recommendedPeople?.people
                    ?.map { it.id }
                    ?: emptyList<String>()
            )
        }
    }

    override fun publishFilters(eventId: String?, filters: Core_EventPeopleListViewFilterInput) {
        // Each value in each must-filter is checked against the ids already sent.
        filters.mustEventFiltersIn.getOrNull()?.forEach { filter ->
            filter.values.forEach { filterId ->
                // Do not track the same filterId
                if (trackedValueIds.contains(filterId).not()) {
                    trackedValueIds.add(filterId)
                    peopleViewAnalyticsUseCase.trackFilterValue(contentContext, viewId, filterId)
                }
            }
        }
    }

    fun updateMyVisibility(isVisible: Boolean) {
        // Runs in the ViewModel scope; the repository result is the visibility passed on to
        // `onVisibilityUpdated`.
        viewModelScope.launch {
            runCatching {
                // Exhaustive over the two context kinds, each with its own repository call.
                when (val context = contentContext) {
                    is ContentContext.Community -> {
                        personRepository.updateCommunityVisibility(context.communityId, isVisible)
                    }

                    is ContentContext.Event -> {
                        personRepository.updateEventVisibility(context.eventId, isVisible)
                    }
                }
            }.onSuccess {
                onVisibilityUpdated(it)
            }.onFailure {
                onVisibilityError(it)
            }
        }
    }

    /**
     * Shows the error in the visibility field and clears any general message.
     */
    private fun onVisibilityError(error: Throwable) {
        Logger.error(error, "Error updating visibility!")
        val errorMessage = repository.errorMessage(error)
        postState(
            state.copy(
                visibilityError = errorMessage,
                message = null
            )
        )
    }

    /**
     * Updates the visibility flag and shows a message for the new state.
     */
    private fun onVisibilityUpdated(isVisible: Boolean) {
        Logger.debug("Success updating visibility to $isVisible!")
        val message =
            if (isVisible) R.string.people_visibility_visible else R.string.people_visibility_hidden
        postState(
            state.copy(
                isVisible = isVisible,
                message = stringResourceProvider.getString(message)
            )
        )
    }

    /**
     * Both status kinds carry a user id; each `PersonListItem` with that id gets the new
     * visibility, and all other items stay unchanged.
     */
    private fun onPersonStatusChanged(personIdentifierWithStatusChange: PersonIdentifierWithStatusChange) {
        val id = when (val status = personIdentifierWithStatusChange.status) {
            is StatusChange.Accepted -> status.userId
            is StatusChange.Rejected -> status.userId
        }
        val visibility = Visibility.from(personIdentifierWithStatusChange.visibility)
        val listItems = state.items
        val updatedPeopleList = listItems.map { person ->
            if (person is PersonListItem && person.entry.person.hasUserId(id)) {
                PersonListItem(
                    person.entry.copy(person = person.entry.person.withVisibility(visibility))
                )
            } else {
                person
            }
        }

        postState(state.copy(items = updatedPeopleList))
    }

    override fun mergeItems(current: List<ListItem>, new: List<ListItem>): List<ListItem> {
        // Old loading placeholders are dropped before the new page is appended.
        val merged = current.filterNot { it is LoadingItem } + new

        // Removes duplicates by id, keeping the first one, e.g. [A, B, Loading] plus [B, C] gives
        // [A, B, C], then sorts it.
        val seen = HashSet<String>()
        val unique = arrayListOf<ListItem>()
        merged.forEach { item ->
            if (seen.add(item.id)) {
                unique += item
            }
        }

        return applySort(unique.toList())
    }
}
