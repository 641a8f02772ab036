package com.valsafen.android.internal.upload

/** What the content resolver tells of a picked file: its display name, when it has one, size and type. */
data class FileUploadInfo(val name: String, val size: Long?, val mimeType: String? = null) {
    fun isUnnamed(): Boolean = name.isBlank()

    val isImage: Boolean get() = mimeType?.startsWith("image/") == true
}
