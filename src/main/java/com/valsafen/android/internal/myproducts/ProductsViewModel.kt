package com.valsafen.android.internal.myproducts

import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.list.ContentContextListViewModel
import com.valsafen.android.internal.list.ListViewModelBase
import com.valsafen.android.internal.products.Product
import com.valsafen.android.internal.products.ProductsItem
import com.valsafen.android.internal.response.PageResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** The products that the viewer bookmarked at an event or in a community; removing a bookmark drops the row. */
class ProductsViewModel(
    baseDependencies: ScreenDependencies,
    private val gateway: ProductsGateway,
) : ContentContextListViewModel<ProductsItem>(baseDependencies) {

    override fun nextPageObservable(): Observable<PageResponse<ProductsItem>> = Observable.fromCallable {
        PageResponse<ProductsItem>(gateway.bookmarkedProducts(requireNotNull(contentContext)).map { ProductsItem.Item(it) })
    }.subscribeOn(Schedulers.io())

    override fun onNextPageLoaded(items: List<ProductsItem>) {
        postState(ListViewModelBase(items))
    }

    override fun onNextPageError(throwable: Throwable) {
        postState(ListViewModelBase(getState().items, userMessage = repository.getErrorMessage(throwable)))
    }

    /** The bookmark box of a row: the product is no longer bookmarked, and the list loads again. */
    fun handleProductAction(product: Product) {
        Completable.fromAction { gateway.removeBookmark(product.id) }
            .subscribeOn(Schedulers.io())
            .observeOn(userSession.ui())
            .subscribe({ notifyChanged() }, { onNextPageError(it) })
    }
}
