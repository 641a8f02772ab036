package com.valsafen.android.internal.oz

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.graphics.ColorUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Opens or closes the expandable button's menu: fades [background] to [backgroundColor] and turns
 * [button] a quarter, showing [icon] once it is half way. [expanded] is whether the menu was open
 * when the animation began.
 */
class d(
    private val background: View,
    private val backgroundColor: Int,
    private val button: FloatingActionButton,
    private val icon: Drawable?,
    private val expanded: Boolean,
) : Animation() {
    private val startColor = (background.background as? android.graphics.drawable.ColorDrawable)?.color ?: 0
    private var iconShown = false

    init {
        duration = DURATION
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        background.setBackgroundColor(ColorUtils.blendARGB(startColor, backgroundColor, interpolatedTime))
        button.rotation = if (expanded) QUARTER * (1 - interpolatedTime) else QUARTER * interpolatedTime
        if (!iconShown && interpolatedTime >= 0.5f) {
            iconShown = true
            button.setImageDrawable(icon)
            button.rotation = 0f
        }
    }

    private companion object {
        const val DURATION = 200L
        const val QUARTER = 90f
    }
}
