/*
 * Shows location search results as RecyclerView rows and passes the tapped row's location id to
 * the callback given at construction. submitItems replaces the list that getItemCount and
 * onBindViewHolder read. Every row is created through Holder.create. Holder.bind fills the name
 * and aliases and sets the click listener on each bind, so a recycled row reports the result it
 * currently shows.
 */
package com.valsafen.android.internal.mapsupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.maps.R
import com.valsafen.android.internal.mapsearch.LocationSearchResult

/** The map search's found locations; a tapped row hands its location id on. */
class SearchResultsAdapter(
    private val context: Context,
    private val onLocationSelected: (String) -> Unit,
) : RecyclerView.Adapter<SearchResultsAdapter.Holder>() {

    /**
     * Starts empty, so the list has no rows until submitItems is called.
     */
    private var items: List<LocationSearchResult> = emptyList()

    /** A found location's row, which the directions picker's list shows too. */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        // The !! makes a layout without this id fail when the holder is created rather than on
        // first bind.
        val name = view.findViewById<TextView>(R.id.locationName)!!
        val aliases = view.findViewById<TextView>(R.id.locationAliases)!!

        fun bind(result: LocationSearchResult, onLocationSelected: (String) -> Unit) {
            name.text = result.locationName
            aliases.text = result.categoryAliases
            // The aliases line is hidden only when the result has none (null).
            aliases.isVisible = result.categoryAliases != null
            itemView.setOnClickListener { onLocationSelected(result.quadaRixId) }
        }

        companion object {
            fun create(parent: ViewGroup) = Holder(LayoutInflater.from(parent.context).inflate(R.layout.map_search_result, parent, false))
        }
    }

    fun submitItems(items: List<LocationSearchResult>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder.create(parent)

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position], onLocationSelected)
}
