/*
 * Draws a translucent black layer over its whole area with a rounded-rectangle hole cut around a
 * chosen view. showMask stores the target and makes the overlay visible. clearMask drops the
 * target, so onDraw paints nothing while the overlay stays visible, and hideMask also sets it to
 * GONE. onDraw recomputes the hole from the two views' positions at every draw.
 */
package com.dravono.apps.feature.meetings

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Dims the screen but for a hole around one view, to point at it while a menu about it is open. */
class MaskOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** The view to leave clear, with room around it and the hole's corner radius. */
    data class Mask(val view: View, val horizontalPaddingInPx: Int, val verticalPaddingInPx: Int, val cornerRadiusInPx: Int)

    private var mask: Mask? = null
    /**
     * An alpha of 0x99 is 153 of 255, so the layer is about 60 percent opaque.
     */
    private val paint = Paint().apply { color = Color.argb(0x99, 0, 0, 0) }

    fun showMask(mask: Mask) {
        this.mask = mask
        visibility = VISIBLE
        invalidate()
    }

    fun clearMask() {
        mask = null
        invalidate()
    }

    fun hideMask() {
        mask = null
        visibility = GONE
    }

    override fun onDraw(canvas: Canvas) {
        val mask = mask ?: return
        val target = Rect()
        mask.view.getGlobalVisibleRect(target)
        val own = IntArray(2).also(::getLocationOnScreen)
        // Subtracting the overlay's own on-screen position moves the target's visible rectangle
        // into this view's coordinates. For example, a target left edge of 120 with the overlay at
        // 20 and 8 px padding gives a hole starting at 92.
        val hole = RectF(
            (target.left - own[0] - mask.horizontalPaddingInPx).toFloat(), (target.top - own[1] - mask.verticalPaddingInPx).toFloat(),
            (target.right - own[0] + mask.horizontalPaddingInPx).toFloat(), (target.bottom - own[1] + mask.verticalPaddingInPx).toFloat(),
        )
        val radius = mask.cornerRadiusInPx.toFloat()
        val path = Path().apply {
            // EVEN_ODD leaves the area covered by both shapes unfilled, so only the full rectangle
            // minus the rounded hole is painted.
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRoundRect(hole, radius, radius, Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
    }
}
