package com.valsafen.android.internal.people

import com.valsafen.android.internal.eventfilter.EventFilter
import com.valsafen.android.internal.model.ViewMode
import com.valsafen.android.internal.pagination.PaginatedList
import com.valsafen.android.internal.people2.ListItem
import com.valsafen.android.internal.xb0.b

/** What the last page of a people list holds, as the list screen shows it. */
data class ListState(
    val pagedList: PaginatedList<ListItem>,
    val recommendedPeople: RecommendedPeople?,
    val filterGroups: List<EventFilter>?,
    val viewMode: ViewMode?,
    val title: String?,
    val isVisible: Boolean,
    val sortType: b,
)
