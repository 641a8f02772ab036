package com.dravono.apps.core.ui.base

import com.dravono.apps.core.ui.base.carousel.CarouselContentFragment

/**
 * A carousel page that renders its content itself: it says whether it has a toolbar, a bottom bar
 * and a toolbar menu, and gets each state through [onStateChanged].
 */
abstract class BasicFragment<S : Any, VM : BaseViewModel<S>> : CarouselContentFragment<S, VM>() {

    abstract fun hasToolbar(): Boolean

    abstract fun hasBottomBar(): Boolean

    abstract fun getToolbarMenuId(): Int

    abstract fun onInitViews()

    abstract fun onStateChanged(state: S)

    /** The coloring the page's composed content is themed with. */
    protected fun composeSettings(): com.valsafen.android.internal.b50.b = appColoringManager

    override fun renderState(state: S) = onStateChanged(state)

    override fun scrollToTop() {}
}
