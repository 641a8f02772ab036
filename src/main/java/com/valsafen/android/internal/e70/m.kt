package com.valsafen.android.internal.e70

import android.content.Context
import android.net.Uri
import androidx.annotation.ColorInt
import com.yalantis.ucrop.UCrop
import java.io.File

/** Builds the square crop of a picked or captured photo. */
class m {

    /**
     * A square crop of [source] written to a new file in the cache; [toolbarColor], when given,
     * colors the crop screen's toolbar. Read the result with UCrop.getOutput.
     */
    fun b(context: Context, source: Uri, @ColorInt toolbarColor: Int?): UCrop {
        val destination = Uri.fromFile(File(context.cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
        val crop = UCrop.of(source, destination).withAspectRatio(1f, 1f)
        if (toolbarColor == null) return crop
        return crop.withOptions(UCrop.Options().apply { setToolbarColor(toolbarColor) })
    }
}
