/*
 * Shows a SingleSelectFieldValue in a Spinner whose first row is the field title, followed by one
 * row per option label. bind loads the rows and restores the selection. Spinner selection events
 * map the row back to an option index and pass an updated copy of the item to
 * callbacks.onValueChanged. The holder is its own OnItemSelectedListener, set once in init.
 */
package com.valsafen.android.internal.customfieldedit

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.core.R
import com.valsafen.android.internal.customfield.SingleSelectFieldValue
import com.valsafen.android.internal.customfieldedit.CustomFieldAdapter.FieldCallbacks
import com.valsafen.android.internal.databinding.EditSingleSelectBinding
import com.valsafen.android.internal.utils.ContextUtils

internal class EditSingleSelectCustomFieldViewHolder private constructor(
  binding: EditSingleSelectBinding,
  callbacks: FieldCallbacks,
) : CustomFieldViewHolder<SingleSelectFieldValue>(FieldViews(binding.inputLabel, binding.disabledInfoButton, binding.root), callbacks), AdapterView.OnItemSelectedListener {

  private val spinner: Spinner = binding.spinner
  private val adapter = ArrayAdapter<String>(context, R.layout.spinner_item)

  init {
    spinner.adapter = adapter
    spinner.onItemSelectedListener = this
  }

  // Position 0 holds the title entry, so option indices are shifted by one.
  private fun selectPosition(index: Int) {
    // Row 3 gives selectedIndex 2, and row 0, the title, gives -1.
    val updated = item.copy(selectedIndex = index - 1)
    callbacks.onValueChanged(updated)
  }

  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    selectPosition(position)
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {
    // This reports the title row, which yields selectedIndex -1.
    selectPosition(0)
  }

  override fun bind(item: SingleSelectFieldValue, coloring: ProductColoring) {
    super.bind(item, coloring)
    val data = mutableListOf<String>()
    data.add(item.title)
    data += item.options.map { it.label }
    // The adapter is reused across binds, so the old rows are cleared before the new list is
    // added.
    adapter.clear()
    adapter.addAll(data)
    spinner.isEnabled = item.enabled
    // Any negative index selects the title row, and option index 2 becomes row 3.
    val selectedIndex = if (item.selectedIndex < 0) 0 else item.selectedIndex + 1
    // The false argument asks the Spinner not to animate the change.
    spinner.setSelection(selectedIndex, false)
  }

  companion object {
    fun create(parent: ViewGroup, callbacks: FieldCallbacks): EditSingleSelectCustomFieldViewHolder {
      val inflater = ContextUtils.getLayoutInflater(parent)
      val binding = EditSingleSelectBinding.inflate(inflater, parent, false)
      return EditSingleSelectCustomFieldViewHolder(binding, callbacks)
    }
  }
}
