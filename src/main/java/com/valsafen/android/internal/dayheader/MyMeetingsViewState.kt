/*
 * State for the meetings screen: the display items, refresh and error status, and an optional logo
 * and count. It is initialized by default.
 */
package com.valsafen.android.internal.dayheader

import com.valsafen.android.internal.viewstate.ItemsViewState

data class MyMeetingsViewState(
    override val items: List<DisplayItem>,
    val logoUrl: String? = null,
    val meetingsCount: Int = 0,
    override val isRefreshing: Boolean = false,
    override val errorMessage: String? = null,
    val isInitialized: Boolean = true,
) : ItemsViewState<DisplayItem>
