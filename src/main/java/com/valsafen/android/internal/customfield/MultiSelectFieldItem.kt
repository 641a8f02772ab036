package com.valsafen.android.internal.customfield

import com.valsafen.android.internal.selection.SelectableOption

/** A custom field with any number of [options] chosen; a [limit] above zero caps how many. */
data class MultiSelectFieldItem(
    override val id: String,
    override val isEditable: Boolean,
    override val label: String,
    val options: List<SelectableOption<String>>,
    val limit: Int,
) : EditableCustomField
