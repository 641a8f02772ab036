package com.valsafen.android.internal.fieldsui

/** The title and place of a profile section of custom fields. */
data class CustomFieldSectionHeader(val title: String, val position: Int)
