package com.valsafen.android.internal.xx0

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link movement method that hands a tapped link to a listener first (the role of
 * BetterLinkMovementMethod, which no registry here serves). A listener returning false leaves the
 * link's own click.
 */
class a private constructor() : LinkMovementMethod() {

    private var listener: ((TextView, String) -> Boolean)? = null

    /** setOnLinkClickListener */
    fun s(listener: (TextView, String) -> Boolean): a = apply { this.listener = listener }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val layout = widget.layout
            if (layout != null) {
                val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
                if (span != null && listener?.invoke(widget, span.url) == true) return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        /** linkify: finds links of [linkifyMask] in the text and handles their taps. */
        @JvmStatic
        fun k(linkifyMask: Int, textView: TextView): a {
            Linkify.addLinks(textView, linkifyMask)
            return a().also { textView.movementMethod = it }
        }

        /** linkifyHtml: handles taps on the links the text already has. */
        @JvmStatic
        fun n(textView: TextView): a = a().also { textView.movementMethod = it }
    }
}
