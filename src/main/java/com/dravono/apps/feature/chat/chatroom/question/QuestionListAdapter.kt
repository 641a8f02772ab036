/*
 * Adapter that shows a list of b entries as either question rows or loading placeholder rows.
 * getItemViewType maps each element of x() to a type constant, onCreateViewHolder builds the
 * holder for that constant, and onBindViewHolder casts the holder back based on the item's class.
 * All three must therefore keep the same item-to-type pairing.
 */
package com.dravono.apps.feature.chat.chatroom.question

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.e70.P
import com.valsafen.android.internal.question.b
import com.valsafen.android.internal.question.l
import com.valsafen.android.internal.i80.s0
import com.valsafen.android.internal.k50.j

class QuestionListAdapter(
    private val callbacks: QuestionViewHolder.QuestionViewHolderCallbacks
) : com.valsafen.android.internal.k50.a<b, RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so every subtype of b must be listed here for it to
        // compile.
        return when (x()[position]) {
            is com.valsafen.android.internal.h80.a -> VIEW_TYPE_ITEM
            is l -> VIEW_TYPE_LOADING
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If a holder was created for the other view type, the cast fails with ClassCastException.
        when (val item = x()[position]) {
            is com.valsafen.android.internal.h80.a -> (holder as QuestionViewHolder).d0(item.wrapped, u())
            is l -> (holder as j).c0()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 0 or -1 throws IllegalArgumentException.
        return when (viewType) {
            VIEW_TYPE_ITEM -> QuestionViewHolder.create(parent, callbacks)
            VIEW_TYPE_LOADING -> {
                // Shimmer placeholder row
                val binding = s0.d(
                    parent.P(),
                    parent,
                    false
                )
                return j(
                    binding.root,
                    binding.d,
                    binding.c_3
                )
            }
            else -> throw IllegalArgumentException("Unsupported viewType=$viewType")
        }
    }

    private companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = -1
    }
}
