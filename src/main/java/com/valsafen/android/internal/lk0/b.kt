package com.valsafen.android.internal.lk0

import android.widget.ImageView
import com.valsafen.android.internal.sparkbutton.SparkEventListener

/**
 * The SparkButton's listener under the names the session's summary implements: [k] hears the end
 * of the check animation, [g] its start, [c] an uncheck.
 */
interface b : SparkEventListener {
    fun k(button: ImageView?, buttonState: Boolean)

    fun c(button: ImageView?, buttonState: Boolean)

    fun g(button: ImageView?, buttonState: Boolean)

    override fun onAnimationStart(image: ImageView?, buttonState: Boolean) = g(image, buttonState)

    override fun onAnimationEnd(image: ImageView?, buttonState: Boolean) = k(image, buttonState)

    override fun onUnchecked(button: ImageView?, buttonState: Boolean) = c(button, buttonState)
}
