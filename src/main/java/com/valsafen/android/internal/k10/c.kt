package com.valsafen.android.internal.k10

import android.content.Context
import java.io.File
import java.io.IOException

/** Makes temporary files in the app's cache folder (`cache/tmp`) and deletes them again. */
class c(private val context: Context) {
    private val created = mutableListOf<File>()

    /** A new empty file whose name ends with [suffix]. */
    @Throws(IOException::class)
    fun e(suffix: String): File {
        val folder = File(context.cacheDir, FOLDER).apply { mkdirs() }
        return File.createTempFile("tmp", suffix, folder).also { created += it }
    }

    /** Deletes [file]. */
    fun l(file: File) {
        file.delete()
        created.remove(file)
    }

    /** Deletes every file made here that is still there. */
    fun b() {
        created.forEach(File::delete)
        created.clear()
    }

    companion object {
        /** The cache folder that the file provider shares (res/xml/file_paths.xml). */
        const val FOLDER = "tmp"
    }
}
