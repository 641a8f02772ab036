/*
 * Shows a swipeable carousel of exhibitor pages, built from one ExhibitorFragmentFactory stored in
 * its arguments. That single object supplies both the start page and the pages. Callers build the
 * arguments with args, and ExhibitorsActivity looks for ARG_FACTORY to start on this screen.
 */
package com.dravono.apps.feature.exhibitors

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.dravono.apps.core.ui.base.carousel.FragmentFactory
import com.dravono.apps.feature.exhibitors.details.ExhibitorFragment
import dagger.hilt.android.AndroidEntryPoint

/** Swipes through the exhibitors of a list, one exhibitor screen each. */
@AndroidEntryPoint
class ExhibitorsCarouselFragment : Hilt_ExhibitorsCarouselFragment<ExhibitorFragment>() {

    /**
     * Read once, on first use. requireNotNull throws if the arguments lack the factory or hold
     * another type.
     */
    private val factory: ExhibitorFragmentFactory by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), ARG_FACTORY, ExhibitorFragmentFactory::class.java))
    }

    override fun startPosition(): Int = factory.startIndex

    override fun createFragmentFactory(): FragmentFactory<ExhibitorFragment> = factory

    companion object {
        const val ARG_FACTORY = "factory"

        fun args(factory: ExhibitorFragmentFactory) = Bundle().apply { putParcelable(ARG_FACTORY, factory) }
    }
}
