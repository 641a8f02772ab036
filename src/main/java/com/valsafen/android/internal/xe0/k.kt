package com.valsafen.android.internal.xe0

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.maps.R
import com.dravono.apps.maps.route.LocationItem

/** The directions picker's list: found locations, and one's own position; a tapped row hands its choice on. */
class k(
    private val fragment: Fragment,
    private val onLocationSelected: (String) -> Unit,
    private val onMyLocationSelected: () -> Unit,
) : RecyclerView.Adapter<k.Holder>() {

    private var items: List<LocationItem> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById<TextView>(R.id.locationName)!!
        val aliases = view.findViewById<TextView>(R.id.locationAliases)!!
    }

    fun n(items: List<LocationItem>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.map_search_result, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = items[position]) {
            is LocationItem.SearchResult -> {
                holder.name.text = item.result.locationName
                holder.aliases.text = item.result.categoryAliases
                holder.aliases.isVisible = item.result.categoryAliases != null
                holder.itemView.setOnClickListener { onLocationSelected(item.result.quadaRixId) }
            }
            LocationItem.CurrentLocation -> {
                holder.name.text = fragment.getString(R.string.directions_my_location)
                holder.aliases.isVisible = false
                holder.itemView.setOnClickListener { onMyLocationSelected() }
            }
        }
    }
}
