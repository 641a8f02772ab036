/*
 * Shows the user's products through a ProductsAdapter backed by a ProductsViewModel, and gives the
 * list base class string resources for its empty state. newInstance stores a ContentContext in the
 * arguments. onCreate reads it lazily via ProductsContentContextExtractor and passes it to the
 * view model before super runs. The fragment acts as the adapter's click listener: a row tap opens
 * a product carousel, and an action tap goes to the view model. Coloring updates are forwarded to
 * the adapter, and a ProductListDecorator is attached once the view exists.
 */
package com.dravono.apps.feature.myvisits.product

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.feature.myvisits.R
import com.valsafen.android.internal.bundle.requireResult
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.decoration.ProductListDecorator
import com.valsafen.android.internal.list.ListViewModelBase
import com.valsafen.android.internal.myproducts.ProductsViewModel
import com.valsafen.android.internal.myvisits.IntentFactory
import com.valsafen.android.internal.products.Product
import com.valsafen.android.internal.products.ProductType
import com.valsafen.android.internal.products.ProductsAdapter
import com.valsafen.android.internal.products.ProductsItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyProductsFragment :
    Hilt_MyProductsFragment<ProductsItem, ListViewModelBase<ProductsItem>, ProductsViewModel>(),
    ProductsAdapter.ProductClickListener {

    @Inject
    lateinit var navigator: IntentFactory

    /**
     * Passing this registers the fragment as the ProductClickListener for row and action taps.
     */
    override val adapter = ProductsAdapter(this)
    /**
     * Read only through the overrides below: titleRes backs animationRes, loadingRes backs
     * emptyTitleRes and emptyRes backs emptyMessageRes.
     */
    private val titleRes: Int = R.string.no_products
    private val loadingRes: Int = R.string.fetching_products
    private val emptyRes: Int = R.string.products_empty_hint

    /**
     * First read in onCreate; missing arguments or a null or wrong-typed result make
     * requireArguments or the cast throw.
     */
    private val contentContext: ContentContext by lazy {
        requireArguments().requireResult(CONTENT_CONTEXT_KEY, ProductsContentContextExtractor) as ContentContext
    }

    override fun createViewModel(): ProductsViewModel {
        return ViewModelProvider(this).get(
            ProductsViewModel::class.java
        )
    }

    /**
     * The base coloring is applied first, then the adapter gets the same coloring so its rows use
     * it too.
     */
    override fun applyColoring(coloring: ProductColoring) {
        super.applyColoring(coloring)
        adapter.updateColoring(coloring)
    }

    override fun onProductClicked(product: Product, allProducts: List<Product>, position: Int, type: ProductType) {
        // Returns silently when the fragment is detached; product and type are unused, and
        // position indexes into allProducts.
        val context = context ?: return
        startActivity(navigator.createProductCarouselActivityIntent(context, allProducts, position))
    }

    /**
     * The fragment decides nothing itself; every action tap goes to the view model.
     */
    override fun onProductActionClicked(product: Product) {
        viewModel.handleProductAction(product)
    }

    override val animationRes: Int get() = titleRes

    override val emptyMessageRes: Int get() = emptyRes

    override val emptyTitleRes: Int get() = loadingRes

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model needs its content context before the base setup runs.
        viewModel.setContentContext(contentContext)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The decorator is given the adapter, so it works from the same items the list displays.
        recyclerView.addItemDecoration(ProductListDecorator(adapter))
    }

    companion object {
        private const val CONTENT_CONTEXT_KEY: String = "KEY_CONTENT_CONTEXT"

        /**
         * Creating the fragment any other way leaves no arguments, and contentContext then throws
         * in onCreate.
         */
        fun newInstance(contentContext: ContentContext): MyProductsFragment {
            return MyProductsFragment().apply {
                arguments = createArguments(contentContext)
            }
        }

        private fun createArguments(contentContext: ContentContext): Bundle {
            return Bundle().apply {
                // The key matches the one contentContext reads back.
                putParcelable(CONTENT_CONTEXT_KEY, contentContext)
            }
        }
    }
}
