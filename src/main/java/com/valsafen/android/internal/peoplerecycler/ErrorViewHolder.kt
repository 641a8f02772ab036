/*
 * Shows an error section in the person details list. It writes the section's title and message,
 * plus a fixed error image, into the observable fields of a compose-backed error view; create
 * builds that view from the parent's context.
 */
package com.valsafen.android.internal.peoplerecycler

import android.view.ViewGroup
import com.dravono.apps.core.ui.widget.ErrorViewComposeView
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.person.ErrorSection
import com.valsafen.android.internal.adapter.ItemViewHolder
import com.valsafen.android.internal.coloring.ProductColoring

class ErrorViewHolder(binding: ErrorViewComposeView) : ItemViewHolder<ErrorSection>(binding.rootView) {

    val errorView = binding

    override fun bind(item: ErrorSection, coloring: ProductColoring) {
        super.bind(item, coloring)
        errorView.title.value = item.title
        errorView.message.value = item.message
        errorView.imageDrawableRes.intValue = R.drawable.img_error
    }

    companion object {
        fun create(parent: ViewGroup): ErrorViewHolder {
            return ErrorViewHolder(ErrorViewComposeView(parent.context))
        }
    }
}
