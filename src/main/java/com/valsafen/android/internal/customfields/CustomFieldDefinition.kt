package com.valsafen.android.internal.customfields

/** What a custom field asks: its name, and the profile section it is shown in, if any. */
data class CustomFieldDefinition(
    val id: String,
    val name: String,
    val section: Section?,
) {
    data class Section(val title: String, val position: Int)
}
