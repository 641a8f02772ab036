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

    /** Turns over the bookmark that [state] shows; the answer is the product's bookmark now. */
    suspend fun toggle(state: ProductBookmarkState): ProductBookmarkState {
        val updated = productRepository.setBookmark(state.productId, !state.isBookmarked)
        return ProductBookmarkState(updated.id, updated.isBookmarked, state.context)
            .also { communicator.publish(it) }
    }
}
