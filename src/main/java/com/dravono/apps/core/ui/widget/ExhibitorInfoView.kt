/*
 * Lays out an exhibitor row in code: a horizontal LinearLayout with a logo view, then a vertical
 * column of name, subtitle and location text. Callers fill it through renderer. Its render sets
 * the logo and the texts, and its applyColoring gives all three lines the coloring's text colour.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.dravono.apps.core.ui.compose.components.ImageWithPlaceholderComposeView
import com.valsafen.android.internal.coloring.ProductColoring

/** An exhibitor's logo, name, subtitle and location in a row; filled through [renderer]. */
class ExhibitorInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val logo = ImageWithPlaceholderComposeView(context)
    private val texts = LinearLayout(context).apply { orientation = VERTICAL }
    private val name = TextView(context)
    private val subtitle = TextView(context)
    private val location = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(logo)
        listOf(name, subtitle, location).forEach(texts::addView)
        addView(texts)
    }

    /**
     * Created after the init block, so the views it touches already sit in the layout.
     */
    val renderer = Renderer()

    inner class Renderer {
        /** Shows the exhibitor; a missing subtitle or location hides its line. */
        fun render(name: String, logoUrl: String?, subtitle: String?, location: String?) {
            logo.setNameAndPhoto(name, logoUrl)
            this@ExhibitorInfoView.name.text = name
            this@ExhibitorInfoView.subtitle.showOrHide(subtitle)
            this@ExhibitorInfoView.location.showOrHide(location)
        }

        fun applyColoring(coloring: ProductColoring) {
            listOf(name, subtitle, location).forEach { it.setTextColor(coloring.textColor) }
        }
    }
}

internal fun TextView.showOrHide(value: String?) {
    text = value
    // Text is set even when the line is hidden. Null, empty or whitespace-only values hide it, so
    // "  " hides the line while "A1" shows it.
    isVisible = !value.isNullOrBlank()
}
