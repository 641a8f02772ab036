package com.valsafen.android.internal.e50

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2

/** The views of a carousel: root [g], scroll-up button [h], toolbar [i] (none without one), pager [j]. */
class g(
    private val root: View,
    private val toolbar: Toolbar?,
    private val viewPager: ViewPager2,
    private val scrollUpButton: View,
) {
    fun g(): View = root

    fun h(): View = scrollUpButton

    fun i(): Toolbar? = toolbar

    fun j(): ViewPager2 = viewPager
}
