/*
 * Shows recommended products for an event, as a list or a two-column grid. Arguments come from
 * RecommendationsListFragmentArgs. The nested ViewModelFactory combines them with the injected
 * recommendationsViewModelFactory to build the ViewModel. The fragment is its own adapter click
 * listener: tapping a product opens the carousel, while the action button goes to the ViewModel.
 * In onViewCreated it sets the background, title and event subtitle, then configures the
 * RecyclerView.
 */
package com.dravono.apps.feature.items.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.dravono.apps.feature.items.details.ProductCarouselActivity
import com.valsafen.android.internal.extensions.getThemeColor
import com.valsafen.android.internal.injection.TitleBarControl
import com.valsafen.android.internal.items.RecommendationsParams
import com.valsafen.android.internal.products.Product
import com.valsafen.android.internal.products.ProductType
import com.valsafen.android.internal.products.ProductsAdapter
import com.valsafen.android.internal.products.ProductsItem
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.state.ListState
import com.dravono.apps.feature.items.list.SubtitleObserver
import com.valsafen.android.internal.subtitle.SubtitleSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RecommendationsListFragment :
    Hilt_RecommendationsListFragment<ProductsItem, ListState<ProductsItem>, RecommendationsViewModel>(),
    ProductsAdapter.ProductClickListener {

    /**
     * Read by ViewModelFactory when the ViewModel is first created, so it must already be injected
     * by then.
     */
    @Inject
    lateinit var recommendationsViewModelFactory : RecommendationsViewModel.RecommendationsViewModelFactory

    /**
     * Created with this fragment as the ProductClickListener, so the adapter's click callbacks
     * arrive in onProductClicked and onProductActionClicked.
     */
    private val listAdapter = ProductsAdapter(this)

    val args : RecommendationsListFragmentArgs
            by lazy { RecommendationsListFragmentArgs.fromBundle(requireArguments()) }

    /**
     * The arguments bundle is passed as the saved-state defaults; the actual parameters come from
     * args inside ViewModelFactory.
     */
    override fun createViewModel() : RecommendationsViewModel =
        ViewModelProvider(this, ViewModelFactory(this, arguments, this))
                .get(RecommendationsViewModel::class.java)

    override val adapter get() = listAdapter

    /**
     * The type is ignored. The carousel receives the whole list and opens at the tapped index, so
     * index 3 of 10 products starts on the fourth.
     */
    override fun onProductClicked(product: Product, allProducts: List<Product>, index: Int, type: ProductType) {
        startActivity(ProductCarouselActivity.createIntentForProducts(requireContext(), allProducts, index))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Grid mode is set on the adapter ahead of the base class's onCreate setup. Reading args
        // here requires the fragment arguments.
        adapter.setGridMode(args.isGrid)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context
        // The background comes from the theme's listBackgroundColor attribute rather than from a
        // fixed color.
        view.setBackgroundColor(context.getThemeColor(R.attr.listBackgroundColor))
        (activity as? TitleBarControl)?.setTitle2(getString(R.string.recommendations_title))
        // Each subtitle for the event id is sent to the activity, if it implements
        // TitleBarControl.
        SubtitleObserver.observe(this, SubtitleSource.Event(args.eventId)) {
            (activity as? TitleBarControl)?.setSubtitle(it)
        }
        (recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        if (args.isGrid) {
            // In grid mode, products are laid out in SPAN_COUNT columns; otherwise the
            // RecyclerView keeps the layout manager it already has.
            recyclerView.layoutManager = GridLayoutManager(this.context, SPAN_COUNT)
        }
    }

    override fun onProductActionClicked(product: Product) {
        // Action clicks do not navigate; they are handed to the ViewModel as a selection.
        viewModel.selectProduct(product)
    }

    class ViewModelFactory(fragment: Fragment, args: Bundle?, private val owner : RecommendationsListFragment):
            AbstractSavedStateViewModelFactory(fragment, args) {
        /**
         * key, modelClass and handle are ignored and the cast is unchecked. The event id from args
         * is passed as the viewType parameter.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {

            val factory = owner.recommendationsViewModelFactory
            val args = owner.args
            return factory.create(
                    RecommendationsParams(
                            viewId = args.viewId,
                            categoryId = args.categoryId,
                            viewType = args.eventId
                    )
            ) as T
        }
    }

    companion object {
        /**
         * Number of columns in grid mode.
         */
        private const val SPAN_COUNT = 2
    }
}
