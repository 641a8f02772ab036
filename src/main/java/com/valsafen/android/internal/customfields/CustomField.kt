package com.valsafen.android.internal.customfields

import com.valsafen.android.internal.fields.FieldValue

/** A custom field of a person's profile with its answer. */
data class CustomField(
    override val id: String,
    val data: Data,
    override val isEditable: Boolean = false,
) : FieldValue {
    /** The answer: its text (a media field's file name), and a media field's [file]. */
    data class Data(val definition: CustomFieldDefinition, val value: String?, val file: com.valsafen.android.internal.media.MediaValue? = null)
}
