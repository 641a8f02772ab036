/*
 * A frame whose contents fade between full and 40% opacity while started.
 */
package com.valsafen.android.internal.views

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout

/** A loading placeholder that pulses while it shows. */
class ShimmerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun start() {
        // A view that already has an animation keeps it, so calling start again doesn't restart
        // the pulse.
        if (animation != null) return
        startAnimation(
            AlphaAnimation(1f, 0.4f).apply {
                duration = 800
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            },
        )
    }
}
