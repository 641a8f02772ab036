package com.valsafen.android.internal.utils

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.e70.b0

/** Tints [button] with [color]. */
fun applyButtonColoring(button: Button, @ColorInt color: Int) {
    button.backgroundTintList = ColorStateList.valueOf(color)
}

/** Tints the button with the [coloring]'s button color. */
fun Button.applyButtonColoring(coloring: ProductColoring) = applyButtonColoring(this, coloring.buttonColor)

/** Sets the view's top margin to [top] dp. */
fun View.setMargins(top: Float) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = context.dpToPx(top)
    layoutParams = params
}

/** Whether [recycler] shows its first row at the top. */
fun isAtStart(recycler: RecyclerView): Boolean = !recycler.canScrollVertically(-1)

/** The text with its ^1, ^2, ... placeholders replaced by the [icons]. */
fun String.formatSubtitle(context: Context, @DrawableRes icons: IntArray): CharSequence =
    TextUtils.expandTemplate(
        this,
        *icons.map { icon ->
            SpannableString(" ").apply { setSpan(ImageSpan(context, icon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }.toTypedArray(),
    )

/** Opens [url] from [fragment] through the app's link handler. */
fun b0.openUrl(fragment: Fragment, url: String) = f(fragment, url)
