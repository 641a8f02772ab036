/*
 * Holds the app's colouring as live data, starting from three brand colours read from resources
 * once at construction. f() returns the live value, or those defaults whenever the live data holds
 * null, and coloring reads through f(), so both give the same colours.
 */
package com.valsafen.android.internal.coloring

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.dravono.apps.android.R
import com.valsafen.android.internal.b50.b
import com.valsafen.android.internal.e70.StateLiveData

/** The app's colouring: the brand defaults until a community or event sets its own. */
class EventConfigProvider(context: Context) : b, com.valsafen.android.internal.theming.EventConfigProvider {
    private val default = ProductColoring(
        primaryColor = ContextCompat.getColor(context, R.color.brand_primary),
        accentColor = ContextCompat.getColor(context, R.color.brand_accent),
        textColor = ContextCompat.getColor(context, R.color.brand_text),
    )
    private val liveColoring = StateLiveData<ProductColoring>().apply { r(default) }

    override fun e(): StateLiveData<ProductColoring> = liveColoring

    /**
     * Forces the alpha byte to 0xFF and keeps the RGB bits: 0x80FF0000 becomes opaque 0xFFFF0000.
     */
    override fun c(color: Int): Int = ColorUtils.setAlphaComponent(color, 0xFF)

    override fun f(): ProductColoring = liveColoring.value ?: default

    /** The current colouring. */
    val coloring: ProductColoring get() = f()
}
