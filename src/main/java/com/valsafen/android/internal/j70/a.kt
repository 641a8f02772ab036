package com.valsafen.android.internal.j70

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Makes a content uri through which other apps (the camera) may write to a file of the app's cache. */
class a {
    fun a(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
}
