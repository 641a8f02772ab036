package com.valsafen.android.internal.cc0

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/** Draws a divider line of [style] along the top of a row. */
class c(private val look: d) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = look.color }

    fun draw(canvas: Canvas, child: View) {
        val top = child.top.toFloat() - look.height
        canvas.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + look.height, paint)
    }
}
