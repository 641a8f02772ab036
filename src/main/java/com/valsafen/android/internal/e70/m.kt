package com.valsafen.android.internal.e70

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.yalantis.ucrop.UCrop
import java.io.File

/** Crops a picture square on the crop screen, into a new file of the app's cache. */
class m {
    private var crop: UCrop? = null

    /** Crops [source], with the crop screen's toolbar in [toolbarColor] (the theme's when null). */
    fun b(context: Context, source: Uri, @ColorInt toolbarColor: Int?): m = apply {
        val output = Uri.fromFile(File(context.cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
        crop = UCrop.of(source, output)
            .withAspectRatio(1f, 1f)
            .withOptions(UCrop.Options().apply { toolbarColor?.let { setToolbarColor(it) } })
    }

    /** The intent that opens the crop screen. */
    fun getIntent(context: Context): Intent = checkNotNull(crop).getIntent(context)

    /** Opens the crop screen; [fragment] gets its answer under [requestCode]. */
    fun n(context: Context, fragment: Fragment, requestCode: Int) {
        crop?.start(context, fragment, requestCode)
    }
}
