package com.valsafen.android.internal.device

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** Reads what the content resolver tells of a file picked on the device. */
class ContentUriResolver(private val context: Context) {

    /** A picked file's [displayName], when the provider tells it. */
    data class FileInfo(val displayName: String?)

    fun queryFile(uri: Uri): FileInfo =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            FileInfo(if (cursor.moveToFirst()) cursor.getString(0) else null)
        } ?: FileInfo(null)

    fun getMimeType(uri: Uri): String? = context.contentResolver.getType(uri)

    /** The picked file's bytes. */
    fun read(uri: Uri): ByteArray = requireNotNull(context.contentResolver.openInputStream(uri)) { "Cannot read $uri" }.use { it.readBytes() }
}
