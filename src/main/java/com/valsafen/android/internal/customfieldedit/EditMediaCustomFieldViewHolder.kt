/*
 * Binds a media field's row. The base class fills the label and the lock hint, then the file-name
 * view shows the chosen file's name. A tap on that view asks for a new file through onPick.
 * Instances come from create, which inflates edit_media.
 */
package com.valsafen.android.internal.customfieldedit

import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import com.dravono.apps.android.R
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.customfieldedit.CustomFieldAdapter.FieldCallbacks
import com.valsafen.android.internal.fields.MediaFieldValue
import com.valsafen.android.internal.fields.PendingField
import com.valsafen.android.internal.utils.ContextUtils

/** A media field's row: the name of its file; a tap asks for another file. */
internal class EditMediaCustomFieldViewHolder private constructor(
  root: android.view.View,
  callbacks: FieldCallbacks,
  private val onPick: (PendingField) -> Unit,
) : CustomFieldViewHolder<MediaFieldValue>(FieldViews(root.requireViewById(R.id.inputLabel), root.requireViewById(R.id.disabledInfoButton), root), callbacks) {

  private val fileName = root.requireViewById<TextView>(R.id.mediaFileName)

  init {
    // The listener is set once, but it reads item at click time, so it always passes the field
    // bound last.
    fileName.setOnClickListener { onPick(item) }
  }

  override fun bind(item: MediaFieldValue, coloring: ProductColoring) {
    super.bind(item, coloring)
    // The text falls back in order: the value's name, then the last path segment of its source,
    // then a prompt to pick a file when there is no value. A source ending in /docs/cv.pdf with no
    // name shows cv.pdf.
    fileName.text = item.value?.let { it.name ?: Uri.parse(it.source).lastPathSegment } ?: context.getString(R.string.custom_field_pick_file)
    // A locked field disables the view, so taps on it do not reach onPick.
    fileName.isEnabled = item.enabled
  }

  companion object {
    fun create(parent: ViewGroup, callbacks: FieldCallbacks, onPick: (PendingField) -> Unit): EditMediaCustomFieldViewHolder =
      EditMediaCustomFieldViewHolder(ContextUtils.getLayoutInflater(parent).inflate(R.layout.edit_media, parent, false), callbacks, onPick)
  }
}
