package com.valsafen.android.internal.upload

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** Reads the name and size of a picked file from the content resolver; null when it cannot be read. */
class FileUploadInfoResolver(private val context: Context) {

    fun resolve(uri: Uri): FileUploadInfo? = runCatching {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            FileUploadInfo(
                name = if (nameIndex >= 0) cursor.getString(nameIndex).orEmpty() else "",
                size = if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) cursor.getLong(sizeIndex) else null,
                mimeType = context.contentResolver.getType(uri),
            )
        }
    }.getOrNull()
}
