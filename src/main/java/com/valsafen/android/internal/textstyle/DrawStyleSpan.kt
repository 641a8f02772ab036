/*
 * A text span that applies a Compose DrawStyle to the platform TextPaint whenever the text is
 * drawn. Fill switches the paint to fill style. A Stroke switches it to stroke style and copies
 * width, miter, join, cap and path effect, translating the Compose values through toJoin, toCap
 * and PathEffects. Any other DrawStyle leaves the paint unchanged.
 */
package com.valsafen.android.internal.textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import com.valsafen.android.internal.graphics.PathEffects
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke as StrokeStyle

internal class DrawStyleSpan(
    val drawStyle: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    /**
     * Any cap other than the three listed falls back to BUTT.
     */
    private fun toCap(cap: StrokeCap) =
        when(cap) {
            StrokeCap.Butt -> Paint.Cap.BUTT
            StrokeCap.Round -> Paint.Cap.ROUND
            StrokeCap.Square -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }

    /**
     * Any join other than the three listed falls back to MITER.
     */
    private fun toJoin(join: StrokeJoin) =
        when(join) {
            StrokeJoin.Miter -> Paint.Join.MITER
            StrokeJoin.Round -> Paint.Join.ROUND
            StrokeJoin.Bevel -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }

    /**
     * A null paint is ignored and nothing is changed.
     */
    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.apply {
            if(drawStyle == Fill) {
                style = Paint.Style.FILL
            }
            else if(drawStyle is StrokeStyle) {
                style = Paint.Style.STROKE
                strokeWidth = drawStyle.width
                strokeMiter = drawStyle.miter
                strokeJoin = toJoin(drawStyle.join)
                strokeCap = toCap(drawStyle.cap)
                // A null path effect clears any effect already on the paint.
                pathEffect = drawStyle.pathEffect?.let { PathEffects.toAndroid(it) }
            }
        }
    }
}
