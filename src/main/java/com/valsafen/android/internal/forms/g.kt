/*
 * Adapts the forms list to two row types, picked by each form's class, and passes the callback to
 * every row it creates so that a row can hand back the answer to send.
 */
package com.valsafen.android.internal.forms

import android.view.ViewGroup
import com.valsafen.android.internal.adapter.ItemViewHolder
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.formholder.MultiSelectFormViewHolder
import com.valsafen.android.internal.formholder.SingleSelectFormViewHolder
import com.valsafen.android.internal.formmodel.Form
import com.valsafen.android.internal.formmodel.MultiSelectForm
import com.valsafen.android.internal.formmodel.SingleSelectForm

/** The forms list: a single- or multi-select row per form; [onSubmit] gets the answer a row sends. */
class g(private val onSubmit: (Form) -> Unit) : PagingAdapter<Form, ItemViewHolder<*>>() {

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SingleSelectForm -> SINGLE_SELECT
        is MultiSelectForm -> MULTI_SELECT
    }

    /**
     * Any view type other than SINGLE_SELECT makes a multi-select row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> = when (viewType) {
        SINGLE_SELECT -> SingleSelectFormViewHolder.create(parent, onSubmit)
        else -> MultiSelectFormViewHolder.create(parent, onSubmit)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        // Without a coloring, rows are left unbound.
        val coloring = coloring ?: return
        // The casts hold because the row was created for the view type that getItemViewType
        // derived from this same form's class.
        when (val form = items[position]) {
            is SingleSelectForm -> (holder as SingleSelectFormViewHolder).bind(form, coloring)
            is MultiSelectForm -> (holder as MultiSelectFormViewHolder).bind(form, coloring)
        }
    }

    private companion object {
        /**
         * The values only tell the two row types apart.
         */
        const val SINGLE_SELECT = 0
        const val MULTI_SELECT = 1
    }
}
