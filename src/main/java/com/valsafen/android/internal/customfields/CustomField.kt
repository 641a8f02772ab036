package com.valsafen.android.internal.customfields

import com.valsafen.android.internal.fields.FieldValue

/** A custom field of a person's profile with its answer. */
data class CustomField(
    override val id: String,
    val data: Data,
    override val isEditable: Boolean = false,
) : FieldValue {
    data class Data(val definition: CustomFieldDefinition, val value: String?)
}
