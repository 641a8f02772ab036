/*
 * A carousel fragment whose pages and starting position both come from its arguments bundle. The
 * bundle is parsed once through `ProductsCarouselFragmentArgs.fromBundle`. `requireArguments`
 * throws if no arguments were set.
 */
package com.dravono.apps.feature.items.details

import com.dravono.apps.core.ui.base.carousel.FragmentFactory

@com.valsafen.android.internal.xk0.b
class ProductsCarouselFragment : Hilt_ProductsCarouselFragment<ProductFragment>() {

  /**
   * Parsing happens on first use, so missing or null keys fail when `startPosition` or
   * `createFragmentFactory` is first called.
   */
  private val argsLazy by lazy { ProductsCarouselFragmentArgs.fromBundle(requireArguments()) }
  private val args: ProductsCarouselFragmentArgs
    get() = argsLazy

  override fun startPosition(): Int = args.startPosition
  override fun createFragmentFactory(): FragmentFactory<ProductFragment> = args.factory
}
