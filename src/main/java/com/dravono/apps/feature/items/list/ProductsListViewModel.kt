/*
 * Drives a product list screen for an event or community context: products are loaded through the
 * inherited filter list machinery, each response is converted to list items, and the items are
 * assembled with optional categories, a recommended-products promo and a header. Search queries
 * and filter selections shape the product request and are also logged to analytics. Bookmark
 * changes arrive by two paths, a direct toggle and a communicator stream, and both rewrite the
 * current items in place. attachFilterCommunicator starts the state lookups and subscriptions, and
 * shortcut and banner ad actions go out as one-shot events through actionEvents.
 */
package com.dravono.apps.feature.items.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.filter.FilterCommunicator
import com.dravono.apps.core.ui.base.filter.FilterListBase
import com.dravono.apps.feature.items.R
import com.valsafen.android.internal.resources2.Analytics
import com.valsafen.android.internal.banners.Banner
import com.valsafen.android.internal.banners.BannerAd
import com.valsafen.android.internal.banners.BannerAdsAnalyticsUseCase
import com.valsafen.android.internal.banners.BannerGenerator
import com.valsafen.android.internal.bookmarks.BookmarkProductUseCase
import com.valsafen.android.internal.bookmarks.ProductBookmarkCommunicator
import com.valsafen.android.internal.categories.Category
import com.valsafen.android.internal.colors.ViewColorResolver
import com.valsafen.android.internal.common.StringResourceProvider
import com.valsafen.android.internal.extensions.nullIfEmpty
import com.valsafen.android.internal.contexts.eventIdOrNull
import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.filters.Filter
import com.valsafen.android.internal.fx0.h
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.items.CategoriesSection
import com.valsafen.android.internal.items.LoadingFooter
import com.valsafen.android.internal.items.LoadingSection
import com.valsafen.android.internal.items.ProductItem
import com.valsafen.android.internal.items.ProductListAnalyticsUseCase
import com.valsafen.android.internal.items.ProductListItem
import com.valsafen.android.internal.items.ProductListViewDataConverter
import com.valsafen.android.internal.items.ProductModifier
import com.dravono.apps.feature.items.list.ProductsArgs
import com.valsafen.android.internal.items.ProductsHeader
import com.valsafen.android.internal.items.ProductsState
import com.valsafen.android.internal.items.PromoSection
import com.valsafen.android.internal.livedata.SingleLiveEvent
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.myvisit.MyVisitUseCase
import com.valsafen.android.internal.myvisit.ShortcutButtonState
import com.valsafen.android.internal.paging.PageData
import com.valsafen.android.internal.productdata.ProductBookmarkState
import com.valsafen.android.internal.productdata.ProductsRequest
import com.valsafen.android.internal.productdata.ProductsResponse
import com.valsafen.android.internal.products.Product
import com.valsafen.android.internal.products.ProductType
import com.valsafen.android.internal.repositories.ProductRepository
import com.valsafen.android.internal.shortcuts.ShortcutActionType
import com.valsafen.android.internal.shortcuts.ShortcutInfo
import com.valsafen.android.internal.yq0.v
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Several loads run independently and cache their results in fields (promo, categories, total
 * count, shortcut state); each rebuild of the list reads whatever those fields hold at that
 * moment.
 */
class ProductsListViewModel @AssistedInject constructor(
    baseDependencies: ScreenDependencies,
    @Assisted private val initData: ProductsArgs,
    private val stringResourceProvider: StringResourceProvider,
    private val bookmarkProductUseCase: BookmarkProductUseCase,
    private val analytics: Analytics,
    private val productRepository: ProductRepository,
    private val productBookmarkCommunicator: ProductBookmarkCommunicator,
    private val productListViewDataConverter: ProductListViewDataConverter,
    private val productListAnalyticsUseCase: ProductListAnalyticsUseCase,
    private val viewColorResolver: ViewColorResolver,
    private val productModifier: ProductModifier,
    private val bannerGenerator: BannerGenerator,
    private val bannerAdsAnalyticsUseCase: BannerAdsAnalyticsUseCase,
    private val myVisitUseCase: MyVisitUseCase,
) : FilterListBase<ProductListItem, ProductsState, List<Filter>>(baseDependencies) {

    /**
     * Only the screen arguments are supplied at creation; every other constructor parameter is
     * injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: ProductsArgs): ProductsListViewModel
    }

    private val entityId: String? = initData.entityId
    private val viewId: String = initData.viewId
    private val contentContext: ContentContext = initData.contentContext

    /**
     * Built from recommendations; buildSections still hides it when the list is narrowed or the
     * total count is below PAGE_SIZE.
     */
    private var promoSection: PromoSection? = null
    /**
     * Copied from each products response so that mergeItems can add the categories section later.
     */
    private var categories: List<Category>? = null
    /**
     * totalCount of the latest products response; compared against PAGE_SIZE to decide whether the
     * promo is shown.
     */
    private var fetchedCount: Int = 0
    /**
     * Becomes true when the first products response is mapped and never goes back to false.
     */
    var firstPageLoaded: Boolean = false
        private set
    /**
     * Stays null until fetchShowMyVisitActionState finishes; emitShortcutAction does nothing while
     * it is null.
     */
    private var shortcutButtonState: ShortcutButtonState? = null
    /**
     * Shortcut and banner ad events are sent here so that they are delivered as single events
     * rather than kept as state.
     */
    private val actionRelay: SingleLiveEvent<ProductListsEvents> = SingleLiveEvent()
    val actionEvents: LiveData<ProductListsEvents> = actionRelay
    /**
     * Filter value ids already logged, so that each value is logged at most once for the life of
     * this view model.
     */
    private val requestedFilterIds = ArrayList<String>()

    /**
     * Uses only the first filter group, with an empty list when there is none, plus the event id
     * taken from the context when it has one.
     */
    private fun buildProductsRequest(): ProductsRequest {
        val query: String? = currentQuery
        val filters: List<Filter> = firstFilter.orEmpty()
        return ProductsRequest(
            query = query,
            entityId = entityId,
            filters = filters,
            eventId = initData.contentContext.eventIdOrNull()
        )
    }

    /**
     * Each emission replaces the cached promo and attempts a rebuild; rearrangeSections returns
     * early once a promo is already in the list, so later emissions only update the field.
     */
    private fun fetchRecommendedProducts(eventId: String) {
        viewModelScope.launch {
            productRepository.getRecommendedProducts(viewId, entityId, eventId).collectLatest { recommendedProducts ->
                promoSection = productListViewDataConverter.toPromoSection(recommendedProducts, eventId)
                rearrangeSections()
            }
        }
    }

    /**
     * The when must cover every context type; communities have no recommendations, so they start
     * no fetch.
     */
    private fun fetchForContext(contentContext: ContentContext) {
        when(contentContext) {
            is ContentContext.Event -> fetchRecommendedProducts(contentContext.eventId)
            is ContentContext.Community -> Unit
        }
    }

    /**
     * Runs asynchronously, so products may be posted first; onItemsLoaded then reads the stored
     * state, and this coroutine posts showMyVisit once the state arrives.
     */
    private fun fetchShowMyVisitActionState() {
        viewModelScope.launch {
            shortcutButtonState = myVisitUseCase.getShortcutButtonState(contentContext)
            val state = state
            postState(state.copy(showMyVisit = shortcutButtonState?.isVisible() == true))
        }
    }

    /**
     * Order is categories, promo, header, products, with nulls dropped.
     */
    private fun buildSections(categoriesSection: CategoriesSection?, products: List<ProductItem>): List<ProductListItem> {
        val hasContent: Boolean = hasContent()
        // Example: an unfiltered list whose totalCount is 30 gets no promo, while one whose
        // totalCount is 80 keeps a loaded promo; any query or selected filter always removes it.
        val promoSection: PromoSection? = when {
            hasContent || fetchedCount < PAGE_SIZE -> null
            else -> promoSection
        }
        // A header appears only when a categories or promo section sits above the products.
        val productsHeader: ProductsHeader? = when {
            categoriesSection != null || promoSection != null -> {
                val productsHeaderTitle = stringResourceProvider.getString(R.string.products_header)
                ProductsHeader(productsHeaderTitle)
            }
            else -> null
        }
        return buildList {
            add(categoriesSection)
            add(promoSection)
            add(productsHeader)
            addAll(products)
        }.filterNotNull()
    }

    /**
     * An empty selection counts as no selection.
     */
    private fun hasSelectedFilters(): Boolean = firstFilter?.isNotEmpty() == true

    /**
     * True when the user has narrowed the list; categories and promo are then left out.
     */
    private fun hasContent(): Boolean = currentQuery != null || hasSelectedFilters()

    /**
     * Items are kept, and only the error message is added to the state.
     */
    private fun showBookmarkError(error: Throwable) {
        Logger.error(error, "Error bookmarking program")
        val errorMessage = repository.getMessage(error)
        val state = state
        postState(state.copy(errorMessage = errorMessage), error)
    }

    /**
     * Does nothing when the state carries no info; a missing community name becomes an empty
     * string, and the color is resolved from the community id.
     */
    private fun addCommunityShortcutAction(
        communityId: String,
        shortcutButtonState: ShortcutButtonState.CommunityShortcutButtonState
    ) {
        val actions: ShortcutInfo = shortcutButtonState.info ?: return
        val communityName: String = actions.community.name ?: ""
        val color: Int = viewColorResolver.resolve(actions.community.id)
        actionRelay.send(ProductListsEvents.CommunityShortcut(communityId, communityName, color, ShortcutActionType.BOOKMARKED_PRODUCTS, actions.actions))
    }

    /**
     * Does nothing without a config; the event title comes from the inherited event and is empty
     * when that is absent.
     */
    private fun addEventShortcutAction(eventId: String, shortcutButtonState: ShortcutButtonState.EventShortcutButtonState) {
        val config: MyVisitsConfig = shortcutButtonState.config ?: return
        val eventName: String = event?.title ?: ""
        actionRelay.send(ProductListsEvents.EventShortcut(eventName, eventId, config, MyVisitTabType.PRODUCTS))
    }

    /**
     * The when is an expression, so it must cover every ProductListItem type; a new item type
     * needs a branch here and in replaceProduct.
     */
    private fun applyProductBookmarkState(productBookmarkState: ProductBookmarkState) {
        val items: List<ProductListItem> = state.items
        val updatedItems: List<ProductListItem> = items.mapTo(ArrayList()) { item: ProductListItem ->
            when (item) {
                is ProductItem -> ProductItem(productModifier.updateProduct(item.product, productBookmarkState))
                is PromoSection -> productModifier.updatePromoSection(item, productBookmarkState)
                is CategoriesSection,
                is ProductsHeader,
                LoadingSection,
                LoadingFooter -> item
            }
        }
        val state = state
        // Clearing errorMessage also removes an earlier bookmark error from the screen.
        postState(state.copy(items = updatedItems, errorMessage = null))
    }

    /**
     * Called when a promo arrives after products; it rebuilds from the products and categories
     * already in the list. If products are not in yet, mergeItems includes the cached promo later.
     */
    private fun rearrangeSections() {
        val items: List<ProductListItem> = state.items
        // Only rebuild once products are loaded and the promo section is not shown yet
        if (items.none { it is ProductItem } || items.any { it is PromoSection }) return
        val categoriesSection: CategoriesSection? = items.filterIsInstance<CategoriesSection>().firstOrNull()
        val products: List<ProductItem> = items.filterIsInstance<ProductItem>()
        val sections: List<ProductListItem> = buildSections(categoriesSection, products)
        val state = state
        postState(state.copy(items = sections))
    }

    private fun logFilterSelected(viewId: String, filterValueId: String) {
        productListAnalyticsUseCase.logFilterSelected(contentContext, viewId, filterValueId)
    }

    /**
     * Matches by id; a promo section replaces its own copy of the product, and the other sections
     * are kept unchanged.
     */
    private fun replaceProduct(product: Product) {
        val items: List<ProductListItem> = state.items
        val productsFinal = items.mapTo(ArrayList()) { item: ProductListItem ->
            when (item) {
                is ProductItem -> {
                    if (item.id != product.id) {
                        item
                    } else ProductItem(product)
                }
                is PromoSection -> item.replaceProduct(product)
                is CategoriesSection,
                is ProductsHeader,
                LoadingSection,
                LoadingFooter -> item
            }
        }
        val state = state
        postState(state.copy(items = productsFinal, errorMessage = null))
    }

    /**
     * Every updated product emitted replaces its entry; an error is shown by showBookmarkError and
     * ends collection.
     */
    fun toggleProductBookmark(product: Product) {
        viewModelScope.launch {
            bookmarkProductUseCase.toggleBookmark(product)
                .catch { showBookmarkError(it) }
                .collect { updatedProduct: Product -> replaceProduct(updatedProduct) }
        }
    }

    /**
     * adId is only used for click tracking; the ad that is opened is the one the generator holds
     * for this context, and nothing is tracked when there is none.
     */
    fun onBannerAdClick(adId: String) {
        val ad: BannerAd = bannerGenerator.getBannerAd(contentContext) ?: return
        bannerAdsAnalyticsUseCase.trackClick(contentContext, adId)
        actionRelay.send(ProductListsEvents.OpenBannerAd(ad))
    }

    /**
     * Ids that the generator does not recognize as ads are ignored.
     */
    fun onBannerAdImpression(adId: String) {
        if (bannerGenerator.isAd(adId)) {
            bannerAdsAnalyticsUseCase.trackImpression(contentContext, adId)
        }
    }

    /**
     * The shortcut state must match the context type; a mismatch sends nothing.
     */
    fun emitShortcutAction() {
        val shortcutButtonState = shortcutButtonState ?: return
        when (val contentContext = contentContext) {
            is ContentContext.Event -> {
                if (shortcutButtonState is ShortcutButtonState.EventShortcutButtonState) {
                    addEventShortcutAction(contentContext.eventId, shortcutButtonState)
                }
            }
            is ContentContext.Community -> {
                if (shortcutButtonState is ShortcutButtonState.CommunityShortcutButtonState) {
                    addCommunityShortcutAction(contentContext.communityId, shortcutButtonState)
                }
            }
        }
    }

    /**
     * Only RECOMMENDED products are tracked; the related ids are all ids in allProducts, including
     * this product's own id.
     */
    fun trackRecommendedProductImpression(product: Product, type: ProductType, allProducts: List<Product>) {
        if (type == ProductType.RECOMMENDED) {
            val eventId: String = requireEventId()
            val relatedProductIds: List<String> = allProducts.map { it.id }
            analytics.trackProductImpressions(eventId, product.id, relatedProductIds)
        }
    }

    /**
     * eventId is not used. Example: selecting x and y logs both; a later selection of x and z logs
     * only z.
     */
    override fun publishFilters(eventId: String?, filters: List<Filter>) {
        for (filter in filters) {
            for (filterId in filter.values) {
                if (!requestedFilterIds.contains(filterId)) {
                    requestedFilterIds.add(filterId)
                    logFilterSelected(viewId, filterId)
                }
            }
        }
    }

    /**
     * Every query is logged, including repeats.
     */
    override fun publishQuery(eventId: String?, query: String) {
        productListAnalyticsUseCase.logSearch(contentContext, viewId, query)
    }

    /**
     * A single LoadingSection acts as the initial placeholder that removeLoadingItem checks for.
     */
    override fun onInitialize() {
        super.onInitialize()
        val items = listOf(LoadingSection)
        val isLoading = this.isLoading
        val banner: Banner? = bannerGenerator.getBanner()
        postState(ProductsState(items, banner, isLoading = isLoading))
    }

    /**
     * The side effects in map run once per response, before conversion, so categories and
     * fetchedCount are set before mergeItems runs.
     */
    override fun fetchItems(): i0<PageData<ProductListItem>> {
        val products: Flow<ProductsResponse> = productRepository.getProducts(viewId, currentQuery, buildProductsRequest())
        val result: Flow<PageData<ProductListItem>> = products.map { response: ProductsResponse ->
            fetchedCount = response.totalCount
            categories = response.categories
            firstPageLoaded = true
            productListViewDataConverter.convert(response)
        }
        return result.h()
    }

    // The catalog answers all its products at once: there is no page after the first.
    override fun fetchNextPage(): i0<PageData<ProductListItem>> = i0.wrap(io.reactivex.rxjava3.core.Observable.empty())

    /**
     * Only a first-page refresh touches banners; the current banner is kept when the generator
     * returns none.
     */
    override fun refreshPage(firstPage: Boolean, fromPullToRefresh: Boolean) {
        if (firstPage) {
            bannerGenerator.refresh(viewId, fromPullToRefresh)
            val banner: Banner = bannerGenerator.getBanner() ?: return
            val state = state
            postState(state.copy(banner = banner))
        }
    }

    /**
     * Leaves the list alone while the initial placeholder is first; otherwise it drops the
     * LoadingFooter, and minus removes only its first occurrence.
     */
    override fun removeLoadingItem() {
        val state = state
        val stateItems: List<ProductListItem> = state.items
        if (stateItems.firstOrNull() is LoadingSection) {
            return
        }
        val items: List<ProductListItem> = stateItems.minus(LoadingFooter)
        val state1 = state
        postState(state1.copy(items = items))
    }

    /**
     * Posts a fresh state, so fields not passed take ProductsState's defaults; showMyVisit is
     * false until the shortcut state is known.
     */
    override fun onItemsLoaded(items: List<ProductListItem>) {
        val showMyVisit: Boolean = shortcutButtonState?.isVisible() ?: false
        val banner: Banner? = bannerGenerator.getBanner()
        postState(ProductsState(items, banner, showMyVisit))
    }

    /**
     * Stops the loading indicator and keeps the items already shown.
     */
    override fun onPageError(throwable: Throwable) {
        Logger.error(throwable, "Error fetching next page of products!")
        val errorMessage = repository.getMessage(throwable)
        val state = state
        postState(state.copy(isLoading = false, errorMessage = errorMessage))
    }

    override fun createInitialState(): ProductsState {
        return ProductsState(
            banner = bannerGenerator.getBanner()
        )
    }

    /**
     * Filters pass through unchanged.
     */
    override fun convertFilters(filters: List<Filter>): List<Filter> {
        return filters
    }

    /**
     * Non-product items from current are dropped and rebuilt by buildSections.
     */
    override fun mergeItems(current: List<ProductListItem>, new: List<ProductListItem>): List<ProductListItem> {
        val categoriesSection: CategoriesSection? = when {
            hasContent() -> null
            else -> categories?.nullIfEmpty()?.let(::CategoriesSection)
        }

        // distinctBy keeps the first occurrence: current [A, B] and new [B2, C] (B2 sharing B's
        // id) give [A, B, C], with the old B kept.
        val products: List<ProductItem> = (current.asSequence() + new)
            .filterIsInstance<ProductItem>()
            .distinctBy { it.id }
            .toList()

        return buildSections(categoriesSection, products)
    }

    companion object {

        /**
         * Minimum total product count for the promo section to be shown.
         */
        private const val PAGE_SIZE: Int = 50

    }

    /**
     * Sets the id and communicator, posts the initial state, then starts the shortcut lookup, the
     * bookmark subscription and the recommendation fetch.
     */
    fun attachFilterCommunicator(filterCommunicator: FilterCommunicator) {
        setId(contentContext.eventIdOrNull())
        this.filterCommunicator = filterCommunicator
        postState(createInitialState())
        fetchShowMyVisitActionState()
        // Applies each bookmark state from the communicator to the list; the subscription is
        // registered through addDisposable.
        addDisposable(
            productBookmarkCommunicator.observe()
                .q6(userSession.io())
                .z4(userSession.main())
                .v(onNext = { applyProductBookmarkState(it) })
        )
        fetchForContext(contentContext)
    }

}
