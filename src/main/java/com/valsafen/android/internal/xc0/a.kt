package com.valsafen.android.internal.xc0

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.DrawableRes
import com.dravono.apps.android.R
import com.valsafen.android.internal.b50.a as ProductColoring

/** The card scan's torch button: its icon and tint for the torch on or off. */
object a {
    @DrawableRes
    @JvmStatic
    fun a(torchEnabled: Boolean): Int = if (torchEnabled) R.drawable.ic_torch_on else R.drawable.ic_torch_off

    /** On: the event's accent colour (white before the colouring is known); off: white. */
    @JvmStatic
    fun b(context: Context, coloring: ProductColoring?, torchEnabled: Boolean): ColorStateList =
        ColorStateList.valueOf(if (torchEnabled && coloring != null) coloring.accentColor else Color.WHITE)
}
