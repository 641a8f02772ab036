package com.valsafen.android.internal.bookmarks

import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.productdata.ProductBookmarkState
import io.reactivex.rxjava3.subjects.PublishSubject

/** Tells every open product list when a product's bookmark changed. */
class ProductBookmarkCommunicator {
    private val changes = PublishSubject.create<ProductBookmarkState>().toSerialized()

    fun observe(): i0<ProductBookmarkState> = i0.wrap(changes)

    fun publish(state: ProductBookmarkState) = changes.onNext(state)
}
