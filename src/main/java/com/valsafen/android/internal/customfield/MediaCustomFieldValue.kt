package com.valsafen.android.internal.customfield

/** The file of a media custom field: where it is, its name, and whether it is a picture. */
data class MediaCustomFieldValue(val url: String, val fileName: String, val isImage: Boolean)
