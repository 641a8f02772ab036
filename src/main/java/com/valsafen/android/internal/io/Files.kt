package com.valsafen.android.internal.io

import android.net.Uri
import java.io.File

/** The file that a local path or a file: URI names. */
fun fileFromPath(path: String): File = File(Uri.parse(path).path ?: path)
