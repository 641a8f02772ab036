package com.valsafen.android.internal.io

import android.net.Uri
import java.io.File

/** The file that a local path or a file: URI names, or the document that a picker handed over by its content: URI. */
fun fileFromPath(path: String): File = Uri.parse(path).let { uri ->
    if (uri.scheme == "content") PickedDocument(uri) else File(if (uri.scheme == "file") uri.path ?: path else path)
}

/** A picked document, named by the last segment of its URI; its bytes are read through the content resolver. */
class PickedDocument(val uri: Uri) : File(uri.lastPathSegment ?: uri.toString())
