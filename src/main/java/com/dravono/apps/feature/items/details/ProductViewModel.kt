/*
 * Drives a product details screen by merging product details, similar products and bookmark
 * changes into one list of items held in the base view model's state. loadProduct must run first:
 * it sets the lateinit product and starts the similar-products fetch, and dismiss then shows a
 * summary with a loading row, collects the product details and subscribes to exhibitor and product
 * bookmark streams. The similar-products section is kept in a field, so it lands in the right
 * place whether it arrives before or after the details. Bookmark toggles, sharing and navigation
 * all read and rewrite that shared item list, and navigation and share requests leave through a
 * single event stream.
 */
package com.dravono.apps.feature.items.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.appstate.SessionDataSource
import com.valsafen.android.internal.bookmark.Bookmark
import com.valsafen.android.internal.bookmarks.isBookmarked
import com.valsafen.android.internal.bookmarkstatus.BookmarkStatus
import com.valsafen.android.internal.events.SingleLiveEvent
import com.valsafen.android.internal.exhibitorbookmarks.EventProvider
import com.valsafen.android.internal.exhibitorbookmarks.ExhibitorBookmarkCommunicator
import com.valsafen.android.internal.exhibitors.ExhibitorContextEditor
import com.valsafen.android.internal.exhibitors.ExhibitorProduct
import com.valsafen.android.internal.exhibitorstate.ExhibitorBookmarkState
import com.valsafen.android.internal.logging.BookmarkLogger
import com.valsafen.android.internal.productbookmarks.BookmarkProductUseCase
import com.valsafen.android.internal.productbookmarks.ProductBookmarkCommunicator
import com.valsafen.android.internal.productdata.ProductRepository
import com.valsafen.android.internal.productdetails.ProductDetailsAnalytics
import com.valsafen.android.internal.productdetails.ProductInfo
import com.valsafen.android.internal.productdetails.ProductViewState
import com.valsafen.android.internal.productdetails.SectionsGenerator
import com.valsafen.android.internal.productdetails.SimilarProductsSectionGenerator
import com.valsafen.android.internal.bookmarks.BookmarkContext
import com.valsafen.android.internal.productmodels.ProductBookmarkState
import com.valsafen.android.internal.productmodels.ProductContext
import com.valsafen.android.internal.productmodels.ProductDetails
import com.valsafen.android.internal.products.Product
import com.valsafen.android.internal.productsections.ExhibitorsItem
import com.valsafen.android.internal.summary.ListItem
import com.valsafen.android.internal.productsections.LoadingItem
import com.valsafen.android.internal.productsections.SimilarProductsItem
import com.valsafen.android.internal.summary.SummaryItem
import com.valsafen.android.internal.sharing.SessionShareHelper
import com.valsafen.android.internal.sharing.ShareTarget
import com.valsafen.android.internal.sharing.ShareableContent
import com.valsafen.android.internal.similarproducts.BookmarkStateMatcher
import com.valsafen.android.internal.similarproducts.ProductContextEditor
import com.valsafen.android.internal.injection.Dismissible
import com.valsafen.android.internal.injection.ScreenDependencies
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Constructed by Hilt; dismiss, from Dismissible, is where the detail load and the bookmark
 * subscriptions start.
 */
@HiltViewModel
class ProductViewModel @Inject constructor(
    baseDependencies: ScreenDependencies,
    private val sectionsGenerator: SectionsGenerator,
    private val appStateManager: SessionDataSource,
    private val preferencesManager: PreferencesManager,
    private val bookmarkExhibitorUseCase: EventProvider,
    private val bookmarkProductUseCase: BookmarkProductUseCase,
    private val exhibitorBookmarkCommunicator: ExhibitorBookmarkCommunicator,
    private val productBookmarkCommunicator: ProductBookmarkCommunicator,
    private val exhibitorContextEditor: ExhibitorContextEditor,
    private val productDetailsAnalyticsUseCase: ProductDetailsAnalytics,
    private val productRepository: ProductRepository,
    private val productContextEditor: ProductContextEditor,
    private val shareableContentConverter: SessionShareHelper,
    private val similarProductsSectionGenerator: SimilarProductsSectionGenerator,
) : BaseViewModel<ProductViewState>(baseDependencies), Dismissible {

    /**
     * The screen reads navigation and share requests from here through getActions.
     */
    private val actions = SingleLiveEvent<ProductNavigationAction>()
    /**
     * Assigned only in loadProduct; dismiss, onShareClicked, logProductViewed and toggleBookmark
     * read it, so calling any of them first throws UninitializedPropertyAccessException.
     */
    private lateinit var product: ProductInfo
    /**
     * Starts as the ProductInfo name and is overwritten with the summary name once details load.
     */
    lateinit var productName: String
    /**
     * When non-null, dismiss uses it as the first item instead of building a summary from product.
     */
    private var productInfoSection: SummaryItem? = null
    /**
     * Stays null until the first details arrive; while it is null, onShareClicked does nothing.
     */
    private var productDetails: ProductDetails? = null
    /**
     * Holds the latest generated section so that applyProductDetails and
     * syncSimilarProductsSection can both merge it, in whichever order the two loads finish.
     */
    private var similarProductsSection: SimilarProductsItem? = null

    private fun ProductContext.toBookmarkContext(): BookmarkContext = when (this) {
        is ProductContext.Event -> BookmarkContext.Event(eventId)
        is ProductContext.None -> BookmarkContext.None
    }

    /**
     * A null result sends loadProduct down the community-level similar-products path.
     */
    private fun ProductContext.extractEventId(): String? = when (this) {
        is ProductContext.None -> null
        is ProductContext.Event -> eventId
    }

    fun hasAlreadyLaunchedProductsHint(): Boolean = preferencesManager.alreadyLaunchedProductsHint

    fun getActions(): LiveData<ProductNavigationAction> = actions

    /**
     * eventId is read right after setId, so the similar-products fetch uses the context of this
     * product.
     */
    fun loadProduct(product: ProductInfo) {
        this.product = product
        setId(product.context.extractEventId())
        productName = product.name
        fetchSimilarProducts(product.id, eventId)
    }

    private fun fetchSimilarProducts(productId: String, eventId: String?) {
        if (eventId == null) {
            fetchSimilarProductsAtCommunityLevel(productId)
        } else {
            fetchSimilarProductsAtEventLevel(productId, eventId)
        }
    }

    private fun fetchSimilarProductsAtCommunityLevel(productId: String) {
        viewModelScope.launch {
            // The catch turns an upstream exception into a failure Result, so fold handles both
            // outcomes in one place, and collectLatest drops the handling of an older emission
            // when a newer one arrives.
            productRepository.getSimilarProductsAtCommunityLevel(productId)
                .catch { emit(Result.failure(it)) }
                .collectLatest { result ->
                    result.fold(
                        onSuccess = { products ->
                            similarProductsSection = similarProductsSectionGenerator.generate(products, null)
                            syncSimilarProductsSection()
                        },
                        onFailure = { reportSimilarProductsError(it) },
                    )
                }
        }
    }

    private fun fetchSimilarProductsAtEventLevel(productId: String, eventId: String) {
        viewModelScope.launch {
            productRepository.getSimilarProductsAtEventLevel(productId, eventId)
                .catch { emit(Result.failure(it)) }
                .collectLatest { result ->
                    result.fold(
                        onSuccess = { products ->
                            similarProductsSection = similarProductsSectionGenerator.generate(products, eventId)
                            syncSimilarProductsSection()
                        },
                        onFailure = { reportSimilarProductsError(it) },
                    )
                }
        }
    }

    fun markProductsHintShown() {
        preferencesManager.alreadyLaunchedProductsHint = true
    }

    fun onSimilarProductClicked(
        product: Product,
        allProducts: List<Product>,
        index: Int,
    ) {
        // Analytics is logged before navigating, and index tells the next screen which entry of
        // allProducts was tapped.
        logSimilarProductViewed(product, allProducts)
        actions.value = ProductNavigationAction.OpenProductDetails(
            allProducts = allProducts,
            index = index,
        )
    }

    fun onShareClicked() {
        // Community details share the product itself, Event details share the event only when
        // their eventId is non-null, and when details have not loaded yet the target is null and
        // nothing is shared.
        val target: ShareTarget? = when (val details = productDetails) {
            is ProductDetails.Community -> ShareTarget.Product(product = details.product)
            is ProductDetails.Event -> details.eventId?.let(ShareTarget::Event)
            else -> null
        }

        target?.let { shareTarget ->
            val requestUrl = shareableContentConverter.provideConvertedMessage(
                ShareableContent.Product(
                    target = shareTarget,
                    productId = product.id,
                )
            )

            // postValue can be called off the main thread, and the value is delivered on the main
            // thread later.
            actions.postValue(ProductNavigationAction.OpenShareIntent(uri = requestUrl))
        }
    }

    fun onBookmarkToggleRequested() {
        // The toggle runs only when checkAccess() returns false.
        if (!checkAccess()) toggleBookmark()
    }

    fun logProductViewed() {
        productDetailsAnalyticsUseCase.logProductViewed(product)
    }

    override fun dismiss() {
        // Shows the cached summary, or one built from the ProductInfo fields, together with a
        // LoadingItem until the details arrive.
        val initialSummary = productInfoSection ?: SummaryItem(
            product.name,
            null,
            product.context.bookmark,
            product.imageUrl,
            emptyList(),
            false,
        )
        val initialState = ProductViewState(
            items = listOf(initialSummary, LoadingItem),
            isLoadingVisible = true,
        )
        setStateImmediate(initialState)

        viewModelScope.launch {
            // If the details flow throws, the error is reported and the collection ends, leaving
            // whatever state reportProductDetailsError set.
            productRepository.getProduct(product.id, eventId)
                .catch { reportProductDetailsError(it) }
                .collectLatest { applyProductDetails(it) }
        }

        // The subscription is tied to the view model through addDisposable.
        exhibitorBookmarkCommunicator.a()
            .subscribeBy(onNext = { applyExhibitorBookmarkState(it) })
            .addDisposable()

        // Bookmark events are observed on the io scheduler and applied on the main scheduler, so
        // state changes happen on the main thread.
        val productBookmarks = productBookmarkCommunicator.observe()
            .subscribeOn(userSession.io())
            .observeOn(userSession.main())
        productBookmarks.subscribeBy(onNext = { applyProductBookmarkState(it) }).addDisposable()
    }

    private fun applyProductBookmarkState(productBookmarkState: ProductBookmarkState) {
        // Every product in every similar-products section is checked, so a bookmark change on one
        // product updates all copies of it; for example, if product P appears in two sections, P
        // is edited and replaced twice.
        val currentItems: List<SimilarProductsItem> = state.items.filterIsInstance<SimilarProductsItem>()
        val productsToEdit: List<Product> = currentItems.map { it.data.products }.flatten().filter {
            BookmarkStateMatcher.matches(it, productBookmarkState)
        }
        productsToEdit.forEach {
            updateProductInList(productContextEditor.edit(productBookmarkState.isBookmarked, it))
        }
    }

    private fun toggleBookmark() {
        // A user who is not logged in gets the login message and no toggle.
        if (appStateManager.isLoggedIn) {
            state.items.filterIsInstance<SummaryItem>().firstOrNull()?.bookmarkState?.let { bookmark ->
                val isCurrentlyBookmarked = isBookmarked(BookmarkStatus.from(bookmark))
                val newState = !isCurrentlyBookmarked

                // The summary flips to newState right away, before the request; applyBookmarkState
                // later overwrites it with the value that toggle returns.
                updateBookmarkState(newState)
                // The request carries isCurrentlyBookmarked, the value from before the flip, along
                // with the product id and its bookmark context.
                val state = ProductBookmarkState(
                    productId = product.id,
                    isBookmarked = isCurrentlyBookmarked,
                    context = product.context.toBookmarkContext(),
                )

                viewModelScope.launch {
                    runCatching { bookmarkProductUseCase.toggle(state) }
                        .onSuccess { applyBookmarkState(it) }
                        .onFailure { reportBookmarkError(it) }
                }
            }
        } else {
            val loginMessage = repository.getLoginMessage()
            setStateImmediate(state.copy(message = loginMessage))
        }
    }

    private fun applyProductDetails(data: ProductDetails) {
        // Sections are rebuilt from scratch on each emission, so every fresh copy of the details
        // replaces the whole item list.
        productName = data.summary.product.name
        productDetails = data
        val mainSections: List<ListItem> = sectionsGenerator.generate(data)
        // Example: with sections [Summary, Info, SimilarProducts] and a stored section, the third
        // item is replaced; with [Summary, Info] it is appended as the last item; with no stored
        // section, any SimilarProductsItem from the generator is removed.
        val sectionsWithSimilarProducts: List<ListItem> = similarProductsSection?.let { similarSection: SimilarProductsItem ->
            if (mainSections.any { it is SimilarProductsItem }) {
                mainSections.map { if (it is SimilarProductsItem) similarSection else it }
            } else {
                mainSections + similarSection
            }
        } ?: mainSections.filter { it !is SimilarProductsItem }
        // A new ProductViewState is built with only items, so any message and loading flag take
        // the defaults of ProductViewState.
        setStateImmediate(ProductViewState(items = sectionsWithSimilarProducts))
    }

    private fun logSimilarProductViewed(
        selected: Product,
        all: List<Product>,
    ) {
        // Only ids of the surrounding list are logged, next to the selected product.
        productDetailsAnalyticsUseCase.logSimilarProductViewed(selected, all.map { it.id })
    }

    private fun reportBookmarkError(error: Throwable) {
        BookmarkLogger.error(error, "Error bookmarking the product")
        // The message text comes from the error, through the base repository.
        val errorMessage = repository.getMessage(error)
        setStateImmediate(state.copy(message = errorMessage))
    }

    private fun reportSimilarProductsError(throwable: Throwable) {
        BookmarkLogger.error(throwable, "Error fetching similar products")
        val errorMessage = repository.getMessage(throwable)
        // Unlike the bookmark and details reporters, this uses postState and passes the throwable
        // along.
        postState(state.copy(message = errorMessage), throwable)
    }

    private fun reportExhibitorUpdateError(throwable: Throwable) {
        BookmarkLogger.error(throwable, "Error toggling exhibitor update state")
        val errorMessage = repository.getMessage(throwable)

        postState(state.copy(message = errorMessage), throwable)
    }

    private fun reportProductDetailsError(throwable: Throwable) {
        BookmarkLogger.error(throwable, "Error fetching product details!")
        val errorMessage = repository.getMessage(throwable)

        // The loading indicator is also hidden, because no details will arrive from this
        // collection.
        setStateImmediate(state.copy(isLoadingVisible = false, message = errorMessage))
    }

    private fun applyBookmarkState(productBookmarkState: ProductBookmarkState) {
        updateBookmarkState(productBookmarkState.isBookmarked)
    }

    private fun updateBookmarkState(isBookmarked: Boolean) {
        // Without a summary item there is nothing to update, so the call returns early.
        val section = state.items.filterIsInstance<SummaryItem>().firstOrNull() ?: return
        val updatedSection = section.copy(bookmarkState = Bookmark.Available.Loaded(isBookmarked))
        setStateImmediate(
            state.copy(
                items = state.items.map {
                    // Every SummaryItem in the list is replaced with the same updated copy.
                    if (it is SummaryItem) updatedSection else it
                }
            )
        )
    }

    private fun applyExhibitorBookmarkState(
        exhibitorBookmarkState: ExhibitorBookmarkState,
    ) {
        // Only ExhibitorProduct entries whose id matches the event are rewritten, and each one is
        // passed through updateExhibitorInList.
        state.items.asSequence()
            .filterIsInstance<ExhibitorsItem>()
            .map { it.data.exhibitors }
            .flatten()
            .filterIsInstance<ExhibitorProduct>()
            .filter { it.id == exhibitorBookmarkState.exhibitorId }
            .forEach {
                updateExhibitorInList(
                    it.copy(bookmark = exhibitorContextEditor.a(exhibitorBookmarkState.isBookmarked, it.bookmark))
                )
            }
    }

    private fun syncSimilarProductsSection() {
        // Similar products can arrive before dismiss sets the first state; then the section stays
        // in the field only, and applyProductDetails merges it later.
        if (!hasState) return
        state.items.let { mainSections ->
            val sectionsWithSimilarProducts: List<ListItem> = similarProductsSection?.let { similarSection: SimilarProductsItem ->
                if (mainSections.any { it is SimilarProductsItem }) {
                    mainSections.map { if (it is SimilarProductsItem) similarSection else it }
                } else {
                    mainSections + similarSection
                }
            } ?: mainSections.filter { it !is SimilarProductsItem }

            // The current state is copied, so the loading flag is kept; the message is cleared so a
            // past error is not shown again.
            setStateImmediate(state.copy(items = sectionsWithSimilarProducts, message = null))
        }
    }

    fun toggleExhibitorBookmark(
        exhibitor: ExhibitorProduct,
    ) {
        viewModelScope.launch {
            // Each exhibitor that the toggle flow emits replaces the matching entry; an error
            // shows a message and ends the collection.
            bookmarkExhibitorUseCase.toggle(exhibitor)
                .catch { reportExhibitorUpdateError(it) }
                .collect {
                    updateExhibitorInList(it)
                }
        }
    }

    fun toggleSimilarProductBookmark(
        product: Product,
    ) {
        viewModelScope.launch {
            // Each product that the flow emits replaces the entry with the same id in every
            // similar-products section.
            bookmarkProductUseCase.toggleBookmark(product)
                .catch { reportBookmarkError(it) }
                .collect {
                    updateProductInList(it)
                }
        }
    }

    private fun updateExhibitorInList(exhibitor: ExhibitorProduct) {
        // Matching is done by id, and only on ExhibitorProduct entries; any other entries in an
        // exhibitors section pass through unchanged. The message is cleared, so an earlier error
        // goes away after a successful update.
        state.items.let { currentItems ->
            val updatedItems = currentItems.map { item ->
                if (item is ExhibitorsItem) {
                    val updatedExhibitors = item.data.exhibitors.map { exhibitorProduct ->
                        if (exhibitorProduct is ExhibitorProduct && exhibitorProduct.id == exhibitor.id) {
                            exhibitor
                        } else {
                            exhibitorProduct
                        }
                    }
                    ExhibitorsItem(item.data.copy(exhibitors = updatedExhibitors))
                } else {
                    item
                }
            }
            setStateImmediate(state.copy(items = updatedItems, message = null))
        }
    }

    private fun updateProductInList(product: Product) {
        // All similar-products sections are rebuilt, and any product with the same id is swapped
        // for the given one. The other item types stay as they are, and the message is cleared.
        state.items.let { currentItems ->
            val updatedItems = currentItems.map { item ->
                if (item is SimilarProductsItem) {
                    val updatedProducts = item.data.products.map { currentProduct ->
                        if (currentProduct.id == product.id) {
                            product
                        } else {
                            currentProduct
                        }
                    }

                    SimilarProductsItem(item.data.copy(products = updatedProducts))
                } else {
                    item
                }
            }

            setStateImmediate(state.copy(items = updatedItems, message = null))
        }
    }
}
