/*
 * Holds the design system's text styles as fixed sizes, line heights and weights, with no colour.
 * Several names share one value: body, Body.style and Body.regular are one style, actionStyle is
 * buttonStyle, and the functions return existing properties.
 */
package com.valsafen.android.internal.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The design system's text styles; colours come from AppTheme.colors at the call site. */
object AppTypography {
    /** Body text. */
    object Body {
        val style = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)
        val regular = style

        fun regular(): TextStyle = regular
    }

    /** The default set, as functions. */
    object Default {
        /**
         * This body is the Body object, not a TextStyle; its style is Body.style.
         */
        val body = Body

        /**
         * Returns the outer title (18sp, semibold), not titleStyle (20sp, medium).
         */
        fun title(): TextStyle = title
    }

    val INSTANCE: AppTypography get() = this

    val body = Body.style
    val title = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold)
    val titleStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Medium)
    val messageStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Normal)
    val buttonStyle = TextStyle(fontSize = 14.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)
    val actionStyle = buttonStyle
    val tagLabel = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)
    val appBarTitle = TextStyle(fontSize = 20.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium)
    val appBarTitleSmall = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
    val appBarSubtitle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal)

    fun body(): TextStyle = body
}
