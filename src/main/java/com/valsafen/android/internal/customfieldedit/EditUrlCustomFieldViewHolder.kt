package com.valsafen.android.internal.customfieldedit

import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.core.R
import com.valsafen.android.internal.customfield.UrlFieldValue
import com.valsafen.android.internal.customfieldedit.CustomFieldAdapter.FieldCallbacks
import com.valsafen.android.internal.databinding.EditUrlBinding
import com.valsafen.android.internal.url.UrlUtils
import com.valsafen.android.internal.utils.ContextUtils

internal class EditUrlCustomFieldViewHolder private constructor(
  private val binding: EditUrlBinding,
  callbacks: EditUrlCallbacks
) : CustomFieldViewHolder<UrlFieldValue>(FieldViews(binding.inputLabel, binding.disabledInfoButton, binding.root), callbacks) {

  /**
   * Declares nothing beyond FieldCallbacks, but create accepts only this type.
   */
  interface EditUrlCallbacks : FieldCallbacks

  private val editText = binding.editText

  init {
    ContextUtils.addDebouncedTextWatcher(editText) {
      val url = currentUrl()
      validateUrl(url)
    }
    ContextUtils.addDebouncedTextWatcher(editText, 250) {
      emitUrl(it)
    }
    editText.setOnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }
  }

  // Pre-fill the scheme when an empty field gains focus.
  private fun onFocusChanged(v: View?, hasFocus: Boolean) {
    if (hasFocus) {
      if (editText.text.isEmpty()) {
        editText.setText("https://")
      }
    }
  }

  private fun currentUrl(): String {
    return UrlUtils.normalize(editText.text.toString())
  }

  private fun emitUrl(text: CharSequence) {
    val url = UrlUtils.normalize(text.toString())
    // Invalid text sends no update, so the tint alone signals the error.
    if (!validateUrl(url)) {
      return
    }
    val updated = item.copy(value = UrlUtils.prepare(url))
    callbacks.onValueChanged(updated)
  }

  /**
   * Returns true for a Patterns.WEB_URL match or for empty text, and the tint follows the same
   * test. Setting it to null restores the default background tint.
   */
  private fun validateUrl(url: String): Boolean {
    val validUrl = Patterns.WEB_URL.matcher(url).matches()
    if (validUrl || url.isEmpty()) {
      editText.backgroundTintList = null
    } else {
      editText.backgroundTintList = ContextUtils.toColorStateList(ContextUtils.resolveColor(context, R.attr.errorColor))
    }
    return validUrl || url.isEmpty()
  }

  override fun bind(item: UrlFieldValue, coloring: ProductColoring) {
    super.bind(item, coloring)
    editText.hint = item.hint
    editText.setText(item.text)
    editText.isEnabled = item.enabled
    // Validates the bound text so the tint matches the new item at once, rather than only after
    // the next edit.
    validateUrl(currentUrl())
  }

  companion object {
    fun create(parent: ViewGroup, callbacks: EditUrlCallbacks): EditUrlCustomFieldViewHolder {
      val inflater = ContextUtils.getLayoutInflater(parent)
      val binding = EditUrlBinding.inflate(inflater, parent, false)
      return EditUrlCustomFieldViewHolder(binding, callbacks)
    }
  }
}
