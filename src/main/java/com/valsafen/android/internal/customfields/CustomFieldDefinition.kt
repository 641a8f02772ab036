package com.valsafen.android.internal.customfields

/** What a custom field asks: its name, the profile section it is shown in, if any, and its kind (MEDIA: a file). */
data class CustomFieldDefinition(
    val id: String,
    val name: String,
    val section: Section?,
    val type: String? = null,
) {
    data class Section(val title: String, val position: Int)
}
