package com.valsafen.android.internal.customfield

/** A free text custom field; a [limit] above zero caps its length. */
data class TextFieldValue(
    override val id: String,
    override val isEditable: Boolean,
    override val label: String,
    val hint: String?,
    val text: String?,
    val limit: Int,
) : EditableCustomField
