package com.dravono.apps.core.ui.base.filter

import com.valsafen.android.internal.collectionutil.ifNotEmpty
import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.eventfilter.EventFilter
import com.valsafen.android.internal.eventfilter.FilterItem
import com.valsafen.android.internal.filtermodel.FilterGroup
import com.valsafen.android.internal.lv.b

/**
 * Shares filter state between screens; streams without an initial value emit nothing until one is
 * accepted.
 */
@com.valsafen.android.internal.ll0.b
class FilterCommunicator @com.valsafen.android.internal.tr0.a constructor() {
    val filterCount: b<Int> = b.U8(0)

    val isExpanded: b<Boolean> = b.U8(false)

    val eventFilters: b<List<EventFilter>> = b.T8()

    val filters: b<List<FilterGroup>> = b.T8()

    val selectedLabels: b<List<String>> = b.T8()

    val search: b<Search> = b.T8()

    // True while a list that the filters narrow is loading
    val loading: b<Boolean> = b.U8(false)

    data class Search(
        val query: String?,
        val isSubmitted: Boolean
    )

    /**
     * Maps each filter group to a [FilterItem] with the values of its options; groups without any value are left out.
     */
    val selectedFiltersAsEventFilters: i0<List<FilterItem>>
        get() = filters.X3 { groups ->
            groups.mapNotNull { group ->
                group.options.mapNotNull { it.value }
                    .ifNotEmpty()
                    ?.let {
                        FilterItem(
                            group.id,
                            it
                        )
                    }
            }
        }
}
