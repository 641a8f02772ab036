/*
 * Extends the rating bar so that a listener receives the current rating when a touch ends with
 * action code 1.
 */
package com.dravono.apps.core.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatRatingBar
import com.valsafen.android.internal.b40.f

class SwapRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = f.d.Dj,
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    var onRatingBarClickedListener: OnRatingBarClickedListener? = null

    interface OnRatingBarClickedListener {
        fun onRatingClick(rating: Float)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The superclass handles the touch first, so the rating it reports already includes this
        // touch.
        val superTouchEvent = super.onTouchEvent(event)
        if (event.action == 1) {
            onRatingBarClickedListener?.onRatingClick(rating)
        }
        return superTouchEvent
    }
}
