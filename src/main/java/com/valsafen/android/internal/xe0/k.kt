package com.valsafen.android.internal.xe0

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.maps.R
import com.dravono.apps.maps.route.LocationItem
import com.valsafen.android.internal.mapsupport.SearchResultsAdapter

/** The directions picker's list: found locations, and one's own position; a tapped row hands its choice on. */
class k(
    private val fragment: Fragment,
    private val onLocationSelected: (String) -> Unit,
    private val onMyLocationSelected: () -> Unit,
) : RecyclerView.Adapter<SearchResultsAdapter.Holder>() {

    private var items: List<LocationItem> = emptyList()

    fun n(items: List<LocationItem>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchResultsAdapter.Holder.create(parent)

    override fun onBindViewHolder(holder: SearchResultsAdapter.Holder, position: Int) {
        when (val item = items[position]) {
            is LocationItem.SearchResult -> holder.bind(item.result, onLocationSelected)
            LocationItem.CurrentLocation -> {
                holder.name.text = fragment.getString(R.string.directions_my_location)
                holder.aliases.isVisible = false
                holder.itemView.setOnClickListener { onMyLocationSelected() }
            }
        }
    }
}
