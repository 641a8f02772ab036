package com.valsafen.android.internal.customfield

import java.io.Serializable

/** A custom field with one option chosen of [options]; a negative [selectedIndex] means none. */
data class SingleSelectFieldValue(
    override val id: String,
    override val isEditable: Boolean,
    override val label: String,
    val options: List<Option>,
    val selectedIndex: Int,
) : EditableCustomField {
    val title: String get() = label

    data class Option(val id: String, val label: String) : Serializable
}
