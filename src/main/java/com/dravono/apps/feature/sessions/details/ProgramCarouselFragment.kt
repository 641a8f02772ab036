/*
 * Pages through programs using carousel arguments from its bundle: the start index picks the first
 * page, and the factory stored in the arguments creates each page.
 */
package com.dravono.apps.feature.sessions.details

import com.dravono.apps.core.ui.base.carousel.FragmentFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProgramCarouselFragment : Hilt_ProgramCarouselFragment<ProgramFragment>() {
    override fun startPosition(): Int = args.startIndex
    override fun createFragmentFactory(): FragmentFactory<ProgramFragment> = args.factory
    val args by lazy { ProgramCarouselArgs.fromBundle(requireArguments()) }
}
