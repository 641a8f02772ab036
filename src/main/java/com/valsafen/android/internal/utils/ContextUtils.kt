package com.valsafen.android.internal.utils

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.valsafen.android.internal.ui.onTextChangedDebounced
import com.valsafen.android.internal.ui.resolveColorAttr

/** View and context helpers of the list rows. */
object ContextUtils {
    @JvmStatic
    fun layoutInflater(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** [dp] in pixels, rounded down. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /** Shows [text], or hides the view when it is null or empty. */
    @JvmStatic
    fun setTextOrGone(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // Custom field edit rows
    @JvmStatic
    fun getLayoutInflater(parent: ViewGroup): LayoutInflater = layoutInflater(parent)

    /** Calls [onChanged] with the text of [editText] once it has not changed for [delayMs]. */
    @JvmStatic
    @JvmOverloads
    fun addDebouncedTextWatcher(editText: android.widget.EditText, delayMs: Long = 100L, onChanged: (CharSequence) -> Unit) {
        editText.onTextChangedDebounced(delayMs, onChanged)
    }

    /** The colour that the theme gives [attr]. */
    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, @androidx.annotation.AttrRes attr: Int): Int = context.resolveColorAttr(attr)

    @JvmStatic
    fun toColorStateList(@ColorInt color: Int): android.content.res.ColorStateList = android.content.res.ColorStateList.valueOf(color)
}
