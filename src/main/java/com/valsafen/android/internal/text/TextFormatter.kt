package com.valsafen.android.internal.text

import android.content.Context
import androidx.core.text.HtmlCompat

/** Turns a text source into the text to show. */
object TextFormatter {
    fun format(context: Context, source: TextSource, onFormatted: (CharSequence) -> Unit) {
        when (source) {
            is TextSource.Raw -> onFormatted(HtmlCompat.fromHtml(source.text, HtmlCompat.FROM_HTML_MODE_COMPACT).trim())
        }
    }
}
