/*
 * Shows one product's details as a recycler list inside a scroll view, with pull-to-refresh, an
 * optional dismissable hint bar at the bottom, and links out to exhibitor, product-carousel, image
 * and share screens. An instance is built through the companion's create, which stores the product
 * and a hint flag as arguments. onCreate reads those arguments lazily and loads the product into
 * the view model, and onViewCreated wires the views and observes the view model's navigation
 * actions. ProductAdapter reports taps back through the Listener overrides, several of which
 * forward to the view model. Actions the view model emits are handled by onProductEvent, which
 * starts a carousel activity or a share flow.
 */
package com.dravono.apps.feature.items.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.net.toUri
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.TransitionManager
import com.dravono.apps.core.common.requireParcelable
import com.dravono.apps.core.ui.utils.fragment.ImageCarouselFragment
import com.dravono.apps.core.ui.utils.fragment.ImageDialogFragment
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.dravono.apps.feature.exhibitors.details.ExhibitorCarouselContext
import com.dravono.apps.feature.items.databinding.FragmentProductBinding
import com.dravono.apps.feature.myvisits.R as ResourceIds
import com.valsafen.android.internal.adapter.submitItems
import com.valsafen.android.internal.carousel.CarouselContent
import com.valsafen.android.internal.carousel.CarouselRenderer
import com.valsafen.android.internal.catalog.ProductList
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.details.ProductInfo
import com.valsafen.android.internal.details.ProductState
import com.valsafen.android.internal.download.DownloadManager
import com.valsafen.android.internal.exhibitor.Exhibitor
import com.valsafen.android.internal.injection.viewBinding
import com.valsafen.android.internal.items.R
import com.valsafen.android.internal.product.Product
import com.valsafen.android.internal.product.ProductType
import com.valsafen.android.internal.scope.ProductContext
import com.valsafen.android.internal.section.ProductSection
import com.valsafen.android.internal.sharing.ShareableContentNavigator
import com.valsafen.android.internal.summary.ProductAdapter
import com.valsafen.android.internal.extensions.themed
import com.valsafen.android.internal.utils.applyButtonColoring
import com.valsafen.android.internal.utils.dpToPx
import com.valsafen.android.internal.utils.formatSubtitle
import com.valsafen.android.internal.utils.isAtStart
import com.valsafen.android.internal.utils.openUrl
import com.valsafen.android.internal.utils.toColorStateList
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductFragment : BaseDetailFragment<ProductState, ProductViewModel>(),
    ProductAdapter.Listener {

    companion object Factory {
        private const val ARG_PRODUCT = "product"
        private const val ARG_DISPLAY_HINT = "display_hint"

        /**
         * The product is stored as a Parcelable and the hint flag as a boolean, under the same
         * keys that the lazy product and displayHint properties read back; displayHint defaults to
         * false here.
         */
        fun create(product: ProductInfo, displayHint: Boolean = false): ProductFragment {
            return ProductFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PRODUCT, product)
                    putBoolean(ARG_DISPLAY_HINT, displayHint)
                }
            }
        }
    }

    @Inject
    lateinit var downloadManager: DownloadManager

    @Inject
    lateinit var shareableContentNavigator: ShareableContentNavigator

    /**
     * The lambda given to viewBinding sets the recycler's adapter to null, so the fragment-level
     * adapter is not left attached to a released binding's recycler.
     */
    private var binding: FragmentProductBinding by viewBinding { binding -> binding.recyclerView.adapter = null }

    /**
     * The adapter is a field, so one instance lives as long as the fragment and is re-attached to
     * each new recycler in onViewCreated.
     */
    private val adapter = ProductAdapter(this)

    /**
     * Evaluated on first use, which is in onCreate; requireArguments throws if the fragment was
     * created without arguments, so instances must come from create.
     */
    private val product: ProductInfo by lazy {
        val args = requireArguments()
        args.requireParcelable(ARG_PRODUCT)
    }

    /**
     * A missing key reads as false, so the hint bar stays hidden unless create was asked for it.
     */
    private val displayHint: Boolean by lazy {
        val args = requireArguments()
        args.getBoolean(ARG_DISPLAY_HINT, false)
    }

    override fun createViewModel(): ProductViewModel =
        ViewModelProvider(this).get(ProductViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The product is loaded into the view model before dismiss is called and before the name
        // is bound, so both work on this fragment's product.
        viewModel.loadProduct(product)
        viewModel.dismiss()
        presenter.bindProductName(viewModel.productName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentProductBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        // Change animations are turned off on the default SimpleItemAnimator, so updated items are
        // rebound in place without a cross-fade; the safe cast skips this if another animator is
        // set.
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // A pull-to-refresh makes the same dismiss call that onCreate makes.
        binding.refreshLayout.setOnRefreshListener { viewModel.dismiss() }

        // A Community product never shows the bar; an Event product shows it only when the hint
        // flag was passed and the view model reports the hint has not been launched yet.
        binding.bottomBar.root.visibility =
            if (shouldShowDisplayHint(displayHint, product.productContext)) View.VISIBLE else View.GONE
        binding.bottomBar.titleView.setText(R.string.products_hint_title)
        binding.bottomBar.actionButton.setText(R.string.products_hint_action)
        binding.bottomBar.bottomSubtitle.text = getString(R.string.products_hint_subtitle).formatSubtitle(
            view.context,
            intArrayOf(R.drawable.products_hint_icon)
        )

        binding.bottomBar.actionButton.setOnClickListener {
            hideDetails()
        }
        // deltaY is positive when scrolling down and negative when scrolling up; for example
        // scrollY 300 after 250 reports 50, and nothing is reported while scrollListener is null.
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                val deltaY = scrollY - oldScrollY
                scrollListener?.invoke(deltaY)
            }
        )
        // Observing with viewLifecycleOwner ties the observer to the view, so it is dropped when
        // the view is destroyed and set up again with a new view.
        viewModel.getActions().observe(viewLifecycleOwner) { event ->
            onProductEvent(event)
        }
        // The product context is mapped to its carousel form with the same id, and the subtitle
        // the renderer produces is passed on to the presenter.
        CarouselRenderer.render(
            this,
            product.productContext.toCarouselContent()
        ) { contextSubtitle ->
            presenter.setContextSubtitle(contextSubtitle)
        }
    }

    override fun renderState(state: ProductState) {
        // Each new state replaces the list items and the refresh spinner state and rebinds the
        // name, so the UI follows the latest state.
        adapter.submitItems(state.items)
        binding.refreshLayout.isRefreshing = state.isRefreshing
        presenter.bindProductName(viewModel.productName)
    }

    override fun applyColoring(coloring: ProductColoring) {
        // The base coloring runs first, then the adapter, refresh layout and hint bar take the
        // accent color.
        super.applyColoring(coloring)
        adapter.applyColoring(coloring)
        binding.refreshLayout.themed(coloring)
        binding.bottomBar.bottomSubtitle.setTextColor(coloring.accentColor)
        binding.bottomBar.bottomTintView.backgroundTintList =
            coloring.accentColor.toColorStateList()
        applyButtonColoring(binding.bottomBar.actionButton, coloring.accentColor)
    }

    override fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    override fun getRecyclerHeight(): Int {
        return binding.recyclerView.height
    }

    override fun onExhibitorClicked(
        exhibitor: Exhibitor,
        allExhibitors: List<Exhibitor>,
        index: Int,
    ) {
        // Returns without navigating when the fragment is not attached to a context.
        val context = context ?: return
        // The list holds each exhibitor's id in the same order as allExhibitors, so index still
        // points at the clicked exhibitor.
        val exhibitorNames = allExhibitors.map { e -> e.id }

        startActivity(
            ExhibitorsActivity.buildIntent(
                context,
                ExhibitorsActivity.wrapFactory(
                    ExhibitorFragmentFactory.newFactory(
                        product.productContext.toExhibitorCarouselContext(),
                        exhibitorNames,
                        index
                    )
                ),
                viewModel.eventId
            )
        )
    }

    override fun onProductClicked(
        product: Product,
        allProducts: List<Product>,
        index: Int,
        type: ProductType,
    ) {
        // Only the view model is told; any navigation comes back through getActions and
        // onProductEvent.
        viewModel.onSimilarProductClicked(product, allProducts, index)
    }

    override fun onImageClicked(url: String) {
        // Showing through childFragmentManager ties the dialog to this fragment.
        ImageDialogFragment.newInstance(Uri.parse(url)).show(childFragmentManager, null)
    }

    override fun onDownloadClicked(url: String) {
        downloadManager.download(url, getString(ResourceIds.string.download_title), getString(R.string.download_description))
    }

    override fun onImageCarouselClicked(index: Int, images: List<String>) {
        // The strings become Uris in the same order, so index keeps selecting the tapped image.
        val uris = images.map { url -> url.toUri() }
        ImageCarouselFragment.newInstance(
            uris,
            index,
            product.name
        ).show(childFragmentManager, null)
    }

    override fun onBookmarkToggled() = viewModel.onBookmarkToggleRequested()

    override fun onSimilarProductBookmarkClicked(product: Product) {
        viewModel.toggleSimilarProductBookmark(product)
    }

    /**
     * isBookmarked is not passed on; the view model's toggle works from the exhibitor alone.
     */
    override fun onExhibitorBookmarkClicked(exhibitor: Exhibitor, isBookmarked: Boolean) {
        viewModel.toggleExhibitorBookmark(exhibitor)
    }

    override fun onFocusChanged(isFocused: Boolean) {
        super.onFocusChanged(isFocused)
        // A view is logged only when focus is gained, not when it is lost.
        if (isFocused) {
            viewModel.logProductViewed()
        }
    }

    override fun onDataCleared() {
        // Nothing to do
    }

    override fun onProductsChanged(products: ProductList) {
        // Nothing to do
    }

    override fun onUrlClicked(url: String) {
        navigationHost().openUrl(this, url)
    }

    override fun onShareRequested() {
        viewModel.onShareClicked()
    }

    override fun isRecyclerAtStart(): Boolean {
        val recycler = binding.recyclerView
        return isAtStart(recycler)
    }

    /**
     * Counts as at top while scrollY is within the title row plus the bar; for example a 60px
     * title at y 24 with a visible 56px bar and a 48px margin gives 188, so scrollY 120 returns
     * true.
     */
    override fun isScrolledToTop(): Boolean {
        val scrollY = binding.scrollView.scrollY

        val bottomBarHeight =
            if (binding.bottomBar.root.visibility == View.VISIBLE) {
                // The 16dp margin counts only when the bar is visible, and becomes 0 if the
                // fragment has no context.
                binding.bottomBar.root.height + (context?.dpToPx(16f) ?: 0)
            } else {
                0
            }

        val layoutManager = binding.recyclerView.layoutManager

        // Position 0 has no view once it is scrolled out of the recycler, so the title height and
        // top fall back to 0 and the tolerance shrinks to the bar height.
        val titleViewHeight = layoutManager
            ?.findViewByPosition(0)
            ?.findViewById<TextView>(R.id.product_title)
            ?.height
            ?: 0

        val titleViewTop = layoutManager
            ?.findViewByPosition(0)
            ?.findViewById<TextView>(R.id.product_title)
            ?.y
            ?.toInt()
            ?: 0

        val scrollTolerance = titleViewHeight + titleViewTop + bottomBarHeight

        return scrollY <= scrollTolerance
    }

    override fun onSectionChanged(newSection: ProductSection) {
        // Do nothing
    }

    private fun hideDetails() {
        // Returns without changes if the fragment has no view yet.
        val parent = this.view as? ViewGroup ?: return
        binding.bottomBar.root.visibility = View.GONE
        TransitionManager.beginDelayedTransition(parent)
        // Records with the view model that the hint has been shown.
        viewModel.markProductsHintShown()
    }

    private fun onProductEvent(productEvent: ProductNavigationAction) {
        when (productEvent) {
            is ProductNavigationAction.OpenProductDetails -> {
                // The whole product list and the clicked index are passed on, so the carousel can
                // page through all products starting at that one.
                val existingId = productEvent.allProducts
                openProductCarousel(existingId, productEvent.index)
            }
            is ProductNavigationAction.OpenShareIntent -> {
                // requireContext throws if the fragment is detached when the action arrives.
                shareableContentNavigator.share(requireContext(), productEvent.uri)
            }
        }
    }

    private fun openProductCarousel(allProducts: List<Product>, index: Int) {
        val intent: Intent =
            ProductCarouselActivity.createIntentForProducts(requireContext(), allProducts, index)
        startActivity(intent)
    }

    private fun shouldShowDisplayHint(displayHintAt: Boolean, productContext: ProductContext) : Boolean {
        // Both ProductContext cases are listed, so the when returns a value without an else
        // branch.
        return when (productContext) {
            is ProductContext.Community -> false
            is ProductContext.Event -> displayHintAt && !viewModel.hasAlreadyLaunchedProductsHint()
        }
    }
}

/**
 * Keeps the id and picks the carousel variant that matches the context type.
 */
private fun ProductContext.toCarouselContent(): CarouselContent {
    return when (this) {
        is ProductContext.Community -> CarouselContent.Community(id)
        is ProductContext.Event -> CarouselContent.Event(id)
    }
}

/**
 * Same mapping as toCarouselContent, but into the exhibitor carousel's context type.
 */
private fun ProductContext.toExhibitorCarouselContext(): ExhibitorCarouselContext {
    return when (this) {
        is ProductContext.Community -> ExhibitorCarouselContext.Community(id)
        is ProductContext.Event -> ExhibitorCarouselContext.Event(id)
    }
}
