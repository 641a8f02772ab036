/*
 * Builds launch intents for a product carousel screen and hosts that carousel through a navigation
 * graph. Both public intent builders turn their input into `CarouselProduct` entries and hand them
 * to `buildIntent`. `buildIntent` packs a `ProductFragmentFactory` and a start position into the
 * intent extras. When the activity runs, `navArguments` returns those same extras, so the activity
 * must be started with extras present. `MainViewModel` is scoped to this activity's view model
 * store.
 */
package com.dravono.apps.feature.items.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.MainViewModel
import com.valsafen.android.internal.bookmark.Bookmark
import com.valsafen.android.internal.bookmarks.BookmarkContext
import com.valsafen.android.internal.carousel.CarouselProduct
import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.mapping.ProductListMapper
import com.valsafen.android.internal.product.Product
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.viewmodel.withDefaultExtras

@com.valsafen.android.internal.xk0.b
class ProductCarouselActivity : Hilt_ProductCarouselActivity<ErrorTextProvider, MainViewModel>() {

  override fun getNavGraphResId(): Int = R.xml.products_carousel
  /**
   * Lazy, so the intent is read only when `navArguments` is first used; the `!!` throws a
   * `NullPointerException` if the intent has no extras.
   */
  private val extrasLazy = lazy { intent.extras!! }

  override fun createViewModel(): MainViewModel {
    val factory = defaultViewModelProviderFactory
    val extras = defaultViewModelCreationExtras
    // Uses the activity's default factory, with the default creation extras passed through
    // `withDefaultExtras`, so repeated calls return the same instance from `viewModelStore`.
    return ViewModelProvider(viewModelStore, factory, withDefaultExtras(extras)).get(MainViewModel::class.java)
  }

  companion object {
    /**
     * Tags each mapped context with the `PRODUCT` kind; `Community` keeps its `communityId` and
     * `Event` keeps its `eventId`.
     */
    private fun ContentContext.mapContext(): BookmarkContext = when (this) {
      is ContentContext.Community -> BookmarkContext.Community(communityId, Bookmark.Kind.PRODUCT)
      is ContentContext.Event -> BookmarkContext.Event(eventId, Bookmark.Kind.PRODUCT)
    }

    fun createIntentForProduct(
      context: Context,
      productId: String,
      contentContext: ContentContext,
    ): Intent {
      // Builds a one-entry carousel in which only the id and the bookmark context come from the
      // arguments; the title is empty and the status is null.
      val products = listOf(
        CarouselProduct(
          id = productId,
          title = "",
          status = null,
          bookmarkContext = contentContext.mapContext(),
        ),
      )
      // Start position 0 is the only valid index in a one-item list.
      return buildIntent(context, products, firstItem = 0)
    }

    @JvmStatic
    fun createIntentForProducts(
      context: Context,
      products: List<Product>,
      firstItem: Int = 0,
    ): Intent {
      val products = products.map { p ->
        CarouselProduct(
          id = p.id,
          title = p.title,
          status = p.status,
          bookmarkContext = p.bookmarkContext,
        )
      }
      return buildIntent(context, products, firstItem)
    }

    private fun buildIntent(
      context: Context,
      products: List<CarouselProduct>,
      firstItem: Int = 0,
    ): Intent {
      // The mapper's `result.position` feeds both the factory's display hint and `startPosition`,
      // so the hinted page and the first page shown agree.
      val result = ProductListMapper().buildResult(products, firstItem)
      val factory = ProductFragmentFactory(result.products, result.position)

      return Intent(context, ProductCarouselActivity::class.java).apply {
        val args = ProductsCarouselFragmentArgs(factory = factory, startPosition = result.position)
          .toBundle()
        // Writes the keys `"startPosition"` and `"factory"`, which
        // `ProductsCarouselFragmentArgs.fromBundle` later requires.
        putExtras(args)
      }
    }
  }

  override val navArguments: Bundle
    get() = extrasLazy.value

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initNav()
  }

  override fun bindState(state: ErrorTextProvider) {
    // do nothing
  }
}
