/*
 * Edits a free-text field with an optional character limit. Two watchers run on the EditText: one
 * refreshes the count label, and the other copies the text into the bound TextFieldValue and sends
 * it to callbacks.onValueChanged. bind resets the hint, text, enabled state and input filter for
 * each new item. The TagLimitFilter receives the limit, the error color and both labels.
 */
package com.valsafen.android.internal.customfieldedit

import android.view.View
import android.view.ViewGroup
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.core.R
import com.valsafen.android.internal.customfield.TextFieldValue
import com.valsafen.android.internal.customfieldedit.CustomFieldAdapter.FieldCallbacks
import com.valsafen.android.internal.databinding.EditTextBinding
import com.valsafen.android.internal.utils.ContextUtils

internal class EditTextCustomFieldViewHolder private constructor(
  private val binding: EditTextBinding,
  callbacks: FieldCallbacks,
) : CustomFieldViewHolder<TextFieldValue>(FieldViews(binding.inputLabel, binding.disabledInfoButton, binding.root), callbacks) {

  private val editText = binding.editText
  /**
   * Resolved once from the theme's errorColor attribute and handed to every TagLimitFilter this
   * holder creates.
   */
  private val textColor = ContextUtils.resolveColor(context, R.attr.errorColor)

  init {
    ContextUtils.addDebouncedTextWatcher(editText) {
      updateCounter()
    }
    ContextUtils.addDebouncedTextWatcher(editText, 300) {
      emitText(it)
    }
  }

  private fun emitText(text: CharSequence) {
    val updated = item.copy(text = text.toString())
    callbacks.onValueChanged(updated)
  }

  private fun updateCounter() {
    // A limit of zero or less means no limit, so the label is left unchanged.
    if (item.limit > 0) {
      binding.limitLabel.text = context.getString(R.string.character_count, editText.text.length.toString(), item.limit.toString())
    }
  }

  override fun bind(item: TextFieldValue, coloring: ProductColoring) {
    super.bind(item, coloring)
    val TAG = arrayOf(binding.inputLabel, binding.limitLabel)
    editText.hint = item.hint
    editText.setText(item.text)
    editText.isEnabled = item.enabled
    // Assigning a new array replaces any earlier filters, so each bind installs exactly one
    // TagLimitFilter for the current item's limit.
    editText.filters = arrayOf(TagLimitFilter(item.limit, textColor, editText, *TAG))
    // The count label is hidden when the limit is zero or less.
    binding.limitLabel.visibility = if (item.limit > 0) View.VISIBLE else View.GONE
    binding.limitLabel.text = context.getString(R.string.character_count, editText.text.length.toString(), item.limit.toString())
  }

  companion object {
    fun create(parent: ViewGroup, callbacks: FieldCallbacks): EditTextCustomFieldViewHolder {
      val inflater = ContextUtils.getLayoutInflater(parent)
      val binding = EditTextBinding.inflate(inflater, parent, false)
      return EditTextCustomFieldViewHolder(binding, callbacks)
    }
  }
}
