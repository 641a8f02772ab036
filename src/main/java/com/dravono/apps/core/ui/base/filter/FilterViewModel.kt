/*
 * Keeps a FilterState of filter groups and a search query in step with a shared
 * FilterCommunicator. attachCommunicator must run before submitSearch, removeFilter or
 * clearFilters, because those read the lateinit communicator and would otherwise throw
 * UninitializedPropertyAccessException. After attaching, values from the communicator's count and
 * expanded flag, event filters and search are folded into state. User edits update state first and
 * then push the resulting groups back to the communicator.
 */
package com.dravono.apps.core.ui.base.filter

import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.core.ui.base.filter.FilterCommunicator.Search
import com.valsafen.android.internal.eventfilter.EventFilter
import com.valsafen.android.internal.eventfilter.EventFilterType
import com.valsafen.android.internal.filtering.EventFilterValueConverter
import com.valsafen.android.internal.filtering.FilterState
import com.valsafen.android.internal.filtering.FlatFilterConverter
import com.valsafen.android.internal.filtermodel.DisplayType
import com.valsafen.android.internal.filtermodel.FilterGroup
import com.valsafen.android.internal.filtermodel.FilterOption
import com.valsafen.android.internal.filtermodel.FilterTree
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.listutil.replaceAt
import com.valsafen.android.internal.m51.b
import com.valsafen.android.internal.tree.OptionTree
import com.valsafen.android.internal.yq0.m
import com.valsafen.android.internal.yq0.v

@com.valsafen.android.internal.il0.b
class FilterViewModel @com.valsafen.android.internal.tr0.a constructor(
    baseDependencies: ScreenDependencies,
    private val flatFilterConverter: FlatFilterConverter,
    private val eventFilterValueConverter: EventFilterValueConverter,
) : BaseViewModel<FilterState>(baseDependencies) {

    private lateinit var communicator: FilterCommunicator

    init {
        setState(FilterState(emptyList()))
    }

    private fun pushFiltersToCommunicator(filters: List<FilterGroup>) {
        // accept is called only when the new list differs from what V8() gives, so an equal list
        // is not pushed again.
        if (communicator.filters.V8() != filters) communicator.filters.accept(filters)
    }

    private fun applyConfig(config: Pair<Int, Boolean>) {
        with(config) {
            setState(
                state.copy(
                    filterCount = first,
                    isExpanded = second,
                )
            )
        }
    }

    private fun applyEventFilters(eventFilters: List<EventFilter>) {
        // Event filters are converted only once; later emissions are ignored while any group
        // exists, including groups restored in attachCommunicator. If every filter was dropped,
        // the list stays empty and a later emission is applied.
        if (state.filters.isNotEmpty()) return // Already initialized
        setState(
            state.copy(
                filters = eventFilters.mapNotNull { filter ->
                    when (filter.type) {
                        // state.filters is always empty here because of the guard above.
                        EventFilterType.TAGS -> flatFilterConverter.convert(filter, state.filters, DisplayType.TAGS)
                        EventFilterType.LIST -> flatFilterConverter.convert(filter, state.filters, DisplayType.LIST_MULTIPLE_CHOICE)
                        EventFilterType.TREE -> filter.toTreeFilter()
                        // Filters with no type are logged and then dropped by mapNotNull.
                        null -> {
                            b.d("Unsupported filter type: $filter")
                            null
                        }
                    }
                }
            )
        )
    }

    private fun applySearch(search: Search) {
        setState(
            state.copy(
                query = search.query
            )
        )
    }

    private fun EventFilter.toTreeFilter(): FilterTree =
        OptionTree<FilterOption>(FilterOption("", "root", parent = null)).apply {
            eventFilterValueConverter.convertValues(values).forEach(::add)
        }.let {
            FilterTree(
                id,
                DisplayType.LIST_MULTIPLE_CHOICE,
                name,
                title,
                it
            )
        }

    fun submitSearch(query: String, isSubmitted: Boolean) {
        communicator.search.accept(Search(query, isSubmitted))
    }

    fun attachCommunicator(communicator: FilterCommunicator) {
        this.communicator = communicator
        // Groups already held by the communicator replace the whole state, so a non-empty list
        // also blocks applyEventFilters.
        communicator.filters.V8()?.let { setState(FilterState(it)) }
        // applyConfig reads the count from first and the expanded flag from second, in the order
        // given here.
        m.a(
            communicator.filterCount,
            communicator.isExpanded
        ).q6(userSession.scheduler()).v(onNext = ::applyConfig).addDisposable()
        communicator.eventFilters.q6(userSession.scheduler()).v(onNext = ::applyEventFilters).addDisposable()
        communicator.search.q6(userSession.scheduler()).v(onNext = ::applySearch).addDisposable()
    }

    fun removeFilter(filter: FilterGroup) {
        val filters = state.filters
        // Groups are matched by id, and an unknown id is ignored. For example, filters [A, B] with
        // an edited B' become [A, B'].
        val index = filters.indexOfFirst { it.id == filter.id }
        if (index < 0) return
        val replacedFilter = filters.replaceAt(index, filter)
        setStateImmediate(state.copy(filters = replacedFilter))
        pushFiltersToCommunicator(replacedFilter)
    }

    fun clearFilters() {
        // reset is applied to every group, and the query is also cleared through the
        // communicator's search. That search then reaches applySearch, which sets the query to
        // null again.
        val cleanGroups = state.filters.map {
            it.reset()
        }
        setState(
            state.copy(
                filters = cleanGroups,
                query = null
            )
        )
        communicator.search.accept(
            Search(null, false)
        )
        pushFiltersToCommunicator(cleanGroups)
    }
}
