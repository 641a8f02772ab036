/*
 * Each mention range becomes a clickable span that reports its mention; spans read the colour
 * fields when drawn, so later d and e calls recolour spans already built.
 */
package com.valsafen.android.internal.y70

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.valsafen.android.internal.g80.e0
import com.valsafen.android.internal.g80.m

/** Draws a message's mentions in [color] on [highlightColor], each one clickable. */
class d0(private var color: Int, private var highlightColor: Int) {

    fun c(message: e0, onClick: (m) -> Unit): CharSequence {
        val text = SpannableString(message.text)
        for (mention in message.mentions) {
            // Skips a range that setSpan would reject: negative start, end past the text, or empty
            // (start 5, end 5).
            if (mention.start < 0 || mention.end > text.length || mention.start >= mention.end) continue
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(mention)

                // Runs at draw time, so it uses the colours current then.
                override fun updateDrawState(paint: TextPaint) {
                    paint.color = color
                    paint.bgColor = highlightColor
                }
            }, mention.start, mention.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    fun d(color: Int) {
        this.color = color
    }

    fun e(highlightColor: Int) {
        this.highlightColor = highlightColor
    }
}
