package com.valsafen.android.internal.customfields

/**
 * What a custom field asks: its name, the profile section it is shown in, if any, and its kind (MEDIA: a file);
 * a choice's [options], and the [limit] of its length, choices or texts (0: none).
 */
data class CustomFieldDefinition(
    val id: String,
    val name: String,
    val section: Section?,
    val type: String? = null,
    val options: List<com.valsafen.android.internal.customfield.SingleSelectFieldValue.Option> = emptyList(),
    val limit: Int = 0,
) {
    data class Section(val title: String, val position: Int)
}
