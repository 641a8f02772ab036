package com.valsafen.android.internal.peoplelist

import com.valsafen.android.internal.banners.Banner
import com.valsafen.android.internal.paging.PagingState
import com.valsafen.android.internal.people2.ListItem

/** What a people list shows: its rows, the user's own visibility in it, and a message to show once. */
data class PeopleState(
    override val items: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val isVisible: Boolean = false,
    val banner: Banner? = null,
    val message: String? = null,
    val visibilityError: String? = null,
    override val error: Throwable? = null,
) : PagingState<ListItem> {
    override val refreshing: Boolean
        get() = isLoading
}
