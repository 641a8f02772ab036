/*
 * Shows the products of one catalog view and turns taps into navigation. newInstance stores
 * viewId, categoryId, contentContext and color in the arguments, and the lazy properties read them
 * back. createViewModel passes them, with an empty label, to the view model factory and attaches
 * filterCommunicator. onViewCreated observes the view model's action events and adds a menu whose
 * my-visit item follows state.showMyVisit and, when picked, asks the view model to emit a shortcut
 * action. handleProductListEvent opens what each ProductListsEvents case names.
 */
package com.dravono.apps.feature.items.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.filter.FilterCommunicator
import com.dravono.apps.feature.items.details.ProductCarouselActivity
import com.dravono.apps.feature.myvisits.MyCommunityVisitsActivity
import com.valsafen.android.internal.categories.Category
import com.valsafen.android.internal.items.ProductListItem
import com.valsafen.android.internal.items.ProductsState
import com.valsafen.android.internal.items.PromoSection
import com.valsafen.android.internal.products.Product
import com.valsafen.android.internal.products.ProductType
import com.valsafen.android.internal.resources.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The products of one catalog view, below the filter sheet of [ProductsFragment]. Where the view
 * model offers "my visit", its menu item opens the event's or the community's.
 */
@AndroidEntryPoint
class ProductsListFragment :
    Hilt_ProductsListFragment<ProductListItem, ProductsState, ProductsListViewModel>(),
    ProductListAdapter.Listener {

    /**
     * Must be assigned before createViewModel, which hands it to the view model.
     */
    lateinit var filterCommunicator: FilterCommunicator

    /**
     * Read only inside the factory's create, so it must be assigned before the first
     * createViewModel.
     */
    lateinit var productsListViewModelFactory: ProductsListViewModel.Factory

    override val adapter = ProductListAdapter(this)

    /**
     * Read lazily; requireNotNull throws when the argument is missing.
     */
    val viewId: String by lazy { requireNotNull(requireArguments().getString(ARG_VIEW_ID)) }
    val categoryId: String? by lazy { requireArguments().getString(ARG_CATEGORY_ID) }
    val contentContext: ContentContext by lazy {
        requireNotNull(ContentContextReader(requireArguments(), ARG_CONTENT_CONTEXT) as ContentContext?)
    }
    /**
     * getInt gives 0 when no colour was stored.
     */
    private val color: Int by lazy { requireArguments().getInt(ARG_COLOR) }

    override val emptyTitleRes = R.string.products_empty_title
    override val emptyMessageRes = R.string.products_empty_text

    override fun createViewModel(): ProductsListViewModel {
        // A custom factory is needed because the view model is built from ProductsArgs.
        // ViewModelProvider calls create only when this fragment has no instance yet, so later
        // calls return the same view model and attach filterCommunicator to it again.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                productsListViewModelFactory.create(ProductsArgs(viewId, categoryId, contentContext, "", color)) as T
        }
        return ViewModelProvider(this, factory)[ProductsListViewModel::class.java]
            .also { it.attachFilterCommunicator(filterCommunicator) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.actionEvents.observe(viewLifecycleOwner, FunctionObserver(ProductEventHandler(this)))
        // Tying the provider to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not add a second copy.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.products_list, menu)

            override fun onPrepareMenu(menu: Menu) {
                // findItem returns null when the inflated menu lacks the item, and the safe call
                // then does nothing.
                menu.findItem(R.id.productsListMyVisit)?.isVisible = viewModel.state.showMyVisit
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false leaves other items to other menu providers.
                if (menuItem.itemId != R.id.productsListMyVisit) return false
                viewModel.emitShortcutAction()
                return true
            }
        }, viewLifecycleOwner)
    }

    /**
     * Null until the first render, so the first state always differs and rebuilds the menu once.
     */
    private var showMyVisit: Boolean? = null

    override fun renderState(state: ProductsState) {
        super.renderState(state)
        // The menu is rebuilt only when the My visit item comes or goes, so the search field that
        // the filter's menu keeps stays open while the user types.
        if (state.showMyVisit != showMyVisit) {
            showMyVisit = state.showMyVisit
            activity?.invalidateOptionsMenu()
        }
    }

    override fun onProductClicked(product: Product, allProducts: List<Product>, index: Int, type: ProductType) {
        // Tracking runs before the carousel opens; from ProductListAdapter the type is always
        // REGULAR.
        viewModel.trackRecommendedProductImpression(product, type, allProducts)
        startActivity(ProductCarouselActivity.createIntentForProducts(requireContext(), allProducts, index))
    }

    override fun onProductBookmarkClicked(product: Product) {
        viewModel.toggleProductBookmark(product)
    }

    /** The recommended products above the catalog open as a list of their own. */
    override fun onPromoClicked(promo: PromoSection) {
        // The catalog is a list, not a grid.
        val args = RecommendationsListFragmentArgs(viewId, categoryId, promo.eventId, isGrid = false)
        findNavController().navigate(R.id.openRecommendations, args.toBundle())
    }

    /** A category above the catalog opens the catalog of its products, titled with its name. */
    override fun onCategoryClicked(category: Category) {
        // For example, tapping a category starts ProductsActivity with the same viewId, content
        // context and colour, plus the category's id, titled with its name.
        startActivity(ProductsActivity.createIntent(requireContext(), viewId, category.id, contentContext, category.name, color))
    }

    internal fun handleProductListEvent(event: ProductListsEvents) {
        when (event) {
            is ProductListsEvents.OpenBannerAd -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.ad.url)))
            is ProductListsEvents.EventShortcut ->
                startActivity(coreUINavigator.myVisitsIntent(requireContext(), event.eventId, event.eventName, event.tab.name))
            is ProductListsEvents.CommunityShortcut -> startActivity(
                MyCommunityVisitsActivity.createIntent(requireContext(), event.communityId, event.communityName, event.type, event.actions),
            )
        }
    }

    companion object {
        private const val ARG_VIEW_ID = "viewId"
        private const val ARG_CATEGORY_ID = "categoryId"
        private const val ARG_CONTENT_CONTEXT = "contentContext"
        private const val ARG_COLOR = "color"

        /**
         * The keys match those the lazy properties read; a null categoryId is read back as null.
         */
        fun newInstance(viewId: String, categoryId: String?, contentContext: ContentContext, @ColorInt color: Int) =
            ProductsListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_VIEW_ID, viewId)
                    putString(ARG_CATEGORY_ID, categoryId)
                    putParcelable(ARG_CONTENT_CONTEXT, contentContext)
                    putInt(ARG_COLOR, color)
                }
            }
    }
}
