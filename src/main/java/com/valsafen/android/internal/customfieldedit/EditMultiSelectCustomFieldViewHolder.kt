/*
 * Edits a multi-select field as a row of removable chips plus a popup list of selectable options.
 * bind fills both from the item's options: the chips get only the selected ones, and the popup
 * adapter gets all of them. Clicking the label or the select button toggles the popup. Closing it
 * rebuilds the chips from the popup's selection, and removing a chip unselects its option. Both
 * paths report a copy of the bound item through callbacks.onValueChanged.
 */
package com.valsafen.android.internal.customfieldedit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.dravono.apps.core.ui.adapter.tags.TextTag
import com.valsafen.android.internal.recycler.SpacingItemDecoration
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.coreui.R
import com.valsafen.android.internal.customfield.MultiSelectFieldItem
import com.valsafen.android.internal.customfieldedit.CustomFieldAdapter.FieldCallbacks
import com.valsafen.android.internal.databinding.MultiSelectFieldBinding
import com.valsafen.android.internal.selection.SelectableAdapter
import com.valsafen.android.internal.selection.SelectableOption
import com.valsafen.android.internal.tags.TagAdapter
import com.valsafen.android.internal.tags.TagViewHolder.TagListener
import com.valsafen.android.internal.utils.ContextUtils

internal class EditMultiSelectCustomFieldViewHolder private constructor(
    private val binding: MultiSelectFieldBinding,
    callbacks: FieldCallbacks
) : CustomFieldViewHolder<MultiSelectFieldItem>(
    FieldViews(binding.inputLabel, binding.disabledInfoButton, binding.root), callbacks
) {
    private val valueView = binding.textView
    private val selectButton = binding.selectButton
    private val limitLabel = binding.limitLabel
    private val chipRecyclerView = binding.recyclerView
    /**
     * Holds the last popup opened; it may still be set after the popup closes on its own, so
     * showDropdown tests isShowing rather than null.
     */
    var dropdownWindow: PopupWindow? = null

    private val tagAdapter = TagAdapter(R.layout.item_text_tag, TagListener(::onTagRemoved))

    private val suggestionAdapter = SelectableAdapter<String>()

    init {
        listOf<View>(valueView, selectButton).forEach {
            it.setOnClickListener(::onFieldClicked)
        }
        chipRecyclerView.adapter = tagAdapter
        chipRecyclerView.layoutManager = FlexboxLayoutManager(context)
        chipRecyclerView.addItemDecoration(
            SpacingItemDecoration(binding.root.context, 8f, 8f)
        )
    }

    // Removing a chip also unselects the matching option in the dropdown.
    private fun onTagRemoved(tag: TextTag) {
        tagAdapter.remove(tag)
        // Options are matched by value, so every option with the chip's value is unselected.
        suggestionAdapter.updateItems { option ->
            when {
                option.value == tag.value -> option.copy(selected = false)
                else -> option
            }
        }
        requestSuggestionSync()
    }

    /**
     * Option i of the bound item is reported selected exactly when position i is selected in the
     * popup adapter, which relies on bind loading item.options there in the same order; options
     * [a, b, c] with positions {0, 2} report a and c.
     */
    private fun requestSuggestionSync() {
        val updated = suggestionAdapter.selectedPositions
        callbacks.onValueChanged(
            item
                .copy(options = item.options
                    .mapIndexed { index, option -> option.copy(selected = updated.contains(index)) }
                )
        )
    }

    /**
     * Runs on every close of the popup, including the toggle below, so the chips match the popup
     * selection after each close.
     */
    private fun onDropdownDismissed() {
        tagAdapter.setItems(
            suggestionAdapter.selectedItems
                .map { TextTag(value = it.value, isRemovable = true) }
        )
        requestSuggestionSync()
    }

    private fun onFieldClicked(view: View) {
        showDropdown()
    }

    private fun showDropdown() {
        when {
            // A second click closes the popup; dismiss still fires the dismiss listener, so
            // onDropdownDismissed runs.
            dropdownWindow?.isShowing == true -> {
                dropdownWindow?.dismiss()
                dropdownWindow = null
            }

            else -> {
                val view: View =
                    LayoutInflater.from(context).inflate(R.layout.popup_multi_select, null)
                // The popup matches the value view's width, wraps its content height and is
                // anchored below that view.
                val window = PopupWindow(
                    view,
                    valueView.width,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    elevation = 10f
                    isOutsideTouchable = true
                    setOnDismissListener(::onDropdownDismissed)
                }
                // Every popup reuses the same suggestionAdapter, so selections carry over between
                // openings.
                view.requireViewById<RecyclerView>(R.id.popupRecyclerView).apply {
                    layoutManager = LinearLayoutManager(this@EditMultiSelectCustomFieldViewHolder.context)
                    adapter = suggestionAdapter
                }
                dropdownWindow = window
                window.showAsDropDown(valueView)
            }
        }
    }

    override fun bind(item: MultiSelectFieldItem, coloring: ProductColoring) {
        super.bind(item, coloring)
        tagAdapter.setColoring(coloring)
        tagAdapter.setItems(
            item.options.filter(SelectableOption<String>::selected)
                .map { TextTag(value = it.value, isRemovable = true) }
        )
        suggestionAdapter.applyColoring(coloring)
        suggestionAdapter.setLimit(item.limit)
        suggestionAdapter.setItems(item.options)
        valueView.text = item.label
        // A limit of zero or less hides the label. Otherwise, limit 5 with 2 chips shows 3. The
        // count is only recomputed here in bind.
        limitLabel.visibility = if (item.limit > 0) View.VISIBLE else View.GONE
        // Shows how many more options may still be selected.
        limitLabel.text = context.getString(
            R.string.multi_select_remaining_count,
            (item.limit - tagAdapter.itemCount).toString()
        )
        listOf<View>(valueView, selectButton).forEach { it.isEnabled = item.enabled }
        chipRecyclerView.setTouchEnabled(item.enabled)
    }

    companion object {

        /**
         * The layout is inflated unattached, as RecyclerView requires for item views.
         */
        fun create(parent: ViewGroup, callbacks: FieldCallbacks): EditMultiSelectCustomFieldViewHolder {
            val binding = MultiSelectFieldBinding
                .inflate(ContextUtils.getLayoutInflater(parent), parent, false)
            return EditMultiSelectCustomFieldViewHolder(binding, callbacks)
        }
    }
}
