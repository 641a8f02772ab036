package com.valsafen.android.internal.customfieldedit

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.customfield.EditableCustomField
import com.valsafen.android.internal.customfield.MultiSelectFieldItem
import com.valsafen.android.internal.customfield.MultipleTextFieldItem
import com.valsafen.android.internal.customfield.NumberFieldValue
import com.valsafen.android.internal.customfield.SingleSelectFieldValue
import com.valsafen.android.internal.customfield.TextFieldValue
import com.valsafen.android.internal.customfield.UrlFieldValue
import com.valsafen.android.internal.fields.PendingField
import com.valsafen.android.internal.fields.ProfileField

/**
 * The custom fields of a profile page, one edit row per kind of field. A changed value goes to the
 * [listener] once its row has checked it.
 */
internal class CustomFieldAdapter(
    private val listener: Listener,
) : RecyclerView.Adapter<CustomFieldViewHolder<EditableCustomField>>() {

    interface Listener {
        fun onFieldUpdated(field: ProfileField)
        fun onPendingFieldRequested(field: PendingField)
    }

    interface FieldCallbacks {
        fun onValueChanged(field: ProfileField)
    }

    private var items: List<EditableCustomField> = emptyList()
    private var coloring: ProductColoring = ProductColoring(0, 0, 0)

    /** Shows [fields]; fields of a kind without an edit row here are left out. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(fields: List<ProfileField>) {
        val shown = fields.filterIsInstance<EditableCustomField>().filter { viewTypeOf(it) != null }
        if (shown == items) return
        items = shown
        notifyDataSetChanged()
    }

    /** Colours the rows bound from now on; rows already shown keep theirs until they are bound again. */
    fun applyColoring(coloring: ProductColoring) {
        this.coloring = coloring
    }

    /** What the rows report: the changed field takes its row's place and goes to the listener. */
    private val callbacks = object : EditUrlCustomFieldViewHolder.EditUrlCallbacks {
        override fun onValueChanged(field: ProfileField) {
            items = items.map { if (it.id == field.id && field is EditableCustomField) field else it }
            listener.onFieldUpdated(field)
        }
    }

    /**
     * The rows sit in their page's scroll view, so each row is kept bound once shown: a row bound
     * again from the pool would put its last kept value over what is still being typed.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.setItemViewCacheSize(MAX_KEPT_ROWS)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = requireNotNull(viewTypeOf(items[position]))

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomFieldViewHolder<EditableCustomField> = when (viewType) {
        VIEW_TYPE_TEXT -> EditTextCustomFieldViewHolder.create(parent, callbacks)
        VIEW_TYPE_NUMBER -> EditNumberCustomFieldViewHolder.create(parent, callbacks)
        VIEW_TYPE_URL -> EditUrlCustomFieldViewHolder.create(parent, callbacks)
        VIEW_TYPE_SINGLE_SELECT -> EditSingleSelectCustomFieldViewHolder.create(parent, callbacks)
        VIEW_TYPE_MULTI_SELECT -> EditMultiSelectCustomFieldViewHolder.create(parent, callbacks)
        VIEW_TYPE_MULTIPLE_TEXT -> EditMultipleTextCustomFieldViewHolder.create(parent, callbacks)
        VIEW_TYPE_MEDIA -> EditMediaCustomFieldViewHolder.create(parent, callbacks, listener::onPendingFieldRequested)
        else -> throw IllegalArgumentException("Unknown viewType=$viewType")
    } as CustomFieldViewHolder<EditableCustomField>

    override fun onBindViewHolder(holder: CustomFieldViewHolder<EditableCustomField>, position: Int) {
        holder.bind(items[position], coloring)
    }

    private fun viewTypeOf(field: EditableCustomField): Int? = when (field) {
        is TextFieldValue -> VIEW_TYPE_TEXT
        is NumberFieldValue -> VIEW_TYPE_NUMBER
        is UrlFieldValue -> VIEW_TYPE_URL
        is SingleSelectFieldValue -> VIEW_TYPE_SINGLE_SELECT
        is MultiSelectFieldItem -> VIEW_TYPE_MULTI_SELECT
        is MultipleTextFieldItem -> VIEW_TYPE_MULTIPLE_TEXT
        is com.valsafen.android.internal.fields.MediaFieldValue -> VIEW_TYPE_MEDIA
        else -> null
    }

    private companion object {
        const val VIEW_TYPE_TEXT = 0
        const val VIEW_TYPE_NUMBER = 1
        const val VIEW_TYPE_URL = 2
        const val VIEW_TYPE_SINGLE_SELECT = 3
        const val VIEW_TYPE_MULTI_SELECT = 4
        const val VIEW_TYPE_MULTIPLE_TEXT = 5
        const val VIEW_TYPE_MEDIA = 6
        const val MAX_KEPT_ROWS = 100
    }
}
