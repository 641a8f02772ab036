package com.valsafen.android.internal.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.valsafen.android.internal.injection.Identifiable

/**
 * Diffs list items: items with an id are the same item when their ids match, other items when they
 * are equal; contents are the same when the items are equal.
 */
open class ItemDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        if (oldItem is Identifiable && newItem is Identifiable) oldItem.id == newItem.id else oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
