/*
 * Shows a list that mixes title rows and place rows, with one view type per kind of item.
 * getItemViewType maps each item to a type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the holder back and fills it. Place rows get the callback given to the
 * constructor, so a tap reports the chosen Place to the caller. The items and colors come from
 * BaseListAdapter.
 */
package com.valsafen.android.internal.places

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.myvisits.meet.Place
import com.valsafen.android.internal.adapter.BaseListAdapter
import com.valsafen.android.internal.extensions.layoutInflater
import com.valsafen.android.internal.placebinding.ItemPlaceBinding
import com.valsafen.android.internal.placelist.PlaceItem
import com.valsafen.android.internal.placelist.PlaceListItem
import com.valsafen.android.internal.placelist.TitleItem
import com.valsafen.android.internal.titlebinding.ItemTitleBinding
import com.valsafen.android.internal.viewholders.TitleViewHolder

class PlaceListAdapter(
    private val onPlaceSelectedListener: (Place) -> Unit,
) : BaseListAdapter<PlaceListItem, RecyclerView.ViewHolder>() {
    /**
     * These constants tie getItemViewType to onCreateViewHolder. If a value changes in one place
     * and not the other, creating that row throws.
     */
    private companion object {
        const val VIEW_TYPE_TITLE = 0
        const val VIEW_TYPE_PLACE = 1
    }

    /**
     * The when has no else branch, so every list item must be a TitleItem or a PlaceItem.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is TitleItem -> VIEW_TYPE_TITLE
        is PlaceItem -> VIEW_TYPE_PLACE
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on RecyclerView passing a holder made for this position's view type. That
        // view type came from the same items list.
        when (val item = items[position]) {
            is TitleItem -> (holder as TitleViewHolder).bindTitle(item.title)
            is PlaceItem -> (holder as PlaceViewHolder).bind(item.place, colors)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_TITLE -> {
            val binding = ItemTitleBinding.inflate(parent.layoutInflater(), parent, false)
            TitleViewHolder(binding.root, binding.title)
        }

        VIEW_TYPE_PLACE -> {
            val binding = ItemPlaceBinding.inflate(parent.layoutInflater(), parent, false)
            PlaceViewHolder(binding, onPlaceSelectedListener)
        }

        else -> throw IllegalArgumentException("Unknown view type: $viewType")
    }
}
