/*
 * Sets up a switch with a fixed text appearance and typeface, and recolours its thumb, track and
 * ripple from a given colouring.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.valsafen.android.internal.b40.f
import com.valsafen.android.internal.b50.a
import com.valsafen.android.internal.e70.J
import com.valsafen.android.internal.e70.m0
import com.valsafen.android.internal.o8.i

class SwapSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SwitchCompat(context, attrs, defStyleAttr) {

    init {
        setSwitchTextAppearance(context, f.r.Ja)
        setTypeface(i.j(context, f.i.g))
    }

    fun applyColoring(coloring: a) {
        // The state sets pair with the colour arrays by index, and the negated id in the first set
        // matches when that state is absent. The thumb takes the theme colour for the first set
        // and coloring.g() for the second.
        val states = arrayOf(intArrayOf(-16842912), intArrayOf(16842912))
        val thumbColorValues = intArrayOf(context.J(f.f_2.H1), coloring.g())
        val trackColorValues = intArrayOf(context.J(f.f_2.D1), coloring.g().m0(127))
        val thumbColors = ColorStateList(states, thumbColorValues)
        thumbDrawable.setTintList(thumbColors)
        trackDrawable.setTintList(ColorStateList(states, trackColorValues))
        // The ripple takes the thumb's colour list, but only when the background is a
        // RippleDrawable. Any other background is left unchanged.
        val rippleDrawable = background as? RippleDrawable
        if (rippleDrawable != null) {
            rippleDrawable.setColor(thumbColors)
        }
    }
}
