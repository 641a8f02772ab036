/*
 * Loads one exhibitor's products as list items and toggles their bookmarks. setUp must run before
 * the first fetch, because fetchPage reads the lateinit exhibitorId and contentContext. fetchPage
 * builds a ProductsRequest from the category, the eventIdOrNull of the content context and the
 * exhibitor, then wraps each returned product in a ProductItem.
 */
package com.dravono.apps.feature.exhibitors.products

import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.bookmarks.BookmarkProductUseCase
import com.valsafen.android.internal.contexts.eventIdOrNull
import com.valsafen.android.internal.i50.d
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.items.ProductItem
import com.valsafen.android.internal.items.ProductListItem
import com.valsafen.android.internal.items.ProductsState
import com.valsafen.android.internal.productdata.ProductsRequest
import com.valsafen.android.internal.products.Product
import com.valsafen.android.internal.repositories.ProductRepository
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle

/** The products one exhibitor presents, within a category when one is given. */
class ExhibitorProductsViewModel(
    baseDependencies: ScreenDependencies,
    private val productRepository: ProductRepository,
    private val bookmarkProductUseCase: BookmarkProductUseCase,
) : d<ProductListItem, ProductsState>(baseDependencies) {

    private lateinit var exhibitorId: String
    private var categoryId: String? = null
    private lateinit var contentContext: ContentContext

    fun setUp(exhibitorId: String, categoryId: String?, contentContext: ContentContext) {
        this.exhibitorId = exhibitorId
        this.categoryId = categoryId
        this.contentContext = contentContext
    }

    // The exhibitor's products come in one answer.
    override val pageSize: Int = Int.MAX_VALUE

    /**
     * page and pageSize go unused, so every fetch asks for the whole list; rxSingle emits the
     * block's result once, or its error.
     */
    override fun fetchPage(page: Int, pageSize: Int): Single<List<ProductListItem>> = rxSingle {
        val request = ProductsRequest(null, categoryId, emptyList(), contentContext.eventIdOrNull(), exhibitorId)
        // first() takes only the flow's first value and stops collecting, so later changes in the
        // repository do not reach this list until the next fetch.
        productRepository.getProducts(VIEW_ID, null, request).first().products.map(::ProductItem)
    }

    override fun createState(items: List<ProductListItem>, refreshing: Boolean, error: Throwable?) =
        ProductsState(items, isLoading = refreshing, errorMessage = error?.let(repository::getMessage))

    /**
     * On success, only the ProductItem whose id matches the updated product is replaced, the other
     * rows stay as they are, and any shown error is cleared. On failure, the items are kept and
     * the repository's message is shown.
     */
    fun toggleBookmark(product: Product) {
        rxSingle { bookmarkProductUseCase.toggleBookmark(product).first() }
            .observeOn(userSession.ui())
            .subscribe(
                { updated -> postState(state.copy(items = state.items.map { if (it is ProductItem && it.id == updated.id) ProductItem(updated) else it }, errorMessage = null)) },
                { postState(state.copy(errorMessage = repository.getMessage(it)), it) },
            )
    }

    private companion object {
        /** The exhibitor's own product list has no catalog view of its own. */
        const val VIEW_ID = "exhibitor-products"
    }
}
