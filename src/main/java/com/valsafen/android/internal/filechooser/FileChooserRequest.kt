package com.valsafen.android.internal.filechooser

/**
 * What a web page's file input asks for.
 * @param acceptTypes the input's accept list: MIME types or file extensions, possibly empty
 * @param allowMultiple whether several files may be picked
 */
data class FileChooserRequest(
    val acceptTypes: List<String>,
    val allowMultiple: Boolean,
)
