package com.valsafen.android.internal.customfields

import com.valsafen.android.internal.fields.FieldValue

/** A custom field of a person's profile with its answer. */
data class CustomField(
    override val id: String,
    val data: Data,
    override val isEditable: Boolean = false,
) : FieldValue {
    /**
     * The answer: its text as shown (a media field's file name, a choice's labels), a media field's [file], and a
     * choice's or several texts' [values] as given (option ids, texts).
     */
    data class Data(
        val definition: CustomFieldDefinition,
        val value: String?,
        val file: com.valsafen.android.internal.media.MediaValue? = null,
        val values: List<String>? = null,
    )
}
