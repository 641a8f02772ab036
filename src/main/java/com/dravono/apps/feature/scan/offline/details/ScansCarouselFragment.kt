/*
 * Pages through offline scans, taking its start position and page factory lazily from
 * ScansCarouselFragmentArgs in its arguments. When the carousel finishes, it also finishes the
 * hosting activity.
 */
package com.dravono.apps.feature.scan.offline.details

import com.dravono.apps.core.ui.base.carousel.FragmentFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ScansCarouselFragment : Hilt_ScansCarouselFragment<OfflineScanFragment>() {

  override val isCarouselEnabled: Boolean = false

  override val startPosition: Int by lazy { carouselArgs.startPosition }

  override val fragmentFactory: FragmentFactory<OfflineScanFragment> by lazy { carouselArgs.factory }

  /**
   * Parsed once on first use. It throws if the arguments lack startPosition or factory.
   */
  val carouselArgs by lazy { ScansCarouselFragmentArgs.fromBundle(requireArguments()) }

  override fun finishCarousel() {
    super.finishCarousel()
    // Nothing left to show, so close the hosting screen as well
    activity?.finish()
  }
}
