/*
 * Keeps a text view collapsed to a line limit until it is expanded. The limit is read once from
 * the view's own maxLines at construction. expand and collapse swap maxLines between Int.MAX_VALUE
 * and that limit, then notify the registered listeners. isExpandable measures the full text so
 * callers know whether toggling would change anything.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that shows at most [collapsedMaxLines] lines (android:maxLines, else 3) until it is
 * expanded; [toggle] switches between the two and tells the listeners.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface ExpandListener {
        fun onCollapsed(view: ExpandableTextView)
        fun onExpanded(view: ExpandableTextView)
    }

    /**
     * Read after the superclass constructor has applied the XML attributes. A value outside 1
     * until Int.MAX_VALUE falls back to DEFAULT_LINES, so maxLines 5 stays 5 while Int.MAX_VALUE
     * or -1 gives 3.
     */
    val collapsedMaxLines: Int = maxLines.takeIf { it in 1 until Int.MAX_VALUE } ?: DEFAULT_LINES

    private var expanded = false
    private val listeners = mutableListOf<ExpandListener>()

    init {
        maxLines = collapsedMaxLines
        ellipsize = TextUtils.TruncateAt.END
    }

    fun addExpandListener(listener: ExpandListener) {
        listeners += listener
    }

    fun removeExpandListener(listener: ExpandListener) {
        listeners -= listener
    }

    fun isExpanded(): Boolean = expanded

    /** Whether the whole text needs more lines than the collapsed view shows (false before layout). */
    fun isExpandable(): Boolean {
        val width = measuredWidth - compoundPaddingLeft - compoundPaddingRight
        if (width <= 0 || text.isNullOrEmpty()) return false
        // Lays out the whole text with no line limit at the current text width, using the view's
        // paint. Text that wraps to 5 lines against a limit of 3 gives true.
        val full = StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
        return full.lineCount > collapsedMaxLines
    }

    fun toggle() {
        if (expanded) collapse() else expand()
    }

    fun expand() {
        // The guard keeps a repeated call from notifying listeners a second time.
        if (expanded) return
        expanded = true
        maxLines = Int.MAX_VALUE
        // A copy is iterated, so a listener may add or remove listeners while it is being
        // notified.
        listeners.toList().forEach { it.onExpanded(this) }
    }

    fun collapse() {
        if (!expanded) return
        expanded = false
        maxLines = collapsedMaxLines
        listeners.toList().forEach { it.onCollapsed(this) }
    }

    private companion object {
        const val DEFAULT_LINES = 3
    }
}
