package com.valsafen.android.internal.sb0

/** The kinds of file that a media custom field takes: pictures and documents. */
class MediaFieldMimeTypes {
    fun mimeTypes(): List<String> = listOf("image/*", "application/pdf")
}
