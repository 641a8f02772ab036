package com.valsafen.android.internal.myproducts

import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.list.ListViewModel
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
) : ListViewModel<ProductsItem, ListViewModelBase<ProductsItem>>(baseDependencies) {

    private var contentContext: ContentContext? = null
    private var started = false

    init {
        postState(getInitialState())
    }

    /** The list loads once the screen observes and the context is known, whichever comes last. */
    override fun onInitialize() {
        started = true
        if (contentContext != null) super.onInitialize()
    }

    fun setContentContext(contentContext: ContentContext) {
        val first = this.contentContext == null
        this.contentContext = contentContext
        if (first && started) super.onInitialize()
    }

    override fun nextPageObservable(): Observable<PageResponse<ProductsItem>> = Observable.fromCallable {
        PageResponse<ProductsItem>(gateway.bookmarkedProducts(requireNotNull(contentContext)).map { ProductsItem.Item(it) })
    }.subscribeOn(Schedulers.io())

    override fun onNextPageLoaded(items: List<ProductsItem>) {
        postState(ListViewModelBase(items))
    }

    override fun onNextPageError(throwable: Throwable) {
        postState(ListViewModelBase(getState().items, userMessage = repository.getErrorMessage(throwable)))
    }

    override fun getInitialState(): ListViewModelBase<ProductsItem> = ListViewModelBase(emptyList())

    /** The bookmark box of a row: the product is no longer bookmarked, and the list loads again. */
    fun handleProductAction(product: Product) {
        Completable.fromAction { gateway.removeBookmark(product.id) }
            .subscribeOn(Schedulers.io())
            .observeOn(userSession.ui())
            .subscribe({ notifyChanged() }, { onNextPageError(it) })
    }
}
