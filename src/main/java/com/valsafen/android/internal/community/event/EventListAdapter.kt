/*
 * Shows a mixed list of loading placeholders, events, people, companies and products in a
 * RecyclerView. getItemViewType maps each item's class to a constant, onCreateViewHolder builds
 * the matching holder from that constant, and onBindViewHolder casts the holder back by the item's
 * class, so all three mappings must stay in step. Every holder except the loading one receives the
 * shared callback, and only event holders also get the current view mode.
 */
package com.valsafen.android.internal.community.event

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.adapters.BaseListAdapter
import com.valsafen.android.internal.adapters.ShimmerViewHolder
import com.valsafen.android.internal.callbacks.EventListCallback
import com.valsafen.android.internal.databinding.ItemLoadingBinding
import com.valsafen.android.internal.items.CompanyItem
import com.valsafen.android.internal.items.EventItem
import com.valsafen.android.internal.items.EventListItem
import com.valsafen.android.internal.items.LoadingItem
import com.valsafen.android.internal.items.PersonItem
import com.valsafen.android.internal.items.ProductItem
import com.valsafen.android.internal.productitems.ProductViewHolder
import com.valsafen.android.internal.viewholders.CompanyViewHolder
import com.valsafen.android.internal.viewholders.EventViewHolder
import com.valsafen.android.internal.viewholders.PersonViewHolder
import com.valsafen.android.internal.views.layoutInflater

class EventListAdapter(
    private val callback: EventListCallback
) : BaseListAdapter<EventListItem, RecyclerView.ViewHolder>() {

    /**
     * Changing the mode refreshes every row because no item changes when only the mode does.
     * Setting the same value again returns early and triggers nothing.
     */
    var viewMode: ViewMode = ViewMode.LIST
        set(value) {
            if (value == field) return
            field = value
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

    /**
     * Identity is judged by item class alone, so any two EventItem entries count as the same item
     * regardless of which event they hold.
     */
    override fun areItemsTheSame(oldItem: EventListItem, newItem: EventListItem): Boolean {
        return oldItem::class.java == newItem::class.java
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so a new item type will not compile until it gets a view
        // type here.
        return when (items()[position]) {
            is LoadingItem -> VIEW_TYPE_LOADING
            is EventItem -> VIEW_TYPE_EVENT
            is PersonItem -> VIEW_TYPE_PERSON
            is CompanyItem -> VIEW_TYPE_COMPANY
            is ProductItem -> VIEW_TYPE_PRODUCT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val uiModel = items()[position]) {
            is LoadingItem -> (holder as ShimmerViewHolder).bind()
            is EventItem -> (holder as EventViewHolder).also {
                // bind runs before setViewMode, so the mode is applied on top of the freshly bound
                // item.
                it.bind(uiModel, bindExtras())
                it.setViewMode(viewMode)
            }
            is PersonItem -> (holder as PersonViewHolder).bind(uiModel, bindExtras())
            is CompanyItem -> (holder as CompanyViewHolder).bind(uiModel, bindExtras())
            is ProductItem -> (holder as ProductViewHolder).bind(uiModel, bindExtras())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LOADING -> {
                val binding =
                    ItemLoadingBinding.inflate(parent.layoutInflater(), parent, false)
                ShimmerViewHolder(binding.root, binding.shimmer, null)
            }
            VIEW_TYPE_EVENT -> EventViewHolder.create(parent, callback)
            VIEW_TYPE_PERSON -> PersonViewHolder.create(parent, callback)
            VIEW_TYPE_COMPANY -> CompanyViewHolder.create(parent, callback)
            VIEW_TYPE_PRODUCT -> ProductViewHolder.create(parent, callback)
            else -> throw IllegalArgumentException("viewType not supported: $viewType")
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Zero is VIEW_TYPE_EVENT, so only event holders are told they attached and the cast only
        // ever sees an EventViewHolder.
        if (holder.itemViewType == 0) {
            (holder as EventViewHolder).onAttached()
        }
    }

    private companion object {
        /**
         * Loading uses -1 so it stays apart from the content types, which are numbered from zero
         * upward.
         */
        const val VIEW_TYPE_LOADING = -1
        const val VIEW_TYPE_EVENT = 0
        const val VIEW_TYPE_PERSON = 1
        const val VIEW_TYPE_COMPANY = 2
        const val VIEW_TYPE_PRODUCT = 3
    }
}
