package com.valsafen.android.internal.customfieldedit

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Caps the text of [editText] at [limit] characters (none when the limit is zero or less) and shows
 * [labels] in [limitColor] while the text is at the limit.
 */
internal class TagLimitFilter(
    private val limit: Int,
    @ColorInt private val limitColor: Int,
    private val editText: EditText,
    vararg labels: TextView,
) : InputFilter {
    private val labels = labels.toList()
    private val normalColors = labels.map { it.textColors }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (limit <= 0) return null
        val keep = limit - (dest.length - (dend - dstart))
        val result: CharSequence? = when {
            keep <= 0 -> ""
            keep >= end - start -> null
            else -> source.subSequence(start, start + keep)
        }
        val newLength = dest.length - (dend - dstart) + (result?.length ?: (end - start))
        editText.post { showLimit(newLength >= limit) }
        return result
    }

    private fun showLimit(reached: Boolean) {
        labels.forEachIndexed { index, label ->
            if (reached) label.setTextColor(limitColor) else label.setTextColor(normalColors[index])
        }
    }
}
