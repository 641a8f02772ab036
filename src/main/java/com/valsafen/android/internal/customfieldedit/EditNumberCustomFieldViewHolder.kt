/*
 * Edits an optional integer field. The increment and decrement buttons rewrite the EditText text,
 * and the text watcher registered in init turns each new text into a copy of the bound
 * NumberFieldValue that goes to callbacks.onValueChanged. bind must run before any edit reaches
 * submitValue, because submitValue reads item.
 */
package com.valsafen.android.internal.customfieldedit

import android.view.ViewGroup
import android.widget.EditText
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.customfield.NumberFieldValue
import com.valsafen.android.internal.customfieldedit.CustomFieldAdapter.FieldCallbacks
import com.valsafen.android.internal.databinding.EditNumberBinding
import com.valsafen.android.internal.utils.ContextUtils

internal class EditNumberCustomFieldViewHolder private constructor(
  private val binding: EditNumberBinding,
  callbacks: FieldCallbacks
) : CustomFieldViewHolder<NumberFieldValue>(FieldViews(binding.inputLabel, binding.disabledInfoButton, binding.root), callbacks) {

  private val editText: EditText = binding.editText

  init {
    binding.incrementButton.setOnClickListener { adjustValue(1) }
    binding.decrementButton.setOnClickListener { adjustValue(-1) }
    ContextUtils.addDebouncedTextWatcher(editText, 300) { text ->
      submitValue(text.toString())
    }
  }

  private fun adjustValue(valueToAddToCurrent: Int) {
    // Text that is empty or not an integer counts as 0, so pressing increment on "abc" yields "1".
    val currentValue = editText.text.toString().toIntOrNull() ?: 0
    val newValue = currentValue + valueToAddToCurrent
    // This only sets the text. The new value reaches the callbacks through the text watcher, not
    // from here.
    editText.setText(newValue.toString())
  }

  private fun submitValue(value: String) {
    // Text that cannot be parsed gives a null value, so both "" and "4.5" submit value = null.
    val updated = item.copy(value = value.toIntOrNull())
    callbacks.onValueChanged(updated)
  }

  override fun bind(item: NumberFieldValue, coloring: ProductColoring) {
    super.bind(item, coloring)
    editText.hint = item.hint
    editText.setText(item.value?.toString())

    arrayOf(
      binding.incrementButton,
      binding.decrementButton,
      editText
    ).forEach {
      // The buttons and the text field share one enabled flag, so a disabled field cannot be
      // stepped either.
      it.isEnabled = item.enabled
    }
  }

  companion object {
    fun create(parent: ViewGroup, callbacks: FieldCallbacks): EditNumberCustomFieldViewHolder {
      val inflater = ContextUtils.getLayoutInflater(parent)
      val binding = EditNumberBinding.inflate(inflater, parent, false)
      return EditNumberCustomFieldViewHolder(binding, callbacks)
    }
  }
}
