package com.valsafen.android.internal.upload

/** What the content resolver tells of a picked file: its display name, when it has one, and size. */
data class FileUploadInfo(val name: String, val size: Long?) {
    fun isUnnamed(): Boolean = name.isBlank()
}
