package com.dravono.apps.feature.items.list

import androidx.lifecycle.viewModelScope
import com.valsafen.android.internal.bookmarks.BookmarkProductUseCase
import com.valsafen.android.internal.fx0.h
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.items.RecommendationsParams
import com.valsafen.android.internal.list.ListViewModel
import com.valsafen.android.internal.products.Product
import com.valsafen.android.internal.products.ProductsItem
import com.valsafen.android.internal.repositories.ProductRepository
import com.valsafen.android.internal.response.PageResponse
import com.valsafen.android.internal.state.ListState
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The products recommended in a catalog view at an event, all on one page; a row's bookmark box turns its bookmark over. */
class RecommendationsViewModel(
    baseDependencies: ScreenDependencies,
    private val params: RecommendationsParams,
    private val productRepository: ProductRepository,
    private val bookmarkProductUseCase: BookmarkProductUseCase,
) : ListViewModel<ProductsItem, ListState<ProductsItem>>(baseDependencies) {

    interface RecommendationsViewModelFactory {
        fun create(params: RecommendationsParams): RecommendationsViewModel
    }

    override fun getInitialState(): ListState<ProductsItem> = ListState(emptyList())

    // The params carry the event id as their viewType.
    override fun nextPageObservable(): Observable<PageResponse<ProductsItem>> =
        productRepository.getRecommendedProducts(params.viewId, params.categoryId, params.viewType)
            .map { products -> PageResponse<ProductsItem>(products.map { ProductsItem.Item(it) }) }
            .h()

    override fun onNextPageLoaded(items: List<ProductsItem>) {
        postState(ListState(items))
    }

    override fun onNextPageError(throwable: Throwable) {
        postState(ListState(getState().items, userMessage = repository.getErrorMessage(throwable)))
    }

    /** The bookmark box of a row: the product's bookmark turns over, and the list loads again. */
    fun selectProduct(product: Product) {
        viewModelScope.launch {
            bookmarkProductUseCase.toggleBookmark(product)
                .catch { onNextPageError(it) }
                .collect { notifyChanged() }
        }
    }
}
