package com.dravono.apps.core.ui.base.carousel

import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.core.ui.base.MvvmFragment
import com.valsafen.android.internal.e50.h
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A page of a [CarouselFragment]. It tells the carousel its toolbar texts, how far its content is
 * scrolled and in which direction, and whether its header has scrolled away.
 */
abstract class CarouselContentFragment<S : Any, VM : BaseViewModel<S>> : MvvmFragment<S, VM>() {

    private val toolbarStateFlow = MutableStateFlow(h())

    /** The toolbar texts of this page. */
    val toolbarState: StateFlow<h> get() = toolbarStateFlow

    /** How far the content is scrolled from its top, in pixels. */
    var scrollOffset: Int = 0
        private set

    private var scrollDirectionListener: ((Int) -> Unit)? = null

    /** Whether this page is the carousel's current one. */
    var isActive: Boolean = false
        private set

    fun setActive(active: Boolean) {
        if (isActive == active) return
        isActive = active
        onFocusChanged(active)
    }

    /** Called when the page becomes the current one or stops being it. */
    open fun onFocusChanged(isFocused: Boolean) {}

    /** [listener] gets the sign of each scroll: 1 down, -1 up. */
    fun setScrollDirectionListener(listener: (Int) -> Unit) {
        scrollDirectionListener = listener
    }

    /** Whether the page's header (its own title) is scrolled out of sight. */
    open fun isHeaderHidden(): Boolean = !isHeaderInView()

    /** Whether the page's header is still on screen. */
    open fun isHeaderInView(): Boolean = true

    /** Whether the page's content is scrolled to its top. */
    open fun isListAtTop(): Boolean = scrollOffset == 0

    /** The height of the page's scrolling content, in pixels. */
    open fun scrollableContentHeight(): Int = view?.height ?: 0

    abstract fun scrollToTop()

    protected fun setToolbarState(state: h) {
        toolbarStateFlow.value = state
    }

    /** Reports a scroll of [dy] pixels (positive = down) to the carousel. */
    protected fun onContentScrolled(dy: Int) {
        scrollOffset = (scrollOffset + dy).coerceAtLeast(0)
        if (dy != 0) scrollDirectionListener?.invoke(if (dy > 0) 1 else -1)
    }
}
