package com.valsafen.android.internal.html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** HTML text helpers. */
object HtmlUtils {
    /** [html] as styled text; links become URL spans. */
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
}
