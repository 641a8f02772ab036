/*
 * Screen state for the product list, exposed to paging code and to error display.
 */
package com.valsafen.android.internal.items

import com.valsafen.android.internal.banners.Banner
import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.paging.PagingState

/** What the product list shows. */
data class ProductsState(
    override val items: List<ProductListItem> = emptyList(),
    val banner: Banner? = null,
    val showMyVisit: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
) : PagingState<ProductListItem>, ErrorTextProvider {
    override val refreshing: Boolean get() = isLoading
    /**
     * Paging sees an error only while errorMessage is set; the text is wrapped in a new
     * IllegalStateException on each read.
     */
    override val error: Throwable? get() = errorMessage?.let(::IllegalStateException)

    override fun getErrorText(): String? = errorMessage
}
