package com.valsafen.android.internal.extensions

import android.content.Context
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valsafen.android.internal.coloring.ProductColoring
import dagger.hilt.android.EntryPointAccessors

private const val HIGHLIGHT_ALPHA = 0x55

/** The product coloring currently in use, from the application component. */
fun Context.getProductColoring(): ProductColoring =
    EntryPointAccessors.fromApplication(applicationContext, ProductColoringEntryPoint::class.java)
        .productColoring()

/**
 * Colors the refresh spinners and progress bars in this group, the group included, with the
 * coloring's primary color.
 */
fun ViewGroup.colorize(coloring: ProductColoring) {
    if (this is SwipeRefreshLayout) themed(coloring)
    for (i in 0 until childCount) {
        when (val child = getChildAt(i)) {
            is ProgressBar -> child.indeterminateTintList = coloring.primaryColor.toColorStateList()
            is ViewGroup -> child.colorize(coloring)
        }
    }
}

/** Colors the refresh spinner with the coloring's primary color. */
fun SwipeRefreshLayout.themed(coloring: ProductColoring) {
    setColorSchemeColors(coloring.primaryColor)
}

/** Uses the coloring's primary color for the field's underline and text selection. */
fun EditText.themed(coloring: ProductColoring) {
    backgroundTintList = coloring.primaryColor.toColorStateList()
    highlightColor = coloring.primaryColor.withAlpha(HIGHLIGHT_ALPHA)
}
