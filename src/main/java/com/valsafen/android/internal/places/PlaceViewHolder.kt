/*
 * Binds a Place to a row with one button. The button shows the place name and reports the place to
 * the listener when tapped.
 */
package com.valsafen.android.internal.places

import com.dravono.apps.feature.myvisits.meet.Place
import com.valsafen.android.internal.adapter.ItemViewHolder
import com.valsafen.android.internal.placebinding.ItemPlaceBinding
import com.valsafen.android.internal.theming.ProductColoring

class PlaceViewHolder(
    private val binding: ItemPlaceBinding,
    private val onPlaceSelectedListener: (Place) -> Unit,
) : ItemViewHolder<Place>(binding.root) {

    override fun bind(item: Place, coloring: ProductColoring) {
        super.bind(item, coloring)
        // Each bind replaces the earlier click listener, so a recycled row reports the place it
        // now shows.
        binding.placeButton.setOnClickListener {
            onPlaceSelectedListener(item)
        }

        binding.placeButton.text = item.name
    }
}
