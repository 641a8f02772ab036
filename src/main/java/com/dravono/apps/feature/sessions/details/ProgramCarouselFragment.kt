package com.dravono.apps.feature.sessions.details

import com.dravono.apps.core.ui.base.carousel.FragmentFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProgramCarouselFragment : CarouselFragment<ProgramFragment>() {
    override val count: Int by lazy { args.startIndex }
    override val factory: FragmentFactory<ProgramFragment> by lazy { args.factory }
    /**
     * Read lazily. requireArguments throws if the fragment was created without arguments.
     */
    val args by lazy { ProgramCarouselArgs.fromBundle(requireArguments()) }
}
