package com.dravono.apps.feature.items.details

import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.e50.h
import com.valsafen.android.internal.e70.b0

/**
 * A details page of a carousel: its toolbar texts (the page's name and the event's), its scroll
 * reported to the carousel, and the header that counts as hidden once scrolled past.
 */
abstract class BaseDetailFragment<S : Any, VM : BaseViewModel<S>> : Hilt_ProductFragment<S, VM>() {

    protected val presenter = Presenter()

    protected val scrollListener: ((Int) -> Unit)? = { dy -> onContentScrolled(dy) }

    abstract fun getRecyclerHeight(): Int

    abstract fun isRecyclerAtStart(): Boolean

    abstract fun isScrolledToTop(): Boolean

    override fun isHeaderHidden(): Boolean = view != null && !isScrolledToTop()

    protected fun navigationHost(): b0 = linkHandler

    inner class Presenter {
        private var title = ""
        private var subtitle = ""

        fun bindProductName(name: String) {
            title = name
            setToolbarState(h(title = title, subtitle = subtitle))
        }

        fun setContextSubtitle(contextSubtitle: String) {
            subtitle = contextSubtitle
            setToolbarState(h(title = title, subtitle = subtitle))
        }
    }
}
