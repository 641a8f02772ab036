package com.valsafen.android.internal.sparkbutton

import android.widget.ImageView

/** What a SparkButton reports: its check animation's start and end, and an uncheck. */
interface SparkEventListener {
    fun onAnimationStart(image: ImageView?, buttonState: Boolean)

    fun onAnimationEnd(image: ImageView?, buttonState: Boolean)

    fun onUnchecked(button: ImageView?, buttonState: Boolean)
}
