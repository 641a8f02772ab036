package com.valsafen.android.internal.customfieldedit

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.customfield.EditableCustomField
import com.valsafen.android.internal.customfieldedit.CustomFieldAdapter.FieldCallbacks

/** A custom field row: shows the field's label, and the locked hint when the field may not be changed. */
internal abstract class CustomFieldViewHolder<T : EditableCustomField>(
    private val views: FieldViews,
    protected val callbacks: FieldCallbacks,
) : RecyclerView.ViewHolder(views.root) {

    protected lateinit var item: T
        private set

    protected val context: Context get() = itemView.context

    open fun bind(item: T, coloring: ProductColoring) {
        this.item = item
        views.label.text = item.label
        views.disabledInfoButton.visibility = if (item.enabled) View.GONE else View.VISIBLE
    }
}
