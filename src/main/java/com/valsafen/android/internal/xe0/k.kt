package com.valsafen.android.internal.xe0

import com.dravono.apps.maps.route.RouteListItem
import com.dravono.apps.maps.route.myLocationDelegate
import com.dravono.apps.maps.route.searchLocationDelegate
import com.valsafen.android.internal.adapter.DelegateListAdapter
import com.valsafen.android.internal.adapter.ItemDiffCallback
import com.valsafen.android.internal.coloring.AppColoringProvider

/** The directions picker's list: found locations, and one's own position; a tapped row hands its choice on. */
class k(
    appColoringProvider: AppColoringProvider,
    onLocationSelected: (String) -> Unit,
    onMyLocationSelected: () -> Unit,
) : DelegateListAdapter<RouteListItem>(
    ItemDiffCallback(),
    appColoringProvider,
    searchLocationDelegate(onLocationSelected),
    myLocationDelegate { onMyLocationSelected() },
) {
    fun n(items: List<RouteListItem>) = submitList(items)
}
