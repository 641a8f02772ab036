package com.valsafen.android.internal.customfield

/** A whole number custom field; null when it holds none. */
data class NumberFieldValue(
    override val id: String,
    override val isEditable: Boolean,
    override val label: String,
    val hint: String?,
    val value: Int?,
) : EditableCustomField
