package com.valsafen.android.internal.bookmarks

import com.valsafen.android.internal.productdata.ProductBookmarkState
import com.valsafen.android.internal.products.Product
import com.valsafen.android.internal.repositories.ProductRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Turns a product's bookmark over on the server and tells the open lists. */
class BookmarkProductUseCase(
    private val productRepository: ProductRepository,
    private val communicator: ProductBookmarkCommunicator,
) {
    fun toggleBookmark(product: Product): Flow<Product> = flow {
        val updated = productRepository.setBookmark(product.id, !product.isBookmarked)
        communicator.publish(ProductBookmarkState(updated.id, updated.isBookmarked))
        emit(updated)
    }
}
