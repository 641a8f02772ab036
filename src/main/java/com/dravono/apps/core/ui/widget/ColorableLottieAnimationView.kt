/*
 * Recolors a Lottie animation by attaching color filter callbacks to fixed layer paths.
 * applyColoring builds one filter from coloring.f() for every path in primaryLayers and one from
 * coloring.g() for every path in secondaryLayers. The same two callback instances are shared by
 * all matched layers. The paths repeat the same group names under zero to three enclosing
 * composition levels, because a KeyPath without wildcards matches only at the exact depth it
 * spells out.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/**
 * Animation view that allow to color it according to the given coloring.
 */
class ColorableLottieAnimationView : LottieAnimationView {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun applyColoring(coloring: com.valsafen.android.internal.b50.a) {
        // SimpleColorFilter tints with SRC_ATOP, so each layer keeps its shape and alpha and only
        // its color changes.
        val primaryColorFilter = LottieValueCallback<ColorFilter>(SimpleColorFilter(coloring.f()))
        val secondaryColorFilter = LottieValueCallback<ColorFilter>(SimpleColorFilter(coloring.g()))

        primaryLayers.forEach { layer ->
            addValueCallback(layer, LottieProperty.COLOR_FILTER, primaryColorFilter)
        }
        secondaryLayers.forEach { layer ->
            addValueCallback(layer, LottieProperty.COLOR_FILTER, secondaryColorFilter)
        }
    }

    private companion object {
        /**
         * Nine paths: the fill and stroke group names at the top level and under one to three
         * composition levels, plus one extra top-level stroke path that passes through a group.
         */
        private val primaryLayers: Array<KeyPath> = arrayOf(
            KeyPath("primary", "fill_group", "Fond 1"),
            KeyPath("primary", "stroke", "group", "Contour 1"),
            KeyPath("primary", "stroke_group", "Contour 1"),
            KeyPath("composition", "primary", "fill_group", "Fond 1"),
            KeyPath("composition", "primary", "stroke_group", "Contour 1"),
            KeyPath("composition", "composition", "primary", "fill_group", "Fond 1"),
            KeyPath("composition", "composition", "primary", "stroke_group", "Contour 1"),
            KeyPath("composition", "composition", "composition", "primary", "fill_group", "Fond 1"),
            KeyPath(
                "composition",
                "composition",
                "composition",
                "primary",
                "stroke_group",
                "Contour 1"
            )
        )
        /**
         * Six paths covering one to three composition levels only, so a secondary group at the top
         * level is not matched.
         */
        private val secondaryLayers: Array<KeyPath> = arrayOf(
            KeyPath("composition", "secondary", "fill_group", "Fond 1"),
            KeyPath("composition", "secondary", "stroke_group", "Contour 1"),
            KeyPath("composition", "composition", "secondary", "fill_group", "Fond 1"),
            KeyPath("composition", "composition", "secondary", "stroke_group", "Contour 1"),
            KeyPath("composition", "composition", "composition", "secondary", "fill_group", "Fond 1"),
            KeyPath(
                "composition",
                "composition",
                "composition",
                "secondary",
                "stroke_group",
                "Contour 1"
            )
        )
    }
}
