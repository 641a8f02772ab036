/*
 * Lists one exhibitor's products, optionally narrowed to a category, each with a bookmark toggle.
 * createViewModel reads exhibitorId, rootCategoryId and contentContext from the arguments and
 * passes them to setUp; the exhibitor id and content context are required, and the category may be
 * absent. A product tap opens the product carousel over every listed product at the tapped index,
 * and a bookmark tap goes to the view model.
 */
package com.dravono.apps.feature.exhibitors.products

import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.feature.items.details.ProductCarouselActivity
import com.dravono.apps.feature.items.list.ProductListAdapter
import com.valsafen.android.internal.injection.f0
import com.valsafen.android.internal.items.ProductListItem
import com.valsafen.android.internal.items.ProductsState
import com.valsafen.android.internal.products.Product
import com.valsafen.android.internal.products.ProductType
import dagger.hilt.android.AndroidEntryPoint

/** The products of one exhibitor, opened from its screen (ActionProductsSource). */
@AndroidEntryPoint
class ExhibitorProductsFragment :
    Hilt_ExhibitorProductsFragment<ProductListItem, ProductsState, ExhibitorProductsViewModel>(),
    ProductListAdapter.Listener {

    override val adapter = ProductListAdapter(this)

    override fun createViewModel(): ExhibitorProductsViewModel {
        val args = requireArguments()
        return ViewModelProvider(this)[ExhibitorProductsViewModel::class.java].also {
            // requireNotNull throws when exhibitorId or contentContext is missing; a missing
            // rootCategoryId passes on as null.
            it.setUp(
                requireNotNull(args.getString("exhibitorId")),
                args.getString("rootCategoryId"),
                requireNotNull(BundleCompat.getParcelable(args, "contentContext", ContentContext::class.java)),
            )
        }
    }

    /**
     * On each resume, an activity that is an f0 gets the categoryName argument, or an empty string
     * when it is absent.
     */
    override fun onResume() {
        super.onResume()
        (activity as? f0)?.p(requireArguments().getString("categoryName").orEmpty())
    }

    override fun onProductClicked(product: Product, allProducts: List<Product>, index: Int, type: ProductType) {
        startActivity(ProductCarouselActivity.createIntentForProducts(requireContext(), allProducts, index))
    }

    override fun onProductBookmarkClicked(product: Product) {
        viewModel.toggleBookmark(product)
    }
}
