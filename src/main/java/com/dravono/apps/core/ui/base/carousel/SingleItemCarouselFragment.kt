package com.dravono.apps.core.ui.base.carousel

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * A carousel given its start and pages as properties; swiping can be turned off, and
 * [finishCarousel] runs once its last page is dismissed.
 */
abstract class SingleItemCarouselFragment<T : CarouselContentFragment<*, *>> : CarouselFragment<T>() {

    open val isCarouselEnabled: Boolean = true

    abstract val startPosition: Int

    abstract val fragmentFactory: FragmentFactory<T>

    override fun startPosition(): Int = startPosition

    override fun createFragmentFactory(): FragmentFactory<T> = fragmentFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewPager()?.isUserInputEnabled = isCarouselEnabled
    }

    override fun onSingleItemDismissed() = finishCarousel()

    /** Called when the carousel has no items left. */
    open fun finishCarousel() {}

    private fun View.findViewPager(): ViewPager2? = when (this) {
        is ViewPager2 -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewPager() }
        else -> null
    }
}
