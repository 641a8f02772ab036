/*
 * Edits a free-text list field: typed values become removable chips via the add button or the
 * keyboard send action. addTag trims the input, rejects short or duplicate values, and after each
 * accepted tag reports the full chip list through callbacks.onValueChanged. refreshState
 * recomputes enablement and the counter label from the bound item and current chip count; it runs
 * on text changes, after accepted tags and at the end of bind. bind must run before input, since
 * it installs the chip-removal handler, the add-button listener and the length filter.
 */
package com.valsafen.android.internal.customfieldedit

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayoutManager
import com.dravono.apps.core.ui.adapter.tags.TextTag
import com.valsafen.android.internal.recycler.SpacingItemDecoration
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.coreui.R
import com.valsafen.android.internal.customfield.MultipleTextFieldItem
import com.valsafen.android.internal.customfieldedit.CustomFieldAdapter.FieldCallbacks
import com.valsafen.android.internal.databinding.MultipleTextFieldBinding
import com.valsafen.android.internal.tags.TagAdapter
import com.valsafen.android.internal.tags.TagViewHolder.TagListener
import com.valsafen.android.internal.ui.applyColoring as applyInputColoring
import com.valsafen.android.internal.ui.getColorCompat
import com.valsafen.android.internal.utils.ContextUtils
import com.valsafen.android.internal.extensions.onTextChanged
import com.valsafen.android.internal.extensions.showKeyboard
import com.valsafen.android.internal.utils.toColorStateList

internal class EditMultipleTextCustomFieldViewHolder private constructor(
    binding: MultipleTextFieldBinding,
    callbacks: FieldCallbacks
) : CustomFieldViewHolder<MultipleTextFieldItem>(
    FieldViews(binding.inputLabel, binding.disabledInfoButton, binding.root), callbacks
) {

    companion object {
        /**
         * The shortest trimmed text accepted as a tag.
         */
        private const val MIN_TAG_LENGTH = 2

        fun create(parent: ViewGroup, callbacks: FieldCallbacks): EditMultipleTextCustomFieldViewHolder {
            val binding = MultipleTextFieldBinding
                .inflate(ContextUtils.getLayoutInflater(parent), parent, false)
            return EditMultipleTextCustomFieldViewHolder(binding, callbacks)
        }
    }

    /**
     * Chip events go to onTagAdded, which is null, so nothing happens until bind sets it.
     */
    private val tagAdapter = TagAdapter(R.layout.item_text_tag, TagListener { onTagAdded?.invoke(it) })
    private val inputField = binding.editText
    private val addButton = binding.addButton
    private val limitLabel = binding.limitLabel
    private val chipRecyclerView = binding.recyclerView
    private var onTagAdded: ((TextTag) -> Unit)? = null

    init {
        chipRecyclerView.adapter = tagAdapter
        chipRecyclerView.layoutManager = FlexboxLayoutManager(context)
        chipRecyclerView.addItemDecoration(
            SpacingItemDecoration(binding.root.context, 8f, 8f)
        )
        addButton.isEnabled = false
        inputField.onTextChanged { refreshState() }
        inputField.setOnEditorActionListener(::onEditorAction)
    }

    private fun onAddClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        addTag(inputField.text.toString())
    }

    /**
     * Only the send action adds a tag. Returning false leaves the action unconsumed, so the
     * keyboard's own handling still applies.
     */
    private fun onEditorAction(
        @Suppress("UNUSED_PARAMETER") view: TextView?,
        actionId: Int,
        @Suppress("UNUSED_PARAMETER") event: KeyEvent?
    ): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEND ->
                addTag(inputField.text.toString())
        }
        return false
    }

    /**
     * Reports the chip values in display order as the new tags, keeping every other field of the
     * bound item.
     */
    private fun submitTags() {
        callbacks.onValueChanged(
            item.copy(
                tags = tagAdapter.items.map(TextTag::value)
            )
        )
    }

    // Shows the character counter while typing, otherwise the tag counter when a tag limit is set.
    private fun refreshState() {
        // A negative maxTags means no limit. Otherwise input shuts once the chips reach it:
        // maxTags 3 with 3 chips disables the field, and through it the add button.
        inputField.isEnabled =
            item.enabled && (tagAdapter.itemCount < item.maxTags || item.maxTags < 0)
        // Needs at least MIN_TAG_LENGTH characters, the same minimum addTag requires, so the
        // button and the send action accept the same tags.
        addButton.isEnabled =
            inputField.isEnabled && inputField.text.length >= MIN_TAG_LENGTH
        chipRecyclerView.setTouchEnabled(item.enabled)
        // The character counter wins while text is present: 4 typed characters with maxLength 20
        // show 4 and 20. With empty input and maxTags of 0 or more, the tag count shows instead.
        when {
            inputField.text.isNotEmpty() && item.maxLength > 0 -> {
                limitLabel.visibility = View.VISIBLE
                limitLabel.text = context.getString(
                    R.string.text_length_counter,
                    inputField.text.length.toString(),
                    item.maxLength.toString()
                )
            }

            item.maxTags >= 0 -> {
                limitLabel.visibility = View.VISIBLE
                limitLabel.text = context.getString(
                    R.string.tag_count_limit,
                    tagAdapter.itemCount.toString(),
                    item.maxTags.toString()
                )
            }

            else -> {
                limitLabel.visibility = View.GONE
            }
        }
    }

    /**
     * Rejected input returns early, keeping the typed text and skipping refreshState. Duplicates
     * are exact, case-sensitive matches against the trimmed text.
     */
    private fun addTag(tag: String) {
        val trimmed = tag.trim()
        when {
            trimmed.length < MIN_TAG_LENGTH ->
                return

            tagAdapter.items.any { item -> item.value == trimmed } ->
                return

            else -> {
                // The input is cleared before the chip is added and reported. Focus and keyboard
                // are then restored so the next tag can be typed straight away.
                inputField.setText(null)
                tagAdapter.add(TextTag(value = trimmed, isRemovable = true))
                submitTags()
                inputField.requestFocus()
                inputField.showKeyboard()
            }
        }
        refreshState()
    }

    override fun bind(item: MultipleTextFieldItem, coloring: ProductColoring) {
        super.bind(item, coloring)
        // Set anew on each bind: it removes the chip the adapter reports, refreshes the limits,
        // then reports the shorter list.
        onTagAdded = { tag ->
            tagAdapter.remove(tag)
            refreshState()
            submitTags()
        }
        // A new filter is built from this item's maxLength, the limit-exceeded color, the input
        // and the label. Assigning filters below replaces any set by an earlier bind.
        val limit = TagLimitFilter(
            item.maxLength,
            context.getColorCompat(R.color.limit_exceeded),
            inputField,
            limitLabel
        )
        inputField.apply {
            // A null or blank hint falls back to the field title.
            hint = item.hint.takeUnless { it.isNullOrBlank() } ?: item.title
            filters = arrayOf(limit)
        }
        tagAdapter.setItems(
            item.tags.map { TextTag(value = it, isRemovable = true) }
        )
        addButton.setOnClickListener(::onAddClicked)
        tagAdapter.setColoring(coloring)
        addButton.backgroundTintList = coloring.accentColor
            .toColorStateList()
        inputField.applyInputColoring(coloring)
        // Runs last so enablement and the counter reflect the chips just loaded.
        refreshState()
    }
}
