package com.valsafen.android.internal.filechooser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system picker for a web page's file input and returns the picked files, or an empty
 * list when the user backs out.
 */
class FileChooserContract : ActivityResultContract<FileChooserRequest, List<Uri>>() {

    override fun createIntent(context: Context, input: FileChooserRequest): Intent {
        val mimeTypes = mimeTypesOf(input.acceptTypes)
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(mimeTypes.singleOrNull() ?: ANY_TYPE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.allowMultiple)
            .apply {
                if (mimeTypes.size > 1) putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyList()
        val clipData = intent.clipData
        if (clipData != null && clipData.itemCount > 0) {
            return (0 until clipData.itemCount).mapNotNull { clipData.getItemAt(it).uri }
        }
        return listOfNotNull(intent.data)
    }

    // The accept list may hold ".pdf"-style extensions, comma-joined entries or nothing at all.
    private fun mimeTypesOf(acceptTypes: List<String>): List<String> =
        acceptTypes
            .flatMap { it.split(',') }
            .map { it.trim().lowercase() }
            .filter { it.isNotEmpty() }
            .mapNotNull { type ->
                if (type.startsWith(".")) {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.substring(1))
                } else {
                    type
                }
            }.distinct()

    private companion object {
        const val ANY_TYPE = "*/*"
    }
}
