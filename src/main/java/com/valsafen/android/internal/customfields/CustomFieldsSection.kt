package com.valsafen.android.internal.customfields

/** The custom fields of one profile section. */
data class CustomFieldsSection(
    val title: String,
    val position: Int,
    val fields: List<CustomField>,
    val isEditable: Boolean,
)
