package com.valsafen.android.internal.customfield

/**
 * A custom field of several short texts (tags); a negative [maxTags] means no cap on their number,
 * a [maxLength] above zero caps each one's length.
 */
data class MultipleTextFieldItem(
    override val id: String,
    override val isEditable: Boolean,
    override val label: String,
    val hint: String?,
    val tags: List<String>,
    val maxTags: Int,
    val maxLength: Int,
) : EditableCustomField {
    val title: String get() = label
}
