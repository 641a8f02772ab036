package com.valsafen.android.internal.ui

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat
import com.valsafen.android.internal.coloring.ProductColoring

private const val DEFAULT_TEXT_DEBOUNCE_MS = 300L

/**
 * Calls [onChanged] with the text once it has not changed for [delayMs]. A wait that is running
 * when the field leaves the window starts again when it comes back, and ends with the field.
 */
fun EditText.onTextChangedDebounced(delayMs: Long = DEFAULT_TEXT_DEBOUNCE_MS, onChanged: (CharSequence) -> Unit): TextWatcher {
    var pending = false
    val emit = Runnable {
        pending = false
        onChanged(text)
    }
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            pending = true
            removeCallbacks(emit)
            postDelayed(emit, delayMs)
        }
    }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            if (pending) postDelayed(emit, delayMs)
        }

        override fun onViewDetachedFromWindow(view: View) {
            removeCallbacks(emit)
        }
    })
    addTextChangedListener(watcher)
    return watcher
}

fun String.parseHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

@ColorInt
fun Context.resolveColorAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}

/** Tints the field's underline and cursor handles with the product's accent colour. */
fun EditText.applyColoring(coloring: ProductColoring) {
    backgroundTintList = ColorStateList.valueOf(coloring.accentColor)
    highlightColor = coloring.accentColor
}
