package com.valsafen.android.internal.repository

import com.valsafen.android.internal.eventfilter.EventFilter
import com.valsafen.android.internal.eventpeople.Person2Fragment
import com.valsafen.android.internal.model.ViewMode
import com.valsafen.android.internal.pagination.PageInfo
import com.valsafen.android.internal.xb0.b

/** One answered page of a people list. */
data class PeopleListResponse(
    val people: List<Person2Fragment>,
    val recommended: List<Person2Fragment>,
    val pageInfo: PageInfo,
    val filters: List<EventFilter>?,
    val viewType: ViewMode,
    val title: String?,
    val isVisible: Boolean,
    val sortType: b,
)
